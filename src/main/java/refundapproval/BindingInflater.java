/*
 * Function reference that inflates the second-step screen's data binding: given a LayoutInflater,
 * a parent and an attach flag, it calls DataBindingUtil.inflate with a fixed layout resource and
 * returns the result as ClearableFieldBaseBinding.
 */
package refundapproval;

import app.ui.binding.ClearableFieldBaseBinding;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
	/**
	 * Shared instance of a three-argument reference; the name and signature strings only describe
	 * the reference.
	 */
	public static final BindingInflater INFLATE = new BindingInflater(3, ClearableFieldBaseBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentRefundApprovalSecondStepBinding;", 0);

	public BindingInflater(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		LayoutInflater layoutInflater = (LayoutInflater) obj;
		ViewGroup p1 = (ViewGroup) obj2;
		// Unboxing throws NullPointerException if the third argument is null.
		boolean p2 = (Boolean) obj3;
		Intrinsics.checkNotNullParameter(layoutInflater, "p0");
		// The final null selects the default data binding component.
		return (ClearableFieldBaseBinding) DataBindingUtil.inflate(layoutInflater, 2131558493, p1, p2, null);
	}
}
