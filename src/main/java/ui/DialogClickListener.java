/*
 * Handles a dialog button press by dismissing the dialog and then finishing the screen that showed
 * it, along with its task; mode picks which activity type that screen is cast to.
 */
package ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.fragment.ModuleHost;

import com.nornetia.qram.feature.login.LoginActivity;
import com.nornetia.qram.feature.profile.pusatbantuan.PusatBantuanActivity;
import com.nornetia.qram.feature.registerwebview.RegisterWebViewActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ModuleHost screen;

    /**
     * Mode 0 expects a RegisterWebViewActivity, mode 1 a LoginActivity and any other value a
     * PusatBantuanActivity. A host of another type fails with ClassCastException on click, before
     * the dialog is dismissed.
     */
    public DialogClickListener(ModuleHost moduleHost, int i) {
        this.mode = i;
        this.screen = moduleHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        ModuleHost moduleHost = this.screen;
        switch (mode) {
            case 0:
                Activity activity = (RegisterWebViewActivity) moduleHost;
                dialogInterface.dismiss();
                activity.finishAndRemoveTask();
                return;
            case 1:
                Activity loginActivity = (LoginActivity) moduleHost;
                String[] keys = LoginActivity.encodedKeys;
                dialogInterface.dismiss();
                loginActivity.finishAndRemoveTask();
                return;
            default:
                Activity helpActivity = (PusatBantuanActivity) moduleHost;
                dialogInterface.dismiss();
                helpActivity.finishAndRemoveTask();
                return;
        }
    }
}
