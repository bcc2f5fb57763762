package app.home;

import app.ui.binding.BaseRecyclerBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import t5.q_2;

import u5.h_2;
import u5.i_2;

/**
 * Three-argument function reference that inflates the notification list binding from an inflater,
 * a parent and an attach flag.
 */
public final class NotificationBindingInflater extends h_2 implements q_2 {
    /**
     * The arity of 3 matches the three arguments that d() unpacks; name and signature are passed
     * through to the base class.
     */
    public static final NotificationBindingInflater INSTANCE = new NotificationBindingInflater(3, BaseRecyclerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentNotificationNotificationsBinding;", 0);

    @Override
    public final Object d(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater)inflaterArg;
        ViewGroup viewGroup = (ViewGroup)parentArg;
        boolean attachToParent = (Boolean)attachArg;
        i_2.f(layoutInflater, "p0");
        int defaultIndex = BaseRecyclerBinding.DEFAULT_INDEX;
        DataBinderMapperImpl mapper = androidx.databinding.c_2.a;
        // The cast throws ClassCastException if the binding inflated for this layout is not a
        // BaseRecyclerBinding.
        return (BaseRecyclerBinding)androidx.databinding.h_2.P(layoutInflater, 2131558484, viewGroup, attachToParent, null);
    }

    public NotificationBindingInflater(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
