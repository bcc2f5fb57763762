/*
 * Supplies values lazily through one Function0 whose invoke branches on the mode fixed at
 * construction. Each branch casts target to the type it expects, so a mismatched pair fails with
 * ClassCastException. Mode 0 returns a fragment's arguments bundle, mode 1 a NavInflater, and mode
 * 2 a log line naming a ParametersHolder. Higher modes resolve a view model from the Koin default
 * scope of the given component.
 */
package app.forcechange;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nornetia.qram.feature.login.forcechange.ForceChangeFragment;
import com.nornetia.qram.feature.profile.pusatbantuan.PusatBantuanActivity;
import com.nornetia.qram.feature.qrpay.QrPayFragments;

import androidx.navigation.NavController;
import androidx.navigation.NavInflater;

import org.koin.core.parameter.ParametersHolder;

import app.helpcenter.PusatBantuanViewModel;

import app.tasks.SettingsViewModel;

import kotlin.jvm.internal.Reflection;

public final class FragmentArgumentsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Object target;
    public final int mode;

    public FragmentArgumentsAction(Object obj, int i7) {
        super(0);
        this.mode = i7;
        this.target = obj;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // Any mode other than 0 to 3 falls to default, so modes 4 and 9 both resolve
        // SettingsViewModel from a QrPayFragments target.
        switch (this.mode) {
            case 0: {
                Fragment fragment = (ForceChangeFragment) this.target;
                Bundle bundle = fragment.getArguments();
                // A fragment created without arguments fails here rather than handing null to the
                // caller.
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 1: {
                NavController clipboardGuard = (NavController) this.target;
                return clipboardGuard.getNavInflater();
            }
            case 2:
                return "| put parameters on stack " + ((ParametersHolder) this.target) + " ";
            case 3:
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope((PusatBantuanActivity) this.target).get(Reflection.getOrCreateKotlinClass(PusatBantuanViewModel.class), null, null);
            default:
                return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope((QrPayFragments) this.target).get(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, null);
        }
    }
}
