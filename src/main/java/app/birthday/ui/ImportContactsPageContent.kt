/*
 * Page content of the contacts import: while the contacts permission is refused, a button that asks
 * for it again; once it is granted, one selectable row per contact birthday (BirthdaySelectItem),
 * writing the choice into the shared selection list.
 */
package app.birthday.ui

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.birthday.contacts.BirthdayEntry

class ImportContactsPageContent(
    private val selected: SnapshotStateList<BirthdayEntry>,
    private val hasPermission: MutableState<Boolean>,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val permissionDenied: MutableState<Boolean>,
    private val contacts: MutableState<List<BirthdayEntry>>,
    private val kind: Int,
) : (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Column(Modifier.padding(padding).padding(16.dp)) {
            if (!hasPermission.value) {
                if (permissionDenied.value) {
                    Button(onClick = { permissionLauncher.launch(Manifest.permission.READ_CONTACTS) }) {
                        ButtonLabelContent(-1).invoke(this)
                    }
                }
            } else {
                val rows = BirthdaySelectItem(contacts.value, selected)
                LazyColumn {
                    items(contacts.value.size) { index -> rows(this, index) }
                }
            }
        }
    }
}
