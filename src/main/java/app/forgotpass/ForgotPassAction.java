/*
 * Wraps a fragment as a no-argument Kotlin function whose action is fixed by index: 0 and 1 both
 * navigate the fragment up, and any other index sets the view model's errorLiveData to an empty
 * string.
 */
package app.forgotpass;

import com.nornetia.qram.feature.forgotpass.ForgotPassFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ForgotPassAction implements Function0
{
    public final int index;
    public final ForgotPassFragment fragment;

    public ForgotPassAction(final ForgotPassFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                fragment.navigateUp();
                break;
            }
            case 1: {
                fragment.navigateUp();
                break;
            }
            default: {
                fragment.getViewModel().errorLiveData.setValue("");
                break;
            }
        }
        // Function0 callers expect an object result, so Unit is returned after every branch.
        return Unit.INSTANCE;
    }
}
