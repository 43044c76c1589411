// Stand-in for androidx.compose.material3 (source form): every Material element appends one node to the
// current Composition's tree (kind, text, flags, click/change handlers) and composes its slots into it.
// The compiled-form facades (TextKt, ButtonKt, ...) call these same functions.
@file:JvmName("MaterialSource")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Node
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@RequiresOptIn
annotation class ExperimentalMaterial3Api

private object RowSlotScope : RowScope
private object ColumnSlotScope : ColumnScope

/** Appends a node; [slots] compose its content with the node as the parent. */
internal fun element(
    kind: String,
    modifier: Modifier?,
    text: String? = null,
    onClick: (() -> Any?)? = null,
    enabled: Boolean = true,
    checked: Boolean? = null,
    selected: Boolean? = null,
    slots: (Composition) -> Unit = {},
): Node {
    val c = Composition.current
    val node = Node(kind, text)
    node.onClick = onClick
    node.enabled = enabled
    node.checked = checked
    node.selected = selected
    return c.emit(node, modifier) { slots(c) }
}

/** A handler in whichever function form it arrives. */
@Suppress("UNCHECKED_CAST")
internal fun click(handler: Any?): (() -> Any?)? = (handler as Function0<Any?>?)?.let { h -> { h() } }

@Suppress("UNCHECKED_CAST")
internal fun change(handler: Any?): ((Any?) -> Any?)? = (handler as Function1<Any?, Any?>?)?.let { h -> { v -> h(v) } }

// ---- text and icons ----

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color? = null,
    fontSize: TextUnit? = null,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle? = null,
    composer: Composer? = null,
    `$changed`: Int = 0,
) {
    element("Text", modifier, text)
}

/**
 * The tint is ignored, whereas Compose draws the icon in it or in the current content color.
 */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color? = null) {
    element("Icon", modifier, contentDescription ?: imageVector.name)
}

// ---- buttons, chips ----

private fun buttonElement(kind: String, onClick: Any?, modifier: Modifier?, enabled: Boolean, content: Any?) =
    element(kind, modifier, onClick = click(onClick), enabled = enabled) { it.slot(content, RowSlotScope) }

fun Button(onClick: () -> Any?, modifier: Modifier = Modifier, enabled: Boolean = true, colors: ButtonColors? = null, content: RowScope.() -> Unit) =
    buttonElement("Button", onClick, modifier, enabled, content)

/**
 * Text and outlined buttons become plain Button nodes, and their colors and border are ignored, so
 * the tree cannot tell them from Button; Compose styles each one differently.
 */
fun TextButton(onClick: () -> Any?, modifier: Modifier = Modifier, enabled: Boolean = true, colors: ButtonColors? = null, content: RowScope.() -> Unit) =
    buttonElement("Button", onClick, modifier, enabled, content)

fun OutlinedButton(
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors? = null,
    border: BorderStroke? = null,
    content: RowScope.() -> Unit,
) = buttonElement("Button", onClick, modifier, enabled, content)

fun IconButton(onClick: () -> Any?, modifier: Modifier = Modifier, enabled: Boolean = true, content: Function<Any?>) =
    buttonElement("IconButton", onClick, modifier, enabled, content)

fun FilledTonalIconButton(onClick: () -> Any?, modifier: Modifier = Modifier, enabled: Boolean = true, content: Function<Any?>) =
    buttonElement("IconButton", onClick, modifier, enabled, content)

fun FloatingActionButton(onClick: () -> Any?, modifier: Modifier = Modifier, shape: Shape? = null, content: Function<Any?>) =
    buttonElement("FloatingActionButton", onClick, modifier, true, content)

fun AssistChip(onClick: () -> Any?, label: Function<Any?>, modifier: Modifier = Modifier, enabled: Boolean = true, colors: ChipColors? = null) {
    element("Chip", modifier, onClick = onClick, enabled = enabled) { it.slot(label) }
}

fun FilterChip(selected: Boolean, onClick: () -> Any?, label: Function<Any?>, modifier: Modifier = Modifier, enabled: Boolean = true) =
    Facades.chip(selected, onClick, label, modifier, enabled)

// ---- selection controls and inputs ----

fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Any?)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    element("Checkbox", modifier, onClick = onCheckedChange?.let { { it(!checked) } }, enabled = enabled, checked = checked)
}

fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Any?)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    element("Switch", modifier, onClick = onCheckedChange?.let { { it(!checked) } }, enabled = enabled, checked = checked)
}

fun RadioButton(selected: Boolean, onClick: (() -> Any?)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    element("RadioButton", modifier, onClick = onClick, enabled = enabled, selected = selected)
}

fun Slider(
    value: Float,
    onValueChange: (Float) -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Any?)? = null,
) {
    // valueRange and steps are ignored, so values are neither kept in range nor snapped to steps,
    // and onValueChangeFinished runs after every change, whereas Compose calls it once when a drag
    // or key step ends.
    element("Slider", modifier, value.toString(), enabled = enabled).onValueChange = { v ->
        onValueChange((v as Number).toFloat())
        onValueChangeFinished?.invoke()
    }
}

fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: Function<Any?>? = null,
    placeholder: Function<Any?>? = null,
    leadingIcon: Function<Any?>? = null,
    trailingIcon: Function<Any?>? = null,
    supportingText: Function<Any?>? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    // keyboardOptions, singleLine and maxLines are not passed on, so they have no effect here.
    Facades.textField(value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, supportingText,
        isError, visualTransformation, keyboardActions)
}

// ---- containers ----

fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    color: Color? = null,
    tonalElevation: Dp = 0.dp,
    content: Function<Any?>,
) = Facades.surface(modifier, content)

fun Card(
    onClick: (() -> Any?)? = null,
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    colors: CardColors? = null,
    elevation: CardElevation? = null,
    border: BorderStroke? = null,
    content: ColumnScope.() -> Unit,
) {
    // Shape, colors, elevation and border are ignored.
    element("Card", modifier, onClick = onClick) { it.slot(content, ColumnSlotScope) }
}

fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: Function<Any?> = {},
    snackbarHost: Function<Any?> = {},
    floatingActionButton: Function<Any?> = {},
    content: (PaddingValues) -> Unit,
) {
    // The body gets zero padding, whereas Compose passes the space its top and bottom bars take so
    // the content can avoid them.
    element("Scaffold", modifier) {
        it.slot(topBar); it.slot(content, PaddingValues(0.dp)); it.slot(floatingActionButton); it.slot(snackbarHost)
    }
}

fun TopAppBar(title: Function<Any?>, modifier: Modifier = Modifier, navigationIcon: Function<Any?> = {}, actions: Function<Any?> = {}, colors: TopAppBarColors? = null) {
    Facades.topAppBar(title, modifier, navigationIcon, actions)
}

fun AlertDialog(
    onDismissRequest: () -> Any?,
    confirmButton: Function<Any?>,
    modifier: Modifier = Modifier,
    dismissButton: Function<Any?>? = null,
    title: Function<Any?>? = null,
    text: Function<Any?>? = null,
) {
    element("Dialog", modifier) { it.slot(title); it.slot(text); it.slot(confirmButton); it.slot(dismissButton) }.onDismiss = onDismissRequest
}

/**
 * Draws and adds nothing, unlike Compose, which draws a line.
 */
fun HorizontalDivider(modifier: Modifier = Modifier, color: Color? = null) {}

// ---- menus, tabs, lists ----

fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Any?, modifier: Modifier = Modifier, content: ColumnScope.() -> Unit) {
    if (expanded) element("Menu", modifier) { it.slot(content, ColumnSlotScope) }.onDismiss = onDismissRequest
}

fun DropdownMenuItem(
    text: Function<Any?>,
    onClick: () -> Any?,
    modifier: Modifier? = null,
    leadingIcon: Function<Any?>? = null,
    trailingIcon: Function<Any?>? = null,
    enabled: Boolean = true,
    colors: Any? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: Any? = null,
    composer: Composer? = null,
    `$changed`: Int = 0,
    `$default`: Int = 0,
) {
    element("MenuItem", modifier, onClick = onClick, enabled = enabled || `$default` and 32 != 0) {
        it.slot(leadingIcon); it.slot(text); it.slot(trailingIcon)
    }
}

/**
 * selectedTabIndex is ignored, so no indicator marks the chosen tab as Compose does.
 */
fun TabRow(selectedTabIndex: Int, modifier: Modifier = Modifier, tabs: Function<Any?>) {
    element("TabRow", modifier) { it.slot(tabs) }
}

