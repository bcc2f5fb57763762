/*
 * Serves as the inflate function reference for the forgot-id success screen's view binding. Given
 * a LayoutInflater, a parent and an attach flag, it inflates a fixed layout and attaches it if
 * asked. It then confirms that two required children exist before wrapping the root in a
 * ForgotIdSuccessBinding.
 */
package app.forgotid.success;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.binding.ForgotIdSuccessBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class FragmentForgotIdSuccessBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The single shared instance is described as a three-argument reference to
     * ForgotIdSuccessBinding.inflate with the given signature text, which Kotlin's
     * function-reference machinery uses for its name and equality.
     */
    public static final FragmentForgotIdSuccessBindingInflater INSTANCE = new FragmentForgotIdSuccessBindingInflater(3, ForgotIdSuccessBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentForgotIdSuccessBinding;",
            0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup group = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with attachToParent false makes inflate return the new root instead of the
        // parent; attaching is then done by hand below.
        View view = inflater.inflate(2131558470, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        // id of the first required child that is missing
        int missingId = 2131361975;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361975);
        if (layout != null) {
            // The id is updated before the second lookup, so if the image view is absent the
            // exception names that id and not the layout's.
            missingId = 2131362193;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362193) != null) {
                // The root is cast to RelativeLayout, and the image view is only checked for
                // presence, not kept in the binding.
                return new ForgotIdSuccessBinding((RelativeLayout) view, layout);
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FragmentForgotIdSuccessBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
