/*
 * Shows a full-screen page for choosing phone contacts to import as birthday entries, gated on the
 * READ_CONTACTS permission. Permission, denial and loaded contacts live in remembered state
 * holders that are handed to the effect, confirm and content objects. Those objects therefore read
 * and write the same values the page recomposes from. The chosen contacts reach onImport through
 * the confirm action.
 */
@file:JvmName("ImportContactsDialog")

package app.birthday.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.pelralin.birthday.R
import app.birthday.contacts.BirthdayEntry
import ui.components.FullScreenPage

@Composable
fun ImportContactsDialog(onDismiss: () -> Unit, onImport: (List<BirthdayEntry>) -> Unit) {
    val context = LocalContext.current
    val contactsState = remember { mutableStateOf<List<BirthdayEntry>>(emptyList()) }
    val permissionDeniedState = remember { mutableStateOf(false) }
    // Checked once at first composition. After that it changes only when written through this
    // holder, for example by the launcher result.
    val hasPermissionState = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    val selectedContacts = remember { mutableStateListOf<BirthdayEntry>() }
    var hasPermission by hasPermissionState
    var permissionDenied by permissionDeniedState

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        hasPermission = isGranted
        // A grant leaves permissionDenied as it was, so an earlier refusal stays recorded.
        if (!isGranted) {
            permissionDenied = true
        }
    }

    // Runs once on entry to request the contacts permission if needed
    LaunchedEffect(Unit) { SuspendTaskLambda(1, permissionLauncher, hasPermissionState).invokeSuspend() }

    // Reloads the contact list whenever the permission state changes
    LaunchedEffect(hasPermission) {
        if (hasPermission) {
            @Suppress("UNCHECKED_CAST")
            contactsState.value = ContactBirthdaysLoader(context, 1).invoke(this) as List<BirthdayEntry>
        }
    }

    // selectedContacts is snapshot state, so the count formatted into the action text updates
    // whenever that list changes.
    FullScreenPage(
        title = stringResource(R.string.s232_导入联系人生),
        onDismiss = onDismiss,
        topBarAction = ActionLambda(6, onImport, selectedContacts)::invoke,
        actionText = stringResource(R.string.s233_导入, selectedContacts.size),
        content = ImportContactsPageContent(
            selectedContacts,
            hasPermissionState,
            permissionLauncher,
            permissionDeniedState,
            contactsState,
            1
        )
    )
}

/** The compiled form that restart callbacks call, with the composer and change flags. */
@JvmName("show")
fun ImportContactsDialog(onDismiss: () -> Unit, onImport: (List<BirthdayEntry>) -> Unit, composer: Composer, changed: Int) =
    ImportContactsDialog(onDismiss, onImport)
