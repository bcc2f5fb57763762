/*
 * View model for the old-password step, holding the fragment, a request builder and two helpers,
 * and exposing LiveData for messages and field text. validatePassword builds a request and passes
 * it through two ChangePassFlows flows. It attaches ValidatePasswordCoroutine as the start hook
 * and hands each emitted result to ValidatePasswordResultHandler, which drives the fragment.
 */
package app.changepassword;

import kotlinx.coroutines.flow.FlowKt;

import app.fragment.BasePresenter;

import home.repository.AuthRepository;
import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import com.nornetia.qram.core.domain.model.post.ValidatePasswordRequest;
import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;

import app.request.HomeRequestBuilder;

import app.imagecache.UtilityHelper;

import ui.binding.ViewHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePassOldViewModel extends BasePresenter {
    /**
     * Cleared to "" by ChangePassOldCallback kind 1 and by the error branch of the result handler.
     */
    public final MutableLiveData messages;
    public final FragmentChangePassOld view;
    public final HomeRequestBuilder useCase;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;
    /** The old-password field's text (two-way bound by the form's binding). */
    public final MutableLiveData textLiveData;

    public ChangePassOldViewModel(FragmentChangePassOld fragmentChangePassOld, HomeRequestBuilder homeRequestBuilder, ViewHelper viewHelper2, UtilityHelper utilityHelper2) {
        // Every dependency is null-checked by Kotlin intrinsics before any field is assigned; a
        // null throws with the given parameter name.
        Intrinsics.checkNotNullParameter(fragmentChangePassOld, "mView");
        Intrinsics.checkNotNullParameter(homeRequestBuilder, "homeUseCase");
        Intrinsics.checkNotNullParameter(viewHelper2, "viewHelper");
        Intrinsics.checkNotNullParameter(utilityHelper2, "utilityHelper");
        this.view = fragmentChangePassOld;
        this.useCase = homeRequestBuilder;
        this.viewHelper = viewHelper2;
        this.utilityHelper = utilityHelper2;
        this.messages = new MutableLiveData();
        this.textLiveData = new MutableLiveData();
    }

    /**
     * A suspend function compiled to take a Continuation; both strings go unchanged into
     * buildValidatePasswordRequest.
     */
    public final Object validatePassword(String str, String str2, Continuation continuation) {
        // Request flow with error handling, started by a hook on the view, collected into the result handler.
        HomeRequestBuilder homeRequestBuilder = this.useCase;
        ValidatePasswordRequest request = homeRequestBuilder.buildValidatePasswordRequest(str, str2);
        AuthRepository repository = homeRequestBuilder.homeRepository;
        Flow requestFlow = ChangePassFlows.validatePasswordRequestFlow(repository, request);
        Flow catchingFlow = ChangePassFlows.validatePasswordCatching(repository, requestFlow);
        Object collect = FlowKt.onStart(catchingFlow, new ValidatePasswordCoroutine(this, null, 1)).collect(new ValidatePasswordResultHandler(this), continuation);
        // If collection suspended, the COROUTINE_SUSPENDED marker must be passed up unchanged so
        // the caller is resumed later; Unit is returned only when collection finishes without
        // suspending.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
