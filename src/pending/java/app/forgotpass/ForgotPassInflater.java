package app.forgotpass;

import app.ui.binding.FragmentForgotPasswrodBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import t5.q_2;

import u5.h_2;
import u5.i_2;

/**
 * Three-argument function object for the binding's inflate(LayoutInflater, ViewGroup, boolean).
 * INSTANCE is the one shared copy.
 */
public final class ForgotPassInflater extends h_2
        implements q_2
{
    public static final ForgotPassInflater INSTANCE;

    static {
        // Arity 3 matches the three arguments d() casts. The signature string names the inflate
        // method this wraps.
        INSTANCE = new ForgotPassInflater(3, FragmentForgotPasswrodBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentForgotPasswrodBinding;", 0);
    }

    public ForgotPassInflater(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object d(final Object o, final Object o2, final Object o3) {
        final LayoutInflater layoutInflater = (LayoutInflater)o;
        final ViewGroup viewGroup = (ViewGroup)o2;
        // o3 must be a non-null Boolean. A null throws NullPointerException on unboxing.
        final boolean booleanValue = (Boolean)o3;
        // Only the inflater is null-checked. viewGroup may be null.
        i_2.f(layoutInflater, "p0");
        final int initValue = FragmentForgotPasswrodBinding.x;
        final DataBinderMapperImpl mapper = androidx.databinding.c_2.a;
        return (FragmentForgotPasswrodBinding)androidx.databinding.h_2.P(layoutInflater, 2131558473, viewGroup, booleanValue, null);
    }
}
