package app.owner;

import h5.Unit;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.p_2;

import com.nornetia.qram.feature.owner.OwnerFragment;
import com.nornetia.qram.feature.profile.pusatbantuan.PusatBantuanActivity;

import navigation.BitMixer;

import functions.Callback;

/**
 * The type picks the action: 0 calls navigateBack, 1 returns the result of BitMixer.navController,
 * 2 starts PusatBantuanActivity, and any other type passes an OwnerStateCollector to launchOnState
 * with STARTED.
 */
public final class OwnerClickHandler implements Callback {
    public final int type;
    public final OwnerFragment fragment;

    public OwnerClickHandler(OwnerFragment ownerFragment, int i) {
        this.type = i;
        this.fragment = ownerFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        OwnerFragment ownerFragment = this.fragment;
        switch (i) {
            case 0:
                ownerFragment.navigateBack();
                break;
            case 1:
                // Only case 1 returns something other than Unit.
                return BitMixer.navController(ownerFragment);
            case 2:
                Context context = ownerFragment.K();
                Intent intent = new Intent(context, PusatBantuanActivity.class);
                intent.setFlags(67108864);
                context.startActivity(intent, null);
                break;
            default:
                OwnerStateCollector collector = new OwnerStateCollector(ownerFragment, null, 0);
                ownerFragment.launchOnState(p_2.STARTED, collector);
                break;
        }
        return unit;
    }
}
