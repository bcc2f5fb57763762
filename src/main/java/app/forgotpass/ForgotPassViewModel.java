package app.forgotpass;

import app.fragment.BasePresenter;

import ui.binding.ViewHelper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPassViewModel extends BasePresenter
{
    public final ViewHelper viewHelper;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData resultData;

    /**
     * viewHelper must be non-null. Each LiveData is created once here.
     */
    public ForgotPassViewModel(final ViewHelper viewHelper) {
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        this.viewHelper = viewHelper;
        this.errorLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        // The same object as resultLiveData, not a copy, so observers of either see the same
        // updates.
        this.resultData = this.resultLiveData;
    }
}
