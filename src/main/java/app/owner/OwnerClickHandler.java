/*
 * Runs one of four owner-screen actions chosen by the type given at construction: navigating back,
 * building Koin parameters that carry the fragment, opening PusatBantuanActivity, or starting
 * state collection once the fragment's lifecycle reaches STARTED.
 */
package app.owner;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.feature.owner.OwnerFragment;
import com.nornetia.qram.feature.profile.pusatbantuan.PusatBantuanActivity;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

public final class OwnerClickHandler implements Function0 {
    public final int type;
    public final OwnerFragment fragment;

    public OwnerClickHandler(OwnerFragment ownerFragment, int i) {
        this.type = i;
        this.fragment = ownerFragment;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit except type 1, which returns the parameters holder itself.
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        OwnerFragment ownerFragment = this.fragment;
        switch (i) {
            case 0:
                ownerFragment.navigateBack();
                break;
            case 1:
                return ParametersHolderKt.parametersOf(ownerFragment);
            case 2:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch needs a hosting activity. The activity, not the fragment, starts
                // the new screen.
                Context context = ownerFragment.requireActivity();
                Intent intent = new Intent(context, PusatBantuanActivity.class);
                intent.setFlags(67108864);
                context.startActivity(intent, null);
                break;
            default:
                // Any type other than 0 to 2, negatives included, lands here.
                OwnerStateCollector collector = new OwnerStateCollector(ownerFragment, null, 0);
                ownerFragment.launchOnState(Lifecycle.State.STARTED, collector);
                break;
        }
        return unit;
    }
}
