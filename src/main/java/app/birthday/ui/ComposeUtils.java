/*
 * Collects small static helpers that fold repeated runs of arithmetic, string building, hash
 * combining and Compose slot or node calls into one call each. None keeps state; each works only
 * on its arguments. Several must be called at the right point in a composition, for example
 * closing a node that the caller opened.
 */
package app.birthday.ui;

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

public abstract class ComposeUtils {
    /**
     * Example: lerpScaled(2, 3, 1, 4) computes (2*3+1)*4 = 28.
     */
    public static final float lerpScaled(float f, float f2, float f3, float f4) {
        return (f * f2 + f3) * f4;
    }

    /**
     * Example: mapLinear(5, 1, 2, 3) computes (5-1)*2+3 = 11.
     */
    public static final float mapLinear(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    /**
     * The string comes first and the int is appended after it, so concatIntString(7, "n") gives
     * "n7". A null string makes the StringBuilder constructor throw.
     */
    public static final String concatIntString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static final String concatIntStrings(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static final String concatMixed(String str, int i, String concatString2, int i2) {
        return new StringBuilder(str).append(i).append(concatString2).append(i2).toString();
    }

    public static final String concatStringIntChar(String str, int i, char c) {
        return new StringBuilder(str).append(i).append(c).toString();
    }

    public static final String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * The hash helpers share one step, (hash of value + accumulator) * multiplier, and int
     * overflow wraps silently. For example, hashInt(7, 10, 31) gives (7+10)*31 = 527, since an
     * Integer's hash is its value.
     */
    public static final int hashDp(float f, int i, int i2) {
        return (Dp.hashCode_impl(f) + i) * i2;
    }

    public static final int hashBoolean(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    public static final int hashInt(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static final int hashFloat(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    public static final int hashColor(int i, int i2, long j) {
        return (Color.hashCode_impl(j) + i) * i2;
    }

    public static final int hashString(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    public static final void appendDp(float f, StringBuilder sb, String str) {
        sb.append(Dp.toString_impl(f));
        sb.append(str);
    }

    public static final void appendColor(long j, StringBuilder sb, String str) {
        sb.append(Color.toString_impl(j));
        sb.append(str);
    }

    /**
     * These three return the builder's whole content, not just the appended part, and leave the
     * builder modified.
     */
    public static final String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static final String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static final String appendBooleanChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The measure policy is set through the first composer and the composition locals through the
     * second. The composite-key-hash setter is returned rather than applied, so the caller must
     * apply it.
     */
    public static final kotlin.jvm.functions.Function2 setNodeState(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    /**
     * The first int is written to the current remembered slot before apply hands the second int
     * and the block to the node being built.
     */
    public static final void updateAndApply(int i, Composer composer, int i2, kotlin.jvm.functions.Function2 composeFunction2) {
        composer.updateRememberedValue(i);
        composer.apply(i2, composeFunction2);
    }

    /**
     * Assumes the caller opened a node. The content runs inside it before endNode closes it, and
     * calling this without a matching start unbalances the composer.
     */
    public static final void invokeAndEndNode(Composer composer, int i, kotlin.jvm.functions.Function2 composeFunction2) {
        composeFunction2.invoke(composer, i);
        composer.endNode();
    }

    public static final boolean invokeEndNodeIsTracing(Composer composer, int i, kotlin.jvm.functions.Function2 composeFunction2) {
        composeFunction2.invoke(composer, i);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Closes a replace group and then a node, so the caller must have started the node before the
     * group.
     */
    public static final boolean endGroupsAndCheckTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * The canvas restore must match an earlier save; afterwards the draw size is set back to the
     * given packed size.
     */
    public static final void restoreCanvasSize(DrawContext drawContext, long j) {
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(j);
    }

    public static final int resetAndGetTextLength(BaseTextPreparedSelection baseTextPreparedSelection) {
        baseTextPreparedSelection.getState().resetCachedX();
        return baseTextPreparedSelection.getText$foundation_release().length();
    }

    /**
     * The replace group keyed by the first int keeps this string lookup's slots apart from the
     * surrounding conditional code.
     */
    public static final String stringResourceInGroup(Composer composer, int i, int i2, Composer composer2, int i3) {
        composer.startReplaceGroup(i);
        String stringResource = StringResources_androidKt.stringResource(i2, composer2, i3);
        composer.endReplaceGroup();
        return stringResource;
    }

    /**
     * Example: a width of 40 inside 100 with divisor 2 gives (100-40)/2 = 30. Integer division
     * truncates, the result is negative when the child is larger, and a divisor of 0 throws
     * ArithmeticException.
     */
    public static final int centerOffsetX(Placeable placeable, int i, int i2) {
        return (i - placeable.getWidth()) / i2;
    }

    public static final int centerOffsetY(Placeable placeable, int i, int i2) {
        return (i - placeable.getHeight()) / i2;
    }

    /**
     * The Dp is boxed before it is stored under the name. The return value is the inspector's
     * property sequence, not the sequence just written to.
     */
    public static final ValueElementSequence addDpProperty(float f, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, Dp.box_impl(f));
        return inspectorInfo.getProperties();
    }

    public static final ValueElementSequence addBooleanProperty(boolean z, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, z);
        return inspectorInfo.getProperties();
    }
}
