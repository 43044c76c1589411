// Stand-in for androidx.glance.text: widget text nodes and their style values.
@file:JvmName("GlanceTextSource")

package androidx.glance.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceModifier
import androidx.glance.glanceNode

class FontWeight private constructor(val value: Int) {
    companion object {
        val Medium = FontWeight(500)
        val Bold = FontWeight(700)
        @JvmStatic fun box_impl(value: Any?) = value as? FontWeight ?: FontWeight(value as Int)
    }
}

class TextStyle(val fontSize: TextUnit? = null, val fontWeight: FontWeight? = null) {
    /** The synthetic defaults constructor that compiled callers use. */
    @Suppress("UNUSED_PARAMETER")
    constructor(color: Any?, fontSize: Any?, fontWeight: Any?, fontStyle: Any?, textAlign: Any?, textDecoration: Any?, fontFamily: Any?, mask: Int, marker: Any?) :
        this(fontSize as TextUnit?, fontWeight as FontWeight?)
}

/**
 * Style and maxLines are dropped here, whereas Glance passes both to the text element it emits.
 */
fun Text(
    text: String,
    modifier: GlanceModifier? = GlanceModifier,
    style: TextStyle? = null,
    maxLines: Int = Int.MAX_VALUE,
    composer: Composer? = null,
    `$changed`: Int = 0,
    `$default`: Int = 0,
) {
    glanceNode("Text", text, modifier)
}
