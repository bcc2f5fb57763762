/*
 * Function object whose behaviour is picked by type: 0 navigates the fragment up and returns Unit,
 * while 1 and any other value return a Koin parameter holder carrying the fragment.
 */
package app.qrpay.ui;

import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import org.koin.core.parameter.ParametersHolderKt;

public final class NotificationFragmentProvider implements Function0 {
    public final QrPayNotificationFragment fragment;
    public final int type;

    @Override
    public final Object invoke() {
        // Case 1 and default are identical, so any nonzero type gives the same parameters.
        switch (type) {
            case 0:
                fragment.navigateUp();
                return Unit.INSTANCE;
            case 1:
                return ParametersHolderKt.parametersOf(fragment);
            default:
                return ParametersHolderKt.parametersOf(fragment);
        }
    }

    public NotificationFragmentProvider(QrPayNotificationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
