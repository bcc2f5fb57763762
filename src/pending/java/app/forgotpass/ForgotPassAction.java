package app.forgotpass;

import com.nornetia.qram.feature.forgotpass.ForgotPassFragment;

import h5.k_2;

import t5.a_2;

public final class ForgotPassAction implements a_2
{
    public final int index;
    public final ForgotPassFragment fragment;

    public ForgotPassAction(final ForgotPassFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Indexes 0 and 1 both navigate up. Any other index passes an empty string to errorLiveData.
     * The same k_2.a is returned in every case.
     */
    @Override
    public final Object c() {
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
                fragment.getViewModel().errorLiveData.k("");
                break;
            }
        }
        return k_2.a;
    }
}
