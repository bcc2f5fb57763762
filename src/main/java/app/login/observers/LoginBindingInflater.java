/*
 * Singleton function reference of arity 3 that adapts the three-argument inflate of
 * FragmentLoginBinding to an untyped invoke, so it can be passed wherever a Function3 is expected.
 */
package app.login.observers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.FragmentLoginBinding;

public final class LoginBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
   public static final LoginBindingInflater INSTANCE = new LoginBindingInflater(3, FragmentLoginBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentLoginBinding;", 0);

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      LayoutInflater inflater = (LayoutInflater)p1;
      ViewGroup group = (ViewGroup)p2;
      // The third argument must be a non-null Boolean or unboxing throws, and a null inflater
      // fails the check on the next line, which reports it under the name p0.
      boolean attachToParent = ((Boolean)p3).booleanValue();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "p0");
      return FragmentLoginBinding.inflate(inflater, 2131558478, group, attachToParent);
   }

   public LoginBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
