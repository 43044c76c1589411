/*
 * The fixed slot bodies of the calendar, holiday-list and encyclopedia screens, each kept as one
 * shared instance (as the compiler keeps them in ComposableSingletons): a ComposableLambda3 body
 * wrapped under the key it traces with. Java callers read them as static fields.
 */
package app.birthday.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt

private fun body(key: Int, index: Int): ComposableLambda =
    ComposableLambdaKt.composableLambdaInstance(key, false, ComposableLambda3(index))

object CalendarScreenLambdas {
    /** The calendar's back arrow. */
    @JvmField val iconButtonContent = body(482698782, 8)
}

object HolidayListScreenLambdas {
    @JvmField val title = body(717249754, 25)
    @JvmField val navigationIcon = body(1069517787, 26)
}

object EncyclopediaScreenLambdas {
    @JvmField val title = body(1926629738, 22)
    @JvmField val navigationIcon = body(1343563593, 23)
}

object EncyclopediaLambdas {
    /** The 今日 chip label of today's solar term. */
    @JvmField val highlightChipLabel = body(152650915, 24)
}
