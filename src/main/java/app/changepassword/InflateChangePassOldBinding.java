/*
 * A Kotlin function-reference object for the three-argument inflate of the old-password form
 * binding, shared through INFLATER. invoke unpacks the inflater, parent and attach flag, then
 * inflates the layout through data binding.
 */
package app.changepassword;

import app.ui.binding.BaseFormBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class InflateChangePassOldBinding extends FunctionReferenceImpl implements Function3 {
    public static final InflateChangePassOldBinding INFLATER = new InflateChangePassOldBinding(3, BaseFormBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentChangepassOldBinding;", 0);

    public InflateChangePassOldBinding(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws if the third argument is null or is not a Boolean.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        int i = BaseFormBinding.BINDING_INDEX;
        // Passing null as the binding component makes DataBindingUtil use its default component;
        // only the inflater is null-checked here, not the parent.
        return (BaseFormBinding) DataBindingUtil.inflate(layoutInflater, 2131558459, viewGroup, booleanValue, null);
    }
}
