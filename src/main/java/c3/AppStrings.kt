/*
 * Builds the system page of this app's own settings, the fallback where a more specific
 * permission page is missing.
 */
package c3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppStrings {
    fun settingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
}
