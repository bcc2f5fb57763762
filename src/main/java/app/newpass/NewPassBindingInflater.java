/*
 * Inflates the fragment_newpass_first_step layout into FragmentNewpassFirstStepBinding through
 * DataBindingUtil. A single shared INSTANCE acts as a three-argument function reference that takes
 * a LayoutInflater, a parent and an attach flag.
 */
package app.newpass;

import app.ui.binding.FragmentNewpassFirstStepBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.nornetia.qram.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NewPassBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity, owner class, name and JVM signature only describe the referenced inflate method.
     * invoke does all the work.
     */
    public static final NewPassBindingInflater INSTANCE = new NewPassBindingInflater(3, FragmentNewpassFirstStepBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentNewpassFirstStepBinding;", 0);

    public NewPassBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean z = ((Boolean) obj3).booleanValue();
        // Only the inflater is null-checked, so a null parent passes through. obj3 must be a
        // non-null Boolean, or the unboxing throws.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // unused static reads; they only trigger class initialisation
        int i = FragmentNewpassFirstStepBinding.DEFAULT_FLAGS;
        // The last argument is attachToParent. The cast assumes this layout inflates to
        // FragmentNewpassFirstStepBinding.
        return (FragmentNewpassFirstStepBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_newpass_first_step, viewGroup, z, null);
    }
}
