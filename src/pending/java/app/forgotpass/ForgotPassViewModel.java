package app.forgotpass;

import app.fragment.BasePresenter;

import ui.binding.ViewHelper;

import androidx.lifecycle.D_2;

import u5.i_2;

public final class ForgotPassViewModel extends BasePresenter
{
    public final ViewHelper viewHelper;
    public final D_2 errorLiveData;
    public final D_2 resultLiveData;
    public final D_2 resultData;

    /**
     * viewHelper must be non-null. Each LiveData is created once here.
     */
    public ForgotPassViewModel(final ViewHelper viewHelper) {
        i_2.f(viewHelper, "viewHelper");
        this.viewHelper = viewHelper;
        this.errorLiveData = new D_2();
        this.resultLiveData = new D_2();
        // The same object as resultLiveData, not a copy, so observers of either see the same
        // updates.
        this.resultData = this.resultLiveData;
    }
}
