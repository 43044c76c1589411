/*
 * Runs one of several background actions, chosen by an integer kind, using two untyped arguments
 * that each branch casts to the types it expects. A caller builds the task and awaits run() from a
 * coroutine. A wrong argument type throws a ClassCastException at the cast. Only the final branch
 * returns its own result; every other kind returns Unit.
 */
package app.birthday.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import com.google.android.gms.internal.ads.e31
import com.pelralin.birthday.R
import com.pelralin.birthday.data.AppPreferences

class BackgroundTask(private val kind: Int, private val arg1: Any?, private val arg2: Any?) {

    suspend fun run(): Any? {
        when (kind) {
            // Saves the chosen language, then recreates the hosting activity
            0 -> {
                val context = arg1 as Context
                try {
                    // A failed language save is swallowed, so the activity is still recreated.
                    AppPreferences(context).setLanguage(arg2 as String)
                } catch (e: Exception) {
                }
                findActivity(context)?.recreate()
            }
            // Runs a save action and reports a failure through the view model
            1 -> {
                val viewModel = arg2 as BirthdayViewModel
                try {
                    (arg1 as suspend () -> Unit)()
                } catch (e: Exception) {
                    // When the exception has no message, a localized save-failure string is shown
                    // instead.
                    viewModel.errorMessage.value = e.message
                        ?: viewModel.getApplication<Application>().getString(R.string.s355_数据保存失败)
                }
            }
            // Connects billing and fetches the product, then starts the purchase
            2 -> {
                val billing = (arg1 as BirthdayViewModel).billing
                billing.queryProProduct()
                billing.launchPurchase(arg2 as Activity)
            }
            // Stores the selected calendar regions and publishes them
            3 -> {
                val viewModel = arg1 as BirthdayViewModel
                val regions = arg2 as Set<String>
                // Regions are persisted before the flow is updated.
                viewModel.preferences.setCalendarRegions(regions)
                viewModel.calendarRegions.value = regions
            }
            4 -> e31.e(arg1 as e31, arg2 as String)
            5 -> (arg1 as y0.a_2).a.d(arg2 as Uri)
            else -> return (arg1 as z0.a_2).a.b(arg2 as b1.a_2)
        }
        return Unit
    }
}
