package dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener of a dialog's button that closes the dialog. kind tells the caller's use apart;
 * every kind dismisses.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DismissClickListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
