/*
 * The app's own page in the system settings, where every permission can be granted by hand; the
 * permission buttons fall back to it when their own page is missing.
 */
package c3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppSettingsPage {
    fun settingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
}
