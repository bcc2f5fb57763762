/*
 * Zero-argument callback for the notification fragment: kind 0 navigates up, and any other kind
 * tracks the screen and then opens the request detail destination.
 */
package app.notification;

import android.os.Bundle;

import com.nornetia.qram.R;
import com.nornetia.qram.feature.notification.NotificationFragment;

import feature.dialog.datefilter.FilterViewModel;

import core.UnitValue;

import nav.ActivityContext;
import nav.ClipboardGuard;

import navutil.BitOps;

import functions.Callback;

public final class NotificationNavigator implements Callback {
    public final int kind;
    public final NotificationFragment fragment;

    public NotificationNavigator(NotificationFragment notificationFragment, int i) {
        this.kind = i;
        this.fragment = notificationFragment;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.navigateUp();
                return UnitValue.INSTANCE;
            default:
                NotificationFragment notificationFragment = this.fragment;
                ((FilterViewModel) notificationFragment.detailViewModel.getValue()).tracker.trackScreen("NotificationFragment");
                // The Bundle carries no arguments, so the detail destination receives an empty
                // argument set.
                Bundle bundle = new Bundle();
                // The controller is looked up on every call, so the check below uses the
                // destination that is current when the callback runs.
                ClipboardGuard controller = BitOps.findController(notificationFragment);
                ActivityContext current = controller.getCurrentDestination();
                // Navigate only when the current destination knows the target
                if (current != null && current.findAction(R.id.requestDetailFragment) != null) {
                    controller.navigate(R.id.requestDetailFragment, bundle, null);
                }
                return UnitValue.INSTANCE;
        }
    }
}
