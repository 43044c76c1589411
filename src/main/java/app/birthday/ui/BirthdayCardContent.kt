/*
 * Composable card body that clips a full-width box to 16 dp rounded corners, fills it with the
 * brush when one is given, draws decorations through CardDecorationDrawer, and places CardContent
 * inside with the record, flags and texts.
 */
package app.birthday.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.data.BirthdayRecord

/** 生日卡片内容：带背景与装饰绘制的卡片主体 */
class BirthdayCardContent(
    val brush: Brush?, val color: Long, val record: BirthdayRecord,
    val isHighlighted: Boolean, val isSelected: Boolean, val isToday: Boolean,
    val title: String, val subtitle: String, val expandedState: MutableState<Boolean>
) : (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val cardBrush = brush
        val cardColor = color
        // Clipping comes first in the chain, so the background and the decoration drawing are both
        // cut to the rounded shape; with a null brush no background is added here.
        Box(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                .then(if (cardBrush != null) Modifier.background(cardBrush) else Modifier)
                .drawWithContent(remember(cardBrush, cardColor) { ColorBorderDrawLambda(cardBrush, cardColor) })
        ) {
            // The drawer and the PanelsAction are remembered with their inputs as keys, so they
            // are rebuilt only when brush, color or expandedState change.
            val onEdit = remember(expandedState) { PanelsAction(expandedState, 12) }
            CardContent(
                record, isHighlighted, isSelected,
                isToday, title, subtitle,
                { onEdit() }
            )
        }
    }
}
