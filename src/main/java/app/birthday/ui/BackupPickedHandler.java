/*
 * Receives the result of a document picker. For a non-null `Uri`, it builds a `RestoreActions`
 * from the stored file name, MIME type, context and two states, then hands the `Uri` and those
 * actions to `importHandler`. It returns `Unit.INSTANCE` in every case.
 */
package app.birthday.ui;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UriPickedHandler implements Function1 {
    public final Context context;
    public final Function2 importHandler;
    public final String fileName;
    public final String mimeType;
    public final MutableState errorState;
    public final MutableState progressState;

    /**
     * The `Context` and both states are kept only so they can be forwarded to `RestoreActions`
     * when a file is picked.
     */
    public UriPickedHandler(Function2 importHandler, String fileName, String mimeType, Context context, MutableState progressState, MutableState errorState) {
        this.importHandler = importHandler;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.context = context;
        this.progressState = progressState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object uriObj) {
        Uri uri = (Uri) uriObj;
        // A null uri means the picker was cancelled.
        if (uri != null) {
            // A new `RestoreActions` is built on every pick, so each import gets its own instance
            // bound to the same states.
            RestoreActions actions = new RestoreActions(this.fileName, this.mimeType, this.context, this.progressState, this.errorState);
            this.importHandler.invoke(uri, actions);
        }
        return Unit.INSTANCE;
    }
}
