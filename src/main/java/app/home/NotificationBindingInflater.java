/*
 * Singleton function reference that takes an inflater, an optional parent and an attach flag. It
 * inflates the notification list layout through DataBindingUtil and returns the result as a
 * BaseRecyclerBinding. The name and signature strings only describe the reference; invoke does not
 * read them.
 */
package app.home;

import app.ui.binding.BaseRecyclerBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final NotificationBindingInflater INSTANCE = new NotificationBindingInflater(3, BaseRecyclerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentNotificationNotificationsBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater)inflaterArg;
        ViewGroup viewGroup = (ViewGroup)parentArg;
        // Unboxing throws NullPointerException if the attach flag is null. Only the inflater is
        // null-checked, so parent may be null.
        boolean attachToParent = (Boolean)attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        int defaultIndex = BaseRecyclerBinding.DEFAULT_INDEX;
        // A null binding component makes DataBindingUtil use its default component. The cast fails
        // if the layout's binding is not a BaseRecyclerBinding.
        return (BaseRecyclerBinding)DataBindingUtil.inflate(layoutInflater, 2131558484, viewGroup, attachToParent, null);
    }

    public NotificationBindingInflater(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
