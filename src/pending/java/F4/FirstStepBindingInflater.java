package F4;

import N3.SearchFieldBaseBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import t5.q_2;

import u5.h_2;
import u5.i_2;

/**
 * Inflater of arity 3. The signature string passed to INSTANCE must describe the same inflate call
 * that d performs, and d casts its result to SearchFieldBaseBinding.
 */
public final class FirstStepBindingInflater extends h_2 implements q_2 {
    public static final FirstStepBindingInflater INSTANCE = new FirstStepBindingInflater(3, SearchFieldBaseBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentTelviRoFirstStepBinding;", 0);

    public FirstStepBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        i_2.f(p0, "p0");
        int i = SearchFieldBaseBinding.DEFAULT_INDEX;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.c_2.a;
        return (SearchFieldBaseBinding) androidx.databinding.h_2.P(p0, 2131558492, viewGroup, booleanValue, null);
    }
}
