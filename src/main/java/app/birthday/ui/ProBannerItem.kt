/*
 * Wraps ProBanner in an invokable class that holds its inputs. Reading isPermanent and
 * proExpireTime inside invoke makes the banner recompose when they change. The callbacks are
 * remembered per dependency: a rewarded-ad action with code 0, and two StateSetterAction instances
 * that differ only by their code, 0 for showProPurchase and 1 for showComparison.
 */
package app.birthday.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class ProBannerItem(
    private val isPro: Boolean,
    private val context: Context,
    private val viewModel: BirthdayViewModel,
    private val showProPurchase: MutableState<Boolean>,
    private val showComparison: MutableState<Boolean>,
    private val isPermanent: State<Boolean>,
    private val proExpireTime: State<Long>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val isPermanentValue = isPermanent.value
        val proExpireTimeValue = proExpireTime.value
        // The remember keys keep the same action object across recompositions unless context or
        // viewModel changes.
        val onWatchAd = remember(context, viewModel) { LanguageChangeAction(context, viewModel, 0) }
        val onBuyPro = remember(showProPurchase) { StateSetterAction(showProPurchase, 0) }
        val onShowComparison = remember(showComparison) { StateSetterAction(showComparison, 1) }
        ProBanner(
            isPro,
            isPermanentValue,
            proExpireTimeValue,
            { onWatchAd() },
            { onBuyPro() },
            { onShowComparison() }
        )
    }
}
