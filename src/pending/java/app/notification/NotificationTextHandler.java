package app.notification;

import listeners.TextListener;

import app.ui.binding.NotificationBinding;

import com.nornetia.qram.feature.notification.NotificationFragment;

import core.UnitValue;

import functions.OneArgFunction;

import internals.NullChecks;

/**
 * kind 0 sets tab 0's text, 1 sets tab 1's text, and any other value sets the document text.
 */
public final class NotificationTextHandler implements OneArgFunction {
    public final int kind;
    public final NotificationFragment fragment;

    public NotificationTextHandler(NotificationFragment notificationFragment, int i) {
        this.kind = i;
        this.fragment = notificationFragment;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        NotificationFragment notificationFragment = this.fragment;
        switch (i) {
            case 0: {
                NullChecks.checkParameter(str, "it");
                // getTabAt returns null when the tab does not exist yet; the text is then dropped
                // rather than kept for later.
                TextListener listener = ((NotificationBinding) notificationFragment.requireBinding()).notificationTab.getTabAt(0);
                if (listener != null) {
                    listener.setText(str);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                NullChecks.checkParameter(str, "it");
                TextListener listener = ((NotificationBinding) notificationFragment.requireBinding()).notificationTab.getTabAt(1);
                if (listener != null) {
                    listener.setText(str);
                }
                return UnitValue.INSTANCE;
            }
            default:
                // Reached for every kind other than 0 and 1.
                NullChecks.checkParameter(str, "it");
                ((NotificationBinding) notificationFragment.requireBinding()).document.setText(str);
                return UnitValue.INSTANCE;
        }
    }
}