fun Tab(selected: Boolean, onClick: () -> Any?, modifier: Modifier = Modifier, enabled: Boolean = true, text: Function<Any?>? = null, icon: Function<Any?>? = null) =
    Facades.tab(selected, onClick, modifier, enabled, text, icon)

fun ListItem(
    headlineContent: Function<Any?>,
    modifier: Modifier = Modifier,
    supportingContent: Function<Any?>? = null,
    leadingContent: Function<Any?>? = null,
    colors: ListItemColors? = null,
) {
    element("ListItem", modifier) { it.slot(leadingContent); it.slot(headlineContent); it.slot(supportingContent) }
}

interface SingleChoiceSegmentedButtonRowScope : RowScope

private object SegmentedScope : SingleChoiceSegmentedButtonRowScope

fun SingleChoiceSegmentedButtonRow(modifier: Modifier = Modifier, content: SingleChoiceSegmentedButtonRowScope.() -> Unit) {
    element("SegmentedButtonRow", modifier) { it.slot(content, SegmentedScope) }
}

fun SingleChoiceSegmentedButtonRowScope.SegmentedButton(
    selected: Boolean,
    onClick: () -> Any?,
    shape: Shape,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: Function<Any?>,
) {
    element("SegmentedButton", modifier, onClick = onClick, enabled = enabled, selected = selected) { it.slot(label) }
}

// ---- snackbar ----

/** Holds the message on show; showSnackbar suspends until the snackbar is dismissed. */
class SnackbarHostState {
    internal val current = mutableStateOf<Pair<String, () -> Unit>?>(null)

    /**
     * Unlike Compose, the snackbar never times out, and a second call replaces the shown message
     * instead of waiting its turn; it returns nothing, where Compose returns a result.
     */
    suspend fun showSnackbar(message: String) {
        suspendCancellableCoroutine { cont ->
            current.value = message to { current.value = null; if (cont.isActive) cont.resume(Unit) }
            cont.invokeOnCancellation { current.value = null }
        }
    }
}

fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    val shown = hostState.current.value ?: return
    element("Snackbar", modifier, shown.first).onDismiss = shown.second
}

// ---- theme ----

class ColorScheme(
    val primary: Color, val onPrimary: Color, val primaryContainer: Color, val onPrimaryContainer: Color,
    val secondary: Color, val secondaryContainer: Color, val onSecondaryContainer: Color,
    val tertiary: Color, val tertiaryContainer: Color, val onTertiaryContainer: Color,
    val error: Color, val errorContainer: Color, val onErrorContainer: Color,
    val surface: Color, val onSurface: Color, val surfaceVariant: Color, val onSurfaceVariant: Color,
    val surfaceContainerLow: Color, val outline: Color, val background: Color,
) {
    fun `getBackground-0d7_KjU`(): Long = background.value
    fun getOnPrimary_0d7_KjU(): Long = onPrimary.value
    fun getOnSurfaceVariant_0d7_KjU(): Long = onSurfaceVariant.value
}

class Typography(
    val bodySmall: TextStyle = TextStyle(), val bodyMedium: TextStyle = TextStyle(), val bodyLarge: TextStyle = TextStyle(),
    val titleSmall: TextStyle = TextStyle(), val titleMedium: TextStyle = TextStyle(), val titleLarge: TextStyle = TextStyle(),
    val labelSmall: TextStyle = TextStyle(), val labelMedium: TextStyle = TextStyle(), val labelLarge: TextStyle = TextStyle(),
    val headlineSmall: TextStyle = TextStyle(),
)

class Shapes(
    val medium: CornerBasedShape = RoundedCornerShape(12.dp),
    val large: CornerBasedShape = RoundedCornerShape(16.dp),
    val extraLarge: CornerBasedShape = RoundedCornerShape(28.dp),
)

/** The Material baseline light theme's values. */
object MaterialTheme {
    private val scheme = ColorScheme(
        Color(0xFF6750A4), Color(0xFFFFFFFF), Color(0xFFEADDFF), Color(0xFF21005D),
        Color(0xFF625B71), Color(0xFFE8DEF8), Color(0xFF1D192B),
        Color(0xFF7D5260), Color(0xFFFFD8E4), Color(0xFF31111D),
        Color(0xFFB3261E), Color(0xFFF9DEDC), Color(0xFF410E0B),
        Color(0xFFFEF7FF), Color(0xFF1D1B20), Color(0xFFE7E0EC), Color(0xFF49454F),
        Color(0xFFF7F2FA), Color(0xFF79747E), Color(0xFFFEF7FF),
    )
    /**
     * Every style is a default TextStyle, without the sizes and weights of Compose's type scale.
     */
    private val type = Typography()

