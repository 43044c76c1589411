/*
 * Renders the detail page for one record, which may be null. A Scaffold puts the back and edit
 * actions in its top bar and hands the body to DetailContent, together with a remembered scroll
 * state and both share callbacks. Taps on read-only content go through onProClick, which shows a
 * toast and records when it happened. InfoCard is a full-width card that places a title above
 * column content supplied by the caller.
 */
package app.birthday.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelralin.birthday.R
import com.pelralin.birthday.data.BirthdayRecord

@Composable
fun DetailScreen(
    record: BirthdayRecord?,
    onEdit: () -> Unit,
    onDismiss: () -> Unit,
    onShareMore: (BirthdayRecord) -> Unit,
    onShare: ((Context, BirthdayRecord) -> Unit)?
) {
    val context = LocalContext.current
    val scroll = rememberScrollState()
    val proFeature = stringResource(R.string.s388_只读点编辑)
    // Holds the time in epoch milliseconds of the last read-only tap, and 0 until the first one.
    // Only onProClick writes it.
    val showPro = remember { mutableLongStateOf(0L) }
    // 只读内容被点击时提示去编辑，并记录提示时间
    val onProClick: () -> Unit = remember(context, proFeature) {
        {
            showPro.longValue = System.currentTimeMillis()
            Toast.makeText(context, proFeature, Toast.LENGTH_SHORT).show()
        }
    }

    Scaffold(
        topBar = {
            TopBarContent(
                onBack = onDismiss,
                onEdit = onEdit
            )
        }
    ) { padding ->
        DetailContent(padding, scroll, onProClick, record, onShare, onShareMore)
    }
}

@Composable
fun InfoCard(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // Because content runs in this ColumnScope, its children stack under the title.
        Column(Modifier.fillMaxWidth()) {
            Text(text = title)
            content()
        }
    }
}
