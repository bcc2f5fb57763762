package app.garnoria;

import android.os.Bundle;

import androidx.fragment.app.q_2;

import com.nornetia.qram.feature.login.forcechange.GarnoRiaFragment;
import com.nornetia.qram.feature.profile.pusatbantuan.PusatBantuanActivity;
import com.nornetia.qram.feature.qrpay.QrPayFragments;

import navigation.ClipboardGuard;
import navigation.NavigationRequest;

import parameters.ParametersHolder;

import pusatbantuan.PusatBantuanViewModel;

import qrpay.QrPayViewModel;

import internal.ClassRef;

/**
 * Zero-argument action chosen by mode, with target cast to the type that mode expects.
 */
public final class FragmentArgumentsAction extends internal.AbstractLambda implements functions.Callback {

    public final Object target;
    public final int mode;

    public FragmentArgumentsAction(Object obj, int i7) {
        super(0);
        this.mode = i7;
        this.target = obj;
    }

    @Override // functions.Callback
    public final Object call() {
        switch (this.mode) {
            case 0: {
                q_2 fragment = (GarnoRiaFragment) this.target;
                Bundle bundle = fragment.p;
                // Mode 0 throws an IllegalStateException naming the fragment instead of returning
                // null when fragment.p is null.
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 1: {
                ClipboardGuard clipboardGuard = (ClipboardGuard) this.target;
                // The request takes the guard's currentGraph and backStack as they are when call
                // runs.
                return new NavigationRequest(clipboardGuard.currentGraph, clipboardGuard.backStack);
            }
            case 2:
                // Mode 2 only builds text, and the holder appears through its toString.
                return "| put parameters on stack " + ((ParametersHolder) this.target) + " ";
            case 3:
                return com.bumptech.glide.c_2.r((PusatBantuanActivity) this.target).resolve(null, null, ClassRef.toKotlinClass(PusatBantuanViewModel.class));
            default:
                // Any mode above 3 resolves QrPayViewModel against a QrPayFragments target.
                return com.bumptech.glide.c_2.r((QrPayFragments) this.target).resolve(null, null, ClassRef.toKotlinClass(QrPayViewModel.class));
        }
    }
}
