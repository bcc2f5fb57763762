package app.garnoria;

import android.widget.TextView;

import androidx.lifecycle.D_2;

import app.fragment.BasePresenter;
import app.imagecache.UtilityHelper;
import app.request.AuthRequestFactory;

import com.nornetia.qram.feature.login.forcechange.GarnoRiaFragment;

import ui.binding.ViewHelper;

/**
 * Presenter for the force-change-password fragment. It keeps the fragment and the helpers passed
 * in.
 */
public final class GarnoRiaPresenter extends BasePresenter {
    public final UtilityHelper utilityHelper;
    public final D_2 eventLiveData;
    public final AuthRequestFactory loginUseCase;
    public final D_2 stateLiveData;
    public final GarnoRiaFragment view;
    public final ViewHelper viewHelper;

    public GarnoRiaPresenter(GarnoRiaFragment garnoRiaFragment, AuthRequestFactory authRequestFactory, ViewHelper viewHelper, UtilityHelper utilityHelper) {
        u5.i_2.f(garnoRiaFragment, "mView");
        u5.i_2.f(authRequestFactory, "loginUseCase");
        u5.i_2.f(viewHelper, "viewHelper");
        u5.i_2.f(utilityHelper, "utilityHelper");
        this.view = garnoRiaFragment;
        this.loginUseCase = authRequestFactory;
        this.viewHelper = viewHelper;
        this.utilityHelper = utilityHelper;
        // Both live-data holders are created per presenter rather than passed in.
        this.stateLiveData = new D_2();
        this.eventLiveData = new D_2();
    }

    public final void showError(TextView textView, String str) {
        u5.i_2.f(textView, "textView");
        // The message is passed through without any check here, so an empty or null message
        // reaches setTextOrDefault as is.
        this.viewHelper.setTextOrDefault(textView, str);
    }
}
