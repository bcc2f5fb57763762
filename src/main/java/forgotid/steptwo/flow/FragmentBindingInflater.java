/*
 * Kotlin function reference to the step-two binding's three-argument inflate, kept as a shared
 * singleton so a fragment can inflate its view binding through a Function3.
 */
package forgotid.steptwo.flow;

import app.ui.binding.FragmentForgotIdStepTwoBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.nornetia.qram.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity and the JVM signature describe the referenced method for reflection. invoke does
     * not read them.
     */
    public static final FragmentBindingInflater INFLATER = new FragmentBindingInflater(3, FragmentForgotIdStepTwoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentForgotIdStepTwoBinding;", 0);

    public FragmentBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater p0 = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        int i = FragmentForgotIdStepTwoBinding.INIT_MARKER;
        return (FragmentForgotIdStepTwoBinding) DataBindingUtil.inflate(p0, R.layout.fragment_forgot_id_step_two, viewGroup, booleanValue, null);
    }
}
