/*
 * A Kotlin function reference of arity 3 that inflates the fragment_forgot_pass_captcha layout
 * through DataBindingUtil and returns it as an EditorCardBinding. The shared INSTANCE holds no
 * state, so one object can serve every call.
 */
package app.forgotpass.captcha;

import app.ui.binding.EditorCardBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.nornetia.qram.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    public static final CaptchaBindingInflater INSTANCE = new CaptchaBindingInflater(3, EditorCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentForgotPassCaptchaBinding;", 0);

    public CaptchaBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object parentObj, Object attachObj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) parentObj;
        // Unboxing means a null attach flag throws NullPointerException. Only the inflater is
        // null-checked; the parent may be null.
        boolean attachToParent = (Boolean) attachObj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        int defaultFlags = EditorCardBinding.DEFAULT_FLAGS;
        // The cast assumes the layout's generated binding is an EditorCardBinding; any other
        // binding class fails here with ClassCastException.
        return (EditorCardBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_forgot_pass_captcha, viewGroup, attachToParent, null);
    }
}
