package dialog;

import android.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action (for AppUtils.setClickAction) of a dialog's button that closes the dialog. kind tells
 * the caller's use apart; every kind dismisses.
 */
public final class DialogDismissListener implements Function0<Unit> {
    public final AlertDialog dialog;
    public final int kind;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
