/*
 * Inflates the owner screen's layout and builds a FragmentOwnerBinding from it, first checking
 * that each required child view exists. The singleton INSTANCE is a function reference to
 * FragmentOwnerBinding.inflate that takes an inflater, a parent and an attach flag, so callers can
 * pass it wherever a three-argument inflate function is expected.
 */
package app.owner;

import databinding.FragmentOwnerBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;

public final class OwnerBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final OwnerBindingInflater INSTANCE = new OwnerBindingInflater(3, FragmentOwnerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentOwnerBinding;", 0);

    public OwnerBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false still lets the parent supply layout params, while the
        // decision to attach stays with the flag below.
        View view = layoutInflater.inflate(2131558486, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id always holds the ID of the view being looked up, so when any lookup returns null the
        // nested checks fall through and the exception names that first missing view. Some views
        // are only checked for presence and are not kept in the binding. The root must be a
        // ConstraintLayout, or the cast throws ClassCastException.
        int id = 2131361977;
        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361977) != null) {
            id = 2131362172;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362172);
            if (icon != null) {
                id = 2131362215;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362215) != null) {
                    id = 2131362216;
                    LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362216);
                    if (firstLayout != null) {
                        id = 2131362221;
                        LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362221);
                        if (secondLayout != null) {
                            id = 2131362223;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362223) != null) {
                                id = 2131362234;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131362234) != null) {
                                    id = 2131362396;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362396);
                                    if (recyclerView != null) {
                                        id = 2131362527;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362527) != null) {
                                            return new FragmentOwnerBinding((ConstraintLayout) view, icon, firstLayout, secondLayout, recyclerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
