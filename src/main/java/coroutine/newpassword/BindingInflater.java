/*
 * Exposes a singleton three-argument function that inflates a fixed layout through
 * DataBindingUtil.inflate and returns the result as FormBaseBinding. Callers supply only the
 * inflater, the parent and the attach flag.
 */
package coroutine.newpassword;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.ui.binding.FormBaseBinding;

import kotlin.jvm.functions.Function3;

public final class BindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater(3, FormBaseBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentChangepassNewBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater p02 = (LayoutInflater) p0;
        ViewGroup p1_1 = (ViewGroup) p1;
        // Unboxing the third argument throws NullPointerException when it is null. The inflater is
        // checked explicitly on the next line, while the parent may be null.
        boolean p2_1 = (Boolean) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p02, "p0");
        int flag = FormBaseBinding.INIT_FLAG;
        return (FormBaseBinding) androidx.databinding.DataBindingUtil.inflate(p02, 2131558458, p1_1, p2_1, null);
    }

    public BindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
