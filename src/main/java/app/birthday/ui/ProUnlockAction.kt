/*
 * Acts as a dialog button callback. Both branches first close the dialog through showProDialog,
 * then resolve an Activity from context and do nothing if none is found. Kind 1 opens the purchase
 * flow for an already fetched product, and otherwise runs the purchase job (fetch, then open). Any
 * other kind shows the rewarded ad when one is loaded, and otherwise refreshes the ad state.
 */
package app.birthday.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ads.RewardedAdManager
import kotlinx.coroutines.launch

/**
 * Pro 解锁对话框的操作
 *
 * 先关闭对话框；kind 为 1 时发起购买，其余情况在广告就绪时展示广告，否则刷新广告状态。
 */
class ProUnlockAction(
    private val context: Context,
    private val viewModel: BirthdayViewModel,
    private val showProDialog: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            1 -> {
                showProDialog.value = false
                val activity = findActivity(context)
                if (activity != null) {
                    if (!viewModel.billing.launchPurchase(activity)) {
                        // The purchase job suspends, so it is launched in viewModelScope, which ties it
                        // to the view model rather than to the closed dialog.
                        viewModel.viewModelScope.launch {
                            BackgroundTask(2, viewModel, activity).run()
                        }
                    }
                }
            }
            else -> {
                showProDialog.value = false
                val activity = findActivity(context)
                if (activity != null) {
                    if (RewardedAdManager.isLoaded()) {
                        viewModel.showRewardedAd(activity)
                    } else {
                        viewModel.refreshAdState()
                    }
                }
            }
        }
    }
}
