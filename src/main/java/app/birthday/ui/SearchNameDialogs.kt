/*
 * Shows a full-screen search page holding one single-line name field; the typed text lives in
 * remembered state and reaches onSearch only when the page's confirm action fires.
 */
@file:JvmName("SearchNameDialogs")

package app.birthday.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ui.components.FullScreenPage

// 搜索名称对话框组件
@Composable
fun showSearchNameDialog(onDismiss: () -> Unit, onSearch: (String) -> Unit) {
    // remember keeps the typed text across recompositions, and the state object is held itself, so
    // reads and edits go through value.
    var searchName = remember { mutableStateOf("") }

    FullScreenPage(
        title = stringResource(id = com.pelralin.birthday.R.string.s270_按姓名检索排),
        onDismiss = onDismiss,
        topBarAction = { onSearch(searchName.value) },
        actionText = stringResource(id = com.pelralin.birthday.R.string.s271_搜索)
    ) { padding ->
        OutlinedTextField(
            value = searchName.value,
            onValueChange = { searchName.value = it },
            label = { Text(stringResource(id = com.pelralin.birthday.R.string.s206_姓名)) },
            modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth(),
            singleLine = true
        )
    }
}

/** The compiled form that restart callbacks call, with the composer and change flags. */
fun showSearchNameDialog(onDismiss: () -> Unit, onSearch: (String) -> Unit, composer: Composer, changed: Int) =
    showSearchNameDialog(onDismiss, onSearch)
