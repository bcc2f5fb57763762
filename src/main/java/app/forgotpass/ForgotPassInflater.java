/*
 * Exposes a binding's static inflate method as a shared three-argument Kotlin function reference.
 * The INSTANCE records arity 3, the owner class, name and JVM signature for reflection. invoke
 * casts and unboxes the LayoutInflater, parent and attach flag, then inflates one fixed layout
 * through DataBindingUtil.
 */
package app.forgotpass;

import app.ui.binding.SearchBarBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPassInflater extends FunctionReferenceImpl
        implements Function3
{
    public static final ForgotPassInflater INSTANCE;

    static {
        INSTANCE = new ForgotPassInflater(3, SearchBarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentForgotPasswrodBinding;", 0);
    }

    public ForgotPassInflater(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final LayoutInflater layoutInflater = (LayoutInflater)o;
        final ViewGroup viewGroup = (ViewGroup)o2;
        final boolean booleanValue = (Boolean)o3;
        // Only the inflater is null-checked here; the parent may be null, and a null third
        // argument already fails when it is unboxed above.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        final int initValue = SearchBarBinding.DEFAULT_FLAGS;
        // The null binding component makes DataBindingUtil use its default component.
        return (SearchBarBinding)androidx.databinding.DataBindingUtil.inflate(layoutInflater, 2131558473, viewGroup, booleanValue, null);
    }
}
