/*
 * Presenter for the force-change screen. It holds the fragment, the login use case and two
 * helpers, plus two LiveData that ForceChangeTextHandler sets to "" when the typed password or its
 * confirmation contains a space. showError writes a message into a given text view through the
 * view helper.
 */
package app.forcechange;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.fragment.BasePresenter;
import app.imagecache.UtilityHelper;
import app.request.AuthRequestFactory;

import com.nornetia.qram.feature.login.forcechange.ForceChangeFragment;

import ui.binding.ViewHelper;

public final class ForceChangePresenter extends BasePresenter {
    public final UtilityHelper utilityHelper;
    public final MutableLiveData eventLiveData;
    public final AuthRequestFactory loginUseCase;
    public final MutableLiveData stateLiveData;
    public final ForceChangeFragment view;
    public final ViewHelper viewHelper;

    public ForceChangePresenter(ForceChangeFragment forceChangeFragment, AuthRequestFactory authRequestFactory, ViewHelper viewHelper, UtilityHelper utilityHelper) {
        // A null argument throws here, before any field is assigned, and the message names the
        // parameter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forceChangeFragment, "mView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authRequestFactory, "loginUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.view = forceChangeFragment;
        this.loginUseCase = authRequestFactory;
        this.viewHelper = viewHelper;
        this.utilityHelper = utilityHelper;
        // Both LiveData start with no value, so observers receive nothing until a text handler
        // posts one.
        this.stateLiveData = new MutableLiveData();
        this.eventLiveData = new MutableLiveData();
    }

    public final void showError(TextView textView, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "textView");
        // str may be null and is passed on unchanged; only textView must be non-null.
        this.viewHelper.setTextOrDefault(textView, str);
    }
}
