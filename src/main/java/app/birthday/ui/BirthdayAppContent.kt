/*
 * Renders the main birthday screen body from Compose state holders that are passed in once and
 * read on every invoke call. When records exist, it splits them by dayLeft into three groups. It
 * hands those groups, the view model and the Pro purchase and comparison flags to a ListSectionBuilder that
 * serves as the LazyColumn content. When there are none, it shows a centered placeholder and, unless
 * Pro is permanent, a ProBanner whose callbacks are remembered action objects built from the
 * same holders.
 */
package app.birthday.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayRecord

/**
 * Holds State and MutableState references rather than plain values, so each composition reads the
 * current values. The two dialog flags and selectedRecord are passed on in their mutable form.
 */
class BirthdayAppContent(
    private val viewModel: BirthdayViewModel,
    private val avatarStyle: State<String>,
    private val isPermanent: State<Boolean>,
    private val isPro: Boolean,
    private val proExpireTime: State<Long>,
    private val context: Context,
    private val showProPurchase: MutableState<Boolean>,
    private val showComparison: MutableState<Boolean>,
    private val records: State<List<BirthdayRecord>>,
    private val selectedRecord: MutableState<BirthdayRecord?>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Only the record list decides the branch: an empty list shows the placeholder even while
        // isPermanent is true, just without the banner.
        val useCustomEmptyUi = records.value.isEmpty()
        if (!useCustomEmptyUi) {
            // Records due within a week, further split into today's and the upcoming ones
            val (todayRecords, otherRecords) = records.value.partition { it.dayLeft <= 7 }
            // With dayLeft values 0, 3 and 10, the first split gives [0, 3] and [10], and this one
            // gives todayOnly [0] and upcomingRecords [3]. A negative dayLeft passes the week test
            // but not == 0, so it lands in upcomingRecords.
            val (todayOnly, upcomingRecords) = todayRecords.partition { it.dayLeft == 0 }
            // Keys are compared with equals. partition builds new lists on every recomposition,
            // but lists with equal contents keep the same builder. The State keys are the holder
            // objects themselves, so a change to their values alone does not rebuild it.
            val listContent = remember(
                todayOnly,
                viewModel,
                avatarStyle,
                upcomingRecords,
                otherRecords,
                isPermanent,
                isPro,
                proExpireTime,
                context,
                showProPurchase,
                showComparison,
            ) {
                ListSectionBuilder(
                    todayOnly,
                    upcomingRecords,
                    otherRecords,
                    viewModel,
                    selectedRecord,
                    avatarStyle,
                    isPermanent,
                    isPro,
                    context,
                    showProPurchase,
                    showComparison,
                    proExpireTime,
                )
            }

            // Screen padding goes outside, while contentPadding adds 16dp at the sides and 8dp at
            // top and bottom inside the scrolling area, with 6dp between items.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                content = listContent
            )
            // Returning here means the empty-state layout below is emitted only when there are no
            // records.
            return
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this box all the height the banner does not use, keeping the
            // placeholder centered in that space.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A 96dp circle filled with a radial gradient from primaryContainer to a faint
                    // primary holds the 56dp icon.
                    Box(
                        modifier = Modifier
                            .size(96.dp)
                            .clip(CircleShape)
                            .background(
                                Brush.radialGradient(
                                    colors = listOf(
                                        MaterialTheme.colorScheme.primaryContainer,
                                        MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                                    )
                                )
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // contentDescription is null, so accessibility services treat the image as
                        // decorative.
                        Image(
                            painter = painterResource(id = R.drawable.harvest_icon),
                            contentDescription = null,
                            modifier = Modifier.size(56.dp),
                        )
                    }
                    Text(
                        text = stringResource(id = R.string.s035_暂无生日记录),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = stringResource(id = R.string.s036_点击右下角添),
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // The banner is left out entirely for permanent Pro and otherwise sits below the
            // placeholder area.
            if (!isPermanent.value) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // These are remembered so ProBanner gets the same callback instances across
                    // recompositions unless context, viewModel or the state holder change. The
                    // integer arguments are passed through as given.
                    val onWatchAd = remember(context, viewModel) { LanguageChangeAction(context, viewModel, 1) }
                    val onBuyPro = remember(showProPurchase) { StateSetterAction(showProPurchase, 22) }
                    val onShowComparison = remember(showComparison) { StateSetterAction(showComparison, 23) }
                    ProBanner(
                        isPro = isPro,
                        isPermanent = isPermanent.value,
                        proExpireTime = proExpireTime.value,
                        onWatchAd = { onWatchAd() },
                        onBuyPro = { onBuyPro() },
                        onShowComparison = { onShowComparison() },
                    )
                }
            }
        }
    }
}
