package app.home;

import app.common.BitMixer;

import t5.a_2;

/**
 * Supplier whose c() returns BitMixer.forFragment for the held fragment; both switch branches make
 * the same call.
 */
public final class FragmentProviderLambda implements a_2 {
    public final int variant;
    public final NotificationListFragment fragment;

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                return BitMixer.forFragment(this.fragment);
            default:
                return BitMixer.forFragment(this.fragment);
        }
    }

    public FragmentProviderLambda(NotificationListFragment notificationListFragment, int variant) {
        this.variant = variant;
        this.fragment = notificationListFragment;
        super();
    }
}