    /**
     * Always the fixed light scheme above, whereas Compose returns the scheme the enclosing
     * MaterialTheme provides, such as a dark one.
     */
    val colorScheme: ColorScheme get() = scheme
    val typography: Typography get() = type
    val shapes = Shapes()

    @JvmField
    val `$stable`: Int = 0
    val INSTANCE: MaterialTheme get() = this

    fun colorScheme(composer: Composer?, changed: Int) = scheme
    fun getColorScheme(composer: Composer?, changed: Int) = scheme
    fun typography(composer: Composer?, changed: Int) = type
    fun getTypography(composer: Composer?, changed: Int) = type
}

// ---- defaults (the results only need to exist as types) ----

class ButtonColors internal constructor()
class CardColors internal constructor()
class CardElevation internal constructor()
class ChipColors internal constructor()
class ListItemColors internal constructor()
class TopAppBarColors internal constructor()

object ButtonDefaults {
    /**
     * The colors passed in are dropped; each call gives an empty ButtonColors.
     */
    fun buttonColors(containerColor: Color? = null, contentColor: Color? = null) = ButtonColors()
    fun outlinedButtonColors(contentColor: Color? = null) = ButtonColors()
    fun textButtonColors(contentColor: Color? = null) = ButtonColors()
}

object CardDefaults {
    fun cardColors(containerColor: Color? = null) = CardColors()
    fun cardElevation(defaultElevation: Dp = 0.dp, pressedElevation: Dp = 0.dp) = CardElevation()
}

object AssistChipDefaults {
    fun assistChipColors(containerColor: Color? = null, labelColor: Color? = null) = ChipColors()
}

object ListItemDefaults {
    fun colors(containerColor: Color? = null) = ListItemColors()
}

object SegmentedButtonDefaults {
    /**
     * Every segment gets square corners, whereas Compose rounds the outer corners of the first and
     * last segments.
     */
    fun itemShape(index: Int, count: Int): Shape = RoundedCornerShape(0.dp)
}

/** The entry points of the compiled-form facades: slots and handlers arrive in any function form. */
object Facades {
    @JvmStatic fun mod(modifier: Modifier?): Modifier = modifier ?: Modifier

    @JvmStatic fun text(text: String, modifier: Modifier?) = Text(text, mod(modifier))

    @JvmStatic fun button(kind: String, onClick: Any?, modifier: Modifier?, enabled: Boolean, content: Any?) {
        buttonElement(kind, onClick, modifier, enabled, content)
    }

    @JvmStatic fun chip(selected: Boolean, onClick: Any?, label: Any?, modifier: Modifier?, enabled: Boolean) {
        element("Chip", modifier, onClick = click(onClick), enabled = enabled, selected = selected) { it.slot(label) }
    }

    @JvmStatic fun topAppBar(title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?) {
        element("TopAppBar", modifier) { it.slot(navigationIcon); it.slot(title); it.slot(actions, RowSlotScope) }
    }

    @JvmStatic fun surface(modifier: Modifier?, content: Any?) {
        element("Surface", modifier) { it.slot(content) }
    }

    @JvmStatic fun tab(selected: Boolean, onClick: Any?, modifier: Modifier?, enabled: Boolean, text: Any?, icon: Any?) {
        element("Tab", modifier, onClick = click(onClick), enabled = enabled, selected = selected) { it.slot(icon); it.slot(text) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun textField(
        value: String, onValueChange: Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, label: Any?, placeholder: Any?,
        leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardActions: Any?,
    ) {
        val shown = (visualTransformation as VisualTransformation?)?.filter(value) ?: value
        val node = element("TextField", modifier, shown, enabled = enabled && !readOnly) { c ->
            listOf(label, placeholder, leadingIcon, trailingIcon, supportingText).forEach { c.slot(it) }
        }
        node.onValueChange = { v -> change(onValueChange)!!(v.toString()) }
        (keyboardActions as KeyboardActions?)?.onDone?.let { done -> node.onClick = { done(null) } }
    }
}
