/*
 * Acts as a three-argument function reference to the profile detail binding's inflate method,
 * taking an inflater, a parent and an attach flag. invoke inflates the profile detail layout and
 * adds it to the parent if asked. It then looks up each required child by id in a fixed order and
 * builds the binding from the NestedScrollView root and those children. The first missing child
 * ends the chain with a NullPointerException that names it.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentProfileDetailBinding;

import com.nornetia.qram.util.viewhelper.classes.JustifyTextView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared singleton; the constructor arguments give arity 3, the owning class, the method name
     * and its JVM signature, which the Kotlin runtime uses to describe the reference.
     */
    public static final ProfileBindingInflater INSTANCE = new ProfileBindingInflater(3, FragmentProfileDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentProfileDetailBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup2 = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Only the inflater is null-checked; the parent may be null unless the attach flag is
        // true, since addView is then called on it.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false makes inflate return the layout root itself rather
        // than the parent, which the binding later casts to NestedScrollView; attaching, when
        // requested, is done separately just below.
        View inflate = layoutInflater.inflate(2131558488, viewGroup2, false);
        if (booleanValue) {
            viewGroup2.addView(inflate);
        }
        // Tracks the id of the view being looked up, for the error message.
        int i = 2131362171;
        // Lookups are nested, so each one runs only after the previous view was found.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131362171);
        if (imageButton != null) {
            i = 2131362239;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362239);
            if (linearLayout != null) {
                i = 2131362387;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362387);
                if (relativeLayout != null) {
                    i = 2131362397;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362397);
                    if (recyclerView != null) {
                        i = 2131362528;
                        JustifyTextView justifyTextView = (JustifyTextView) ViewBindings.findChildViewById(inflate, 2131362528);
                        if (justifyTextView != null) {
                            i = 2131362567;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362567);
                            if (textView != null) {
                                i = 2131362568;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362568);
                                if (textView2 != null) {
                                    i = 2131362569;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362569);
                                    if (textView3 != null) {
                                        i = 2131362621;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362621);
                                        if (textView4 != null) {
                                            // Success path, reached only when every lookup
                                            // returned a non-null view.
                                            return new FragmentProfileDetailBinding((NestedScrollView) inflate, imageButton, linearLayout, relativeLayout, recyclerView, justifyTextView, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message, and can
        // itself throw Resources.NotFoundException if the id is unknown.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards the reference metadata to FunctionReferenceImpl, as INSTANCE does above.
     */
    public ProfileBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
