/*
 * Supplies the label content for a Compose button's RowScope slot, chosen by an integer variant
 * fixed at construction. invoke ignores the RowScope and runs a stored composable that emits one
 * Text in the composition that called it.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.pelralin.birthday.R

class ButtonTextLambda(val variant: Int) : Function3<RowScope, Composer, Int, Any> {
    // Button label for the selected variant.
    private val label: @Composable () -> Unit = {
        when (variant) {
            0 -> Text(stringResource(R.string.s241_去设置))
            1 -> Text(stringResource(R.string.s343_去授权))
            2 -> Text(stringResource(R.string.s344_以后再说))
            3 -> Text(stringResource(R.string.s241_去设置))
            4 -> Text(stringResource(R.string.s242_以后再说))
            5 -> Text(stringResource(R.string.s343_去授权))
            6 -> Text(stringResource(R.string.s344_以后再说))
            7 -> Text(stringResource(R.string.s381_停止响铃))
            8 -> Text(stringResource(R.string.s242_以后再说))
            // Only variant 9 is drawn in bold.
            9 -> Text(stringResource(R.string.s257_确定), fontWeight = FontWeight.Bold)
            10 -> Text(stringResource(R.string.s258_退出应用))
            11 -> Text(stringResource(R.string.s366_去开启))
            12 -> Text(stringResource(R.string.s378_测试闹铃8秒))
            13 -> Text(stringResource(R.string.s381_停止响铃))
            14 -> Text(stringResource(R.string.s279_选择备份位置))
            15 -> Text(stringResource(R.string.s282_选择恢复文件))
            16 -> Text(stringResource(R.string.s357_隐私选项))
            17 -> Text(stringResource(R.string.s292_保存密码))
            else -> Text(stringResource(R.string.s374_测试状态栏提醒))
        }
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int): Any {
        label()
        // Unit satisfies Function3's Any return type.
        return Unit
    }
}
