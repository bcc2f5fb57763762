package app.changepassword;

import A0.p_2;

import app.fragment.BasePresenter;

import home.repository.HomeRepository;
import home.repository.ValidatePasswordCatch;
import home.repository.ValidatePasswordFlow;

import androidx.lifecycle.D_2;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.core.domain.model.post.ValidatePasswordRequest;
import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;

import app.request.HomeRequestBuilder;

import app.imagecache.UtilityHelper;

import ui.binding.ViewHelper;

import h5.k_2;

import u5.i_2;

/**
 * Presenter for the first change-password step. The constructor rejects null collaborators, and
 * messages holds text state that the fragment and the result handler reset to empty.
 */
public final class ChangePassOldViewModel extends BasePresenter {
    public final D_2 messages;
    public final FragmentChangePassOld view;
    public final HomeRequestBuilder useCase;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;

    public ChangePassOldViewModel(FragmentChangePassOld fragmentChangePassOld, HomeRequestBuilder homeRequestBuilder, ViewHelper viewHelper2, UtilityHelper utilityHelper2) {
        i_2.f(fragmentChangePassOld, "mView");
        i_2.f(homeRequestBuilder, "homeUseCase");
        i_2.f(viewHelper2, "viewHelper");
        i_2.f(utilityHelper2, "utilityHelper");
        this.view = fragmentChangePassOld;
        this.useCase = homeRequestBuilder;
        this.viewHelper = viewHelper2;
        this.utilityHelper = utilityHelper2;
        this.messages = new D_2();
    }

    /**
     * Returns COROUTINE_SUSPENDED while collection is suspended, otherwise unit once the flow has
     * completed.
     */
    public final Object validatePassword(String str, String str2, m5.g continuation) {
        // Request flow with error handling, started by a hook on the view, collected into the result handler.
        HomeRequestBuilder homeRequestBuilder = this.useCase;
        ValidatePasswordRequest request = homeRequestBuilder.buildValidatePasswordRequest(str, str2);
        HomeRepository repository = homeRequestBuilder.repository;
        p_2 requestFlow = new p_2(new ValidatePasswordFlow(repository, request, null));
        // ValidatePasswordCatch wraps the request flow, so its errors are handled before results
        // reach ValidatePasswordResultHandler.
        g1_2 catchingFlow = new g1_2(requestFlow, new ValidatePasswordCatch(repository, null));
        Object collect = new g1_2(new ValidatePasswordCoroutine(this, null, 1), catchingFlow).r(new ValidatePasswordResultHandler(this), continuation);
        // Passing the suspend marker through lets the caller's coroutine resume later. Returning
        // unit here instead would end the call before collection finishes.
        if (collect == l5.a_2.COROUTINE_SUSPENDED) {
            return collect;
        }
        return k_2.a;
    }
}
