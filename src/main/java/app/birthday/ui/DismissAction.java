/*
 * Dismisses one layer of open UI per call, in a fixed precedence. The selection pair comes first,
 * then the record being edited, then the record pending deletion, then nine boolean flags: filter,
 * sort menu, batch, import, export, settings, help, confirm and date picker. All twelve are
 * caller-owned MutableState holders captured at construction, so clearing one recomposes whatever
 * reads it. Only the first active entry is cleared, so repeated calls peel off layers one at a
 * time. When nothing is active, a call changes nothing.
 */
package app.birthday.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import com.pelralin.birthday.data.BirthdayRecord;

public final class DismissAction implements Function0 {
    /**
     * Holds a kotlin.Pair or null; only its nullness is checked here.
     */
    public final MutableState selectedItem;
    public final MutableState editRecord;
    public final MutableState deleteRecord;
    public final MutableState showFilter;
    public final MutableState showSortMenu;
    public final MutableState showBatchDialog;
    public final MutableState showImportDialog;
    public final MutableState showExportDialog;
    public final MutableState showSettings;
    public final MutableState showHelp;
    public final MutableState showConfirm;
    public final MutableState showDatePicker;

    /**
     * Arguments are stored by position, so the caller's order decides the precedence; swapping two
     * arguments swaps which state is cleared first.
     */
    public DismissAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12) {
        this.selectedItem = mutableState;
        this.editRecord = mutableState2;
        this.deleteRecord = mutableState3;
        this.showFilter = mutableState4;
        this.showSortMenu = mutableState5;
        this.showBatchDialog = mutableState6;
        this.showImportDialog = mutableState7;
        this.showExportDialog = mutableState8;
        this.showSettings = mutableState9;
        this.showHelp = mutableState10;
        this.showConfirm = mutableState11;
        this.showDatePicker = mutableState12;
    }

    /**
     * Example: with the filter flag and the help flag both true, the first call sets only the
     * filter flag to false, and a second call clears help. Each call returns the unit value
     * whatever it did.
     */
    @Override
    public final Object invoke() {
        // Clears only the first active state, in order of precedence.
        if (((kotlin.Pair) this.selectedItem.getValue()) != null) {
            this.selectedItem.setValue(null);
        } else if (((BirthdayRecord) this.editRecord.getValue()) != null) {
            this.editRecord.setValue(null);
        } else if (((BirthdayRecord) this.deleteRecord.getValue()) != null) {
            this.deleteRecord.setValue(null);
        } else {
            // The first three states count as active when non-null. From here on, each state must
            // hold a non-null Boolean, because unboxing a null value would throw.
            MutableState mutableState = this.showFilter;
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                mutableState.setValue(Boolean.FALSE);
            } else {
                MutableState mutableState2 = this.showSortMenu;
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.FALSE);
                } else {
                    MutableState mutableState3 = this.showBatchDialog;
                    if (((Boolean) mutableState3.getValue()).booleanValue()) {
                        mutableState3.setValue(Boolean.FALSE);
                    } else {
                        MutableState mutableState4 = this.showImportDialog;
                        if (((Boolean) mutableState4.getValue()).booleanValue()) {
                            mutableState4.setValue(Boolean.FALSE);
                        } else {
                            MutableState mutableState5 = this.showExportDialog;
                            if (((Boolean) mutableState5.getValue()).booleanValue()) {
                                mutableState5.setValue(Boolean.FALSE);
                            } else {
                                MutableState mutableState6 = this.showSettings;
                                if (((Boolean) mutableState6.getValue()).booleanValue()) {
                                    mutableState6.setValue(Boolean.FALSE);
                                } else {
                                    MutableState mutableState7 = this.showHelp;
                                    if (((Boolean) mutableState7.getValue()).booleanValue()) {
                                        mutableState7.setValue(Boolean.FALSE);
                                    } else {
                                        MutableState mutableState8 = this.showConfirm;
                                        if (((Boolean) mutableState8.getValue()).booleanValue()) {
                                            mutableState8.setValue(Boolean.FALSE);
                                        } else {
                                            // The date picker flag is checked last, so it is
                                            // closed only once every state above it is already
                                            // inactive.
                                            MutableState mutableState9 = this.showDatePicker;
                                            if (((Boolean) mutableState9.getValue()).booleanValue()) {
                                                mutableState9.setValue(Boolean.FALSE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
