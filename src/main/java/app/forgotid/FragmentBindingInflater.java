/*
 * Function reference to FragmentForgotIdStepThreeBinding.inflate that takes a LayoutInflater, a
 * parent ViewGroup and an attach flag, and returns the inflated data binding; INFLATE is the one
 * shared instance.
 */
package app.forgotid;

import app.ui.binding.FragmentForgotIdStepThreeBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function3;

public final class FragmentBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {

    public static final FragmentBindingInflater INFLATE = new FragmentBindingInflater(3, FragmentForgotIdStepThreeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentForgotIdStepThreeBinding;", 0);

    public FragmentBindingInflater(int i, Class<?> cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        LayoutInflater p0 = (LayoutInflater) layoutInflater;
        ViewGroup parent = (ViewGroup) viewGroup;
        // Unboxing means a null attach flag throws here.
        boolean attach = (Boolean) attachToParent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        int i = FragmentForgotIdStepThreeBinding.BINDING_INDEX;

        // Inflates a fixed layout resource with no DataBindingComponent and casts the result to
        // the step-three binding.
        return (FragmentForgotIdStepThreeBinding) DataBindingUtil.inflate(p0, 2131558468, parent, attach, null);
    }
}
