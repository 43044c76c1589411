/*
 * Renders a Material3 Text of the captured string in a composable slot whose one argument is
 * ignored, with kind choosing plain or bold weight.
 */
package app.birthday.ui

import androidx.compose.runtime.Composable

/**
 * 显示一段文本的可组合内容：
 * kind=0 ：DetailScreen 里 InfoCard 的内容，普通文本；
 * 其他 ：FullScreenPage 里 TextButton 的内容，粗体文本。
 */
internal class TextContentLambda(
    private val text: String,
    private val kind: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(
        ignored: Any?
    ): Unit {
        // Any kind other than 0, negatives included, takes the bold branch.
        when (this.kind) {
            0 -> androidx.compose.material3.Text(
                text = this.text
            )

            else -> androidx.compose.material3.Text(
                text = this.text,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            )
        }
        return Unit
    }
}
