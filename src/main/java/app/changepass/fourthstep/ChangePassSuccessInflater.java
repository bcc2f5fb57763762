/*
 * Function-reference object that inflates the change-password success layout and wraps it in an
 * ItemRowBinding, in the shape of a view-binding inflate call. It inflates without attaching and
 * attaches only when asked. It then checks three required children in order and throws, naming the
 * first one that is missing.
 */
package app.changepass.fourthstep;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.binding.ItemRowBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePassSuccessInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; the reference metadata reports a three-argument inflate on
     * ItemRowBinding.
     */
    public static final ChangePassSuccessInflater INSTANCE = new ChangePassSuccessInflater(3, ItemRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentChangepassSuccessBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // Unboxing throws NullPointerException if the third argument is null.
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false so the layout root itself is returned; attaching separately below
        // keeps inflate pointing at that root.
        View inflate = layoutInflater.inflate(2131558460, viewGroup, false);
        // When attaching is requested, viewGroup must be non-null or addView throws.
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // Id of the view that was looked up last, reported if it is missing.
        int missingId = 2131361987;
        // Each lookup sets missingId before it runs, so on failure the message names the child
        // that was not found. For example, if the ImageView lookup returns null, missingId already
        // holds that view's id.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361987);
        if (linearLayout != null) {
            missingId = 2131362193;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362193);
            if (imageView != null) {
                missingId = 2131362377;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362377);
                // The RelativeLayout child is only checked for presence; the binding keeps just
                // the root, cast to RelativeLayout, and the LinearLayout.
                if (relativeLayout != null) {
                    return new ItemRowBinding((RelativeLayout) inflate, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public ChangePassSuccessInflater(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }
}
