/*
 * The fixed slot bodies of the encyclopedia screen, each kept as one
 * shared instance (as the compiler keeps them in ComposableSingletons): a ScreenLabelContent body
 * wrapped under the key it traces with. Java callers read them as static fields.
 */
package app.birthday.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt

private fun body(key: Int, index: Int): ComposableLambda =
    ComposableLambdaKt.composableLambdaInstance(key, false, ScreenLabelContent(index))

object EncyclopediaScreenLambdas {
    @JvmField val title = body(1926629738, 22)
    @JvmField val navigationIcon = body(1343563593, 23)
}

object EncyclopediaLambdas {
    /** The 今日 chip label of today's solar term. */
    @JvmField val highlightChipLabel = body(152650915, 24)
}
