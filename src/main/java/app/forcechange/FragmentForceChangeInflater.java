/*
 * A single shared function object that builds the force-change screen's view binding from a
 * LayoutInflater, a parent ViewGroup and an attach flag.
 */
package app.forcechange;

import app.ui.binding.FragmentForceChangeBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nornetia.qram.R;

import kotlin.jvm.functions.Function3;

/**
 * Function reference to FragmentForceChangeBinding.inflate taking inflater, parent and attach
 * flag. The arity 3 and the signature string describe that target and must match it.
 */
public final class FragmentForceChangeInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    /**
     * INSTANCE is the shared object that callers use; the flags value is 0.
     */
    public static final FragmentForceChangeInflater INSTANCE = new FragmentForceChangeInflater(3, FragmentForceChangeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentForceChangeBinding;", 0);

    public FragmentForceChangeInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // A null or non-Boolean third argument throws here, and the casts above throw when the
        // first two arguments have other types.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // The force-change layout resource is passed to inflate along with the three arguments.
        return FragmentForceChangeBinding.inflate(layoutInflater, R.layout.fragment_force_change_pass, viewGroup, booleanValue);
    }
}
