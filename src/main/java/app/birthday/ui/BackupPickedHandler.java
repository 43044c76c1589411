/*
 * Receives the result of the backup file picker. For a non-null `Uri`, it builds a
 * `BackupResultAction` from the stored success and failure texts, context and two states, then
 * hands the `Uri` and that action to `onBackup`. It returns `Unit.INSTANCE` in every case.
 */
package app.birthday.ui;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BackupPickedHandler implements Function1 {
    public final Context context;
    public final Function2 onBackup;
    public final String successMessage;
    public final String failMessage;
    public final MutableState messageState;
    public final MutableState errorState;

    /**
     * The `Context` and both states are kept only so they can be forwarded to `BackupResultAction`
     * when a file is picked.
     */
    public BackupPickedHandler(Function2 onBackup, String successMessage, String failMessage, Context context, MutableState errorState, MutableState messageState) {
        this.onBackup = onBackup;
        this.successMessage = successMessage;
        this.failMessage = failMessage;
        this.context = context;
        this.errorState = errorState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object uriObj) {
        Uri uri = (Uri) uriObj;
        // A null uri means the picker was cancelled.
        if (uri != null) {
            // A new `BackupResultAction` is built on every pick, so each backup gets its own
            // instance bound to the same states.
            BackupResultAction onResult = new BackupResultAction(this.successMessage, this.failMessage, this.context, this.errorState, this.messageState);
            this.onBackup.invoke(uri, onResult);
        }
        return Unit.INSTANCE;
    }
}
