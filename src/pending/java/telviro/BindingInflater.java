package telviro;

import databinding.FragmentRefundApprovalSecondStepBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingInflater extends u5.h_2 implements t5.q_2 {
	/**
	 * One shared instance. The arity of 3 matches the inflater, parent and attach-flag arguments
	 * that d receives.
	 */
	public static final BindingInflater INFLATE = new BindingInflater(3, FragmentRefundApprovalSecondStepBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentRefundApprovalSecondStepBinding;", 0);

	public BindingInflater(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public final Object d(Object obj, Object obj2, Object obj3) {
		LayoutInflater layoutInflater = (LayoutInflater) obj;
		ViewGroup p1 = (ViewGroup) obj2;
		boolean p2 = (Boolean) obj3;
		u5.i_2.f(layoutInflater, "p0");
		// The layout is given by resource id. When p2 is true the inflated root is attached to p1,
		// which may be null.
		return (FragmentRefundApprovalSecondStepBinding) androidx.databinding.h_2.P(layoutInflater, 2131558493, p1, p2, null);
	}
}
