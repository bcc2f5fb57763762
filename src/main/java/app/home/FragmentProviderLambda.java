/*
 * Zero-argument function that wraps the fragment in a Koin ParametersHolder. Both variants build
 * the same holder, and each call builds a new one.
 */
package app.home;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

public final class FragmentProviderLambda implements Function0<Object> {
    public final int variant;
    public final NotificationListFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ParametersHolderKt.parametersOf(this.fragment);
            default:
                return ParametersHolderKt.parametersOf(this.fragment);
        }
    }

    public FragmentProviderLambda(NotificationListFragment notificationListFragment, int variant) {
        this.variant = variant;
        this.fragment = notificationListFragment;
    }
}
