/*
 * The main list's LazyColumn content: today's birthdays under a highlighted header, then those
 * within a week under a header with their count, then the later ones under "more". Each card is a
 * BirthdayListItemContent row; a click selects the record for its details. Unless Pro is permanent,
 * the Pro banner closes the list.
 */
package app.birthday.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pelralin.birthday.data.BirthdayRecord

/** A lazy list's item body in compiled form: (scope, index, composer, changed). */
typealias LazyItemContent = Function4<LazyItemScope, Int, Composer, Int, Unit>

class ListSectionBuilder(
    private val today: List<BirthdayRecord>,
    private val upcoming: List<BirthdayRecord>,
    private val later: List<BirthdayRecord>,
    private val viewModel: BirthdayViewModel,
    private val selectedRecord: MutableState<BirthdayRecord?>,
    private val avatarStyle: State<String>,
    private val isPermanent: State<Boolean>,
    private val isPro: Boolean,
    private val context: Context,
    private val showProPurchase: MutableState<Boolean>,
    private val showComparison: MutableState<Boolean>,
    private val proExpireTime: State<Long>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Header kinds of BirthdayContentRenderer: 2 today, 0 within a week, 1 more.
        section(scope, today, 2)
        section(scope, upcoming, 0)
        section(scope, later, 1)
        if (!isPermanent.value) {
            scope.item("pro") {
                ProBannerItem(isPro, context, viewModel, showProPurchase, showComparison, isPermanent, proExpireTime)(this)
            }
        }
    }

    private fun section(scope: LazyListScope, records: List<BirthdayRecord>, header: Int) {
        if (records.isEmpty()) return
        scope.item("header$header") { BirthdayContentRenderer(records, header)(this) }
        val row = BirthdayListItemContent(records, viewModel, selectedRecord, avatarStyle, 0)
        scope.items(records.size, { "$header-${records[it].uniString()}" }) { row(this, it, Composition.current, 0) }
    }
}
