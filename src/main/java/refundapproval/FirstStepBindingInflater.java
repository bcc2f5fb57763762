/*
 * Exposes a data-binding inflate call as a three-argument Kotlin function reference, so INSTANCE
 * can be passed wherever a function of inflater, parent and attach flag is expected; invoke casts
 * and inflates.
 */
package refundapproval;

import app.ui.binding.SearchFieldBaseBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflater of arity 3. The signature string passed to INSTANCE must describe the same inflate call
 * that d performs, and d casts its result to SearchFieldBaseBinding.
 */
public final class FirstStepBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single shared instance; arity 3 matches the three parameters that invoke casts.
     */
    public static final FirstStepBindingInflater INSTANCE = new FirstStepBindingInflater(3, SearchFieldBaseBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentRefundApprovalFirstStepBinding;", 0);

    public FirstStepBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing means a null attach flag throws NullPointerException.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Only the inflater is null-checked; viewGroup may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        int i = SearchFieldBaseBinding.DEFAULT_INDEX;
        // The trailing null passes no DataBindingComponent.
        return (SearchFieldBaseBinding) DataBindingUtil.inflate(p0, 2131558492, viewGroup, booleanValue, null);
    }
}
