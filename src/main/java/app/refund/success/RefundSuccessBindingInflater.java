/*
 * Inflates the refund success layout and binds its required child views into a
 * FragmentRefundSuccessBinding. It acts as a three-argument function (inflater, parent, attach
 * flag) through the shared INFLATER instance. The layout is always inflated unattached and then
 * added to the parent only if asked. Each child is then looked up in a fixed order, and the first
 * one not found stops the chain and is reported by resource name in a NullPointerException.
 */
package app.refund.success;

import app.ui.binding.FragmentRefundSuccessBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornetia.qram.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RefundSuccessBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared function reference describing FragmentRefundSuccessBinding.inflate with arity 3;
     * it keeps no state that changes between calls.
     */
    public static final RefundSuccessBindingInflater INFLATER = new RefundSuccessBindingInflater(3, FragmentRefundSuccessBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentRefundSuccessBinding;", 0);

    public RefundSuccessBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // The raw Function3 entry point; FunctionReferenceImpl's raw supertypes leave no room for a
    // typed Function3 here.
    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Casts each argument and forwards to the typed overload, so an argument of the wrong type
        // surfaces as ClassCastException.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }

    public final FragmentRefundSuccessBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // The flag is unboxed before the inflater check, so a null flag throws
        // NullPointerException before any inflation.
        boolean attachToParent = bool.booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing false makes inflate return the inflated view itself rather than the parent,
        // which the binding needs as its root; attaching is then done by hand just below.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_refund_success, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = R.id.btnBackHome;
        // Each lookup is nested inside the previous success, so missingId always names the first
        // absent view. For example, if btnBackHome is found but ivSuccess is not, missingId is
        // still R.id.ivSuccess when the chain falls through.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btnBackHome);
        if (linearLayout != null) {
            missingId = R.id.ivSuccess;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivSuccess);
            if (imageView != null) {
                missingId = 2131362534;
                TextView textView1 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362534);
                if (textView1 != null) {
                    missingId = 2131362538;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362538);
                    if (textView2 != null) {
                        missingId = 2131362586;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362586);
                        if (textView3 != null) {
                            missingId = 2131362588;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362588);
                            if (textView4 != null) {
                                missingId = 2131362590;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362590);
                                if (textView5 != null) {
                                    missingId = 2131362602;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362602);
                                    if (textView6 != null) {
                                        // Reached only when all eight children exist; the inflated
                                        // root must be a RelativeLayout or this cast throws
                                        // ClassCastException.
                                        return new FragmentRefundSuccessBinding((RelativeLayout) viewInflate, linearLayout, imageView, textView1, textView2, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name so the message names
        // the missing view.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
