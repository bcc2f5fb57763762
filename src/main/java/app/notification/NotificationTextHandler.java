/*
 * One-argument callback that writes a string into the notification fragment's binding, with kind
 * choosing the target: kind 0 sets the first tab's text, kind 1 the second tab's, and any other
 * kind sets dateText.
 */
package app.notification;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.FragmentNotificationBinding;

import com.nornetia.qram.feature.notification.NotificationFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationTextHandler implements Function1 {
    public final int kind;
    public final NotificationFragment fragment;

    public NotificationTextHandler(NotificationFragment notificationFragment, int i) {
        this.kind = i;
        this.fragment = notificationFragment;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // The binding is fetched from the fragment on every call rather than captured, so each
        // update goes to whatever binding the fragment holds at that moment.
        int i = this.kind;
        String str = (String) obj;
        NotificationFragment notificationFragment = this.fragment;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(str, "it");
                TabLayout.Tab listener = ((FragmentNotificationBinding) notificationFragment.requireBinding()).contentTabs.getTabAt(0);
                // getTabAt returns null when there are fewer tabs than the index; with a single
                // tab, kind 1 does nothing instead of crashing.
                if (listener != null) {
                    listener.setText(str);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(str, "it");
                TabLayout.Tab listener = ((FragmentNotificationBinding) notificationFragment.requireBinding()).contentTabs.getTabAt(1);
                if (listener != null) {
                    listener.setText(str);
                }
                return Unit.INSTANCE;
            }
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                ((FragmentNotificationBinding) notificationFragment.requireBinding()).dateText.setText(str);
                return Unit.INSTANCE;
        }
    }
}
