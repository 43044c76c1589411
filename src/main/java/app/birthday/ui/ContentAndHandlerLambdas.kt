/*
 * Supplies composable content lambdas for the detail screen's top bar, an "on this day" event card
 * and the search-name field. It also supplies the small cancellation adapters of a callback, a
 * channel's undelivered element, a mutex and a semaphore as plain function values.
 */
package app.birthday.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.data.OnThisDayRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/**
 * Top bar actions of the detail screen: a single icon button.
 */
internal fun detailTopBarActions(onAction: () -> Unit): @Composable RowScope.() -> Unit = {
    IconButton(onClick = onAction, content = MiscComposables.editIcon)
}

/**
 * Card content of an "on this day" event: year, text, linked title and extract.
 */
internal fun eventCardContent(item: OnThisDayRepository.OnThisDayItem): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(12.dp)) {
        // Both a null and an empty year skip the label together with its spacer.
        if (!item.year.isNullOrEmpty()) {
            Text(
                item.year,
                color = MaterialTheme.colorScheme.secondary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            // The spacer sits inside the year block, so a missing year leaves no gap above the
            // text.
            Spacer(Modifier.height(2.dp))
        }
        // The event text is always shown, cut to four lines with an ellipsis.
        Text(
            item.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The 4 dp gap comes with the title, so when there is no title the extract follows the
        // text directly.
        if (item.title.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            Text(
                "\ud83d\udcce ${item.title}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The extract is shown only when non-empty and is limited to two lines.
        if (item.extract.isNotEmpty()) {
            Text(
                item.extract,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Content of the search-name page: a single-line name field.
 */
internal fun searchNameContent(query: MutableState<String>): @Composable ColumnScope.() -> Unit = {
    val onValueChange = remember { { value: String -> query.value = value } }
    OutlinedTextField(
        value = query.value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = SearchNameDialogLabel.label,
        singleLine = true,
    )
}

/**
 * Adapts a one-argument cancellation callback to the three-argument form (cause, value, context);
 * only the cause is passed on.
 */
internal fun cancellationHandler(
    onCancellation: (Throwable) -> Unit,
): (Throwable, Any?, CoroutineContext) -> Any? = { cause, _, _ ->
    onCancellation(cause)
}

/**
 * For a select that received [element] from a channel: the cancellation handler that hands the
 * undelivered element back to the channel's onUndeliveredElement, in the select's context.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun channelSelectHandler(
    onUndeliveredElement: (Any?, CoroutineContext) -> Unit,
): (SelectInstance<*>, Any?, Any?) -> Any? = { select, _, element ->
    { _: Throwable, _: Any?, _: CoroutineContext -> onUndeliveredElement(element, select.context) }
}

/**
 * For a select that locked [mutex] with an owner: the cancellation handler that unlocks it again.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun mutexSelectHandler(
    mutex: Mutex,
): (SelectInstance<*>, Any?, Any?) -> Any? = { _, owner, _ ->
    { _: Throwable, _: Any?, _: CoroutineContext -> mutex.unlock(owner) }
}

/**
 * The cancellation handler of an acquired permit: releases it to [semaphore].
 */
internal fun semaphoreCancellationHandler(
    semaphore: Semaphore,
): (Throwable, Unit, CoroutineContext) -> Any? = { _, _, _ ->
    semaphore.release()
}
