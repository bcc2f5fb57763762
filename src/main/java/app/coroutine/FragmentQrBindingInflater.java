/*
 * Exposes inflation of a FragmentQrDynamicBinding as a three-argument Kotlin function object.
 * INFLATE_REFERENCE can be passed wherever a function of (LayoutInflater, ViewGroup, Boolean)
 * returning the binding is expected.
 */
package app.coroutine;

import app.ui.binding.FragmentQrDynamicBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Function reference to the inflate method of {@link FragmentQrDynamicBinding}. */
public final class FragmentQrBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance. Arity 3 matches the three arguments that invoke unpacks, and the name and
     * signature strings describe the referenced inflate method.
     */
    public static final FragmentQrBindingInflater INFLATE_REFERENCE = new FragmentQrBindingInflater(3, FragmentQrDynamicBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/FragmentQrDynamicBinding;", 0);

    public FragmentQrBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean z = (Boolean) obj3;
        int initFlag = FragmentQrDynamicBinding.INIT_FLAG;
        return (FragmentQrDynamicBinding) DataBindingUtil.inflate(layoutInflater, 2131558490, viewGroup, z, null);
    }
}
