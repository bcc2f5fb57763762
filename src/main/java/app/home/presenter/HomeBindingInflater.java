/*
 * Builds the home screen's view binding. A shared function object inflates the layout, optionally
 * attaches it to a parent, looks up each required child view by ID and wraps the results in a
 * FragmentHomeBinding. Lookups run in a fixed order, and the first one that returns null stops the
 * chain and ends in a NullPointerException naming that ID. A binding is therefore returned only
 * when all nineteen IDs resolve.
 */
package app.home.presenter;

import com.nornetia.qram.databinding.FragmentHomeBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin function reference of arity three that stands for
 * FragmentHomeBinding.inflate(LayoutInflater, ViewGroup, boolean), so it can be passed wherever a
 * three-argument inflate function is expected.
 */
public final class HomeBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance that keeps no state between calls; its arguments record the arity, owner
     * class, method name and JVM signature of the referenced inflate method.
     */
    public static final HomeBindingInflater INFLATER = new HomeBindingInflater(3, FragmentHomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentHomeBinding;", 0);

    /**
     * Passes the reference metadata straight to FunctionReferenceImpl; INFLATER uses arity 3 to
     * match invoke.
     */
    public HomeBindingInflater(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    /**
     * Arguments arrive untyped as a LayoutInflater, a parent ViewGroup and a Boolean attach flag;
     * a null flag fails when unboxed, and a null inflater fails the check below with a
     * NullPointerException naming p0.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean z = (Boolean) o2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates with attachToRoot false, so the parent only supplies layout parameters and the
        // returned view is the layout's own root, which the constructor call below needs as a
        // ConstraintLayout.
        View inflate = layoutInflater.inflate(2131558477, viewGroup, false);
        // When the flag is true the view is attached by hand after inflation, so the returned root
        // is the same view either way.
        if (z) {
            viewGroup.addView(inflate);
        }
        // i7 always holds the ID of the lookup about to run, so the message below names exactly
        // the view that failed; for example, if the TextView lookup succeeds and the LinearLayout
        // lookup returns null, i7 still holds the LinearLayout's ID at the throw.
        int i7 = 2131361929;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361929);
        if (textView != null) {
            i7 = 2131361983;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361983);
            if (linearLayout != null) {
                i7 = 2131362178;
                // Some views, such as this ShapeableImageView, are only checked for presence and
                // not kept; the binding stores eleven children, and eight further lookups only
                // confirm that the layout contains those views.
                if ((ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362178) != null) {
                    i7 = 2131362182;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362182);
                    if (imageView != null) {
                        i7 = 2131362183;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362183);
                        if (imageView2 != null) {
                            i7 = 2131362184;
                            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131362184);
                            if (imageButton != null) {
                                i7 = 2131362185;
                                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, 2131362185);
                                if (imageButton2 != null) {
                                    i7 = 2131362227;
                                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362227) != null) {
                                        i7 = 2131362240;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362240);
                                        if (linearLayout2 != null) {
                                            i7 = 2131362382;
                                            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362382) != null) {
                                                i7 = 2131362384;
                                                if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362384) != null) {
                                                    i7 = 2131362388;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362388) != null) {
                                                        i7 = 2131362393;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362393);
                                                        if (recyclerView != null) {
                                                            i7 = 2131362574;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362574);
                                                            if (textView2 != null) {
                                                                i7 = 2131362576;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362576);
                                                                if (textView3 != null) {
                                                                    i7 = 2131362618;
                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, 2131362618) != null) {
                                                                        i7 = 2131362624;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362624);
                                                                        if (textView4 != null) {
                                                                            i7 = 2131362641;
                                                                            if (ViewBindings.findChildViewById(inflate, 2131362641) != null) {
                                                                                i7 = 2131362647;
                                                                                if (ViewBindings.findChildViewById(inflate, 2131362647) != null) {
                                                                                    // Reached only when every lookup succeeds; the root
                                                                                    // is cast to ConstraintLayout, so a layout with
                                                                                    // another root type fails here with
                                                                                    // ClassCastException.
                                                                                    return new FragmentHomeBinding((ConstraintLayout) inflate, textView, linearLayout, imageView, imageView2, imageButton, imageButton2, linearLayout2, recyclerView, textView2, textView3, textView4);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its resource name for the message; a missing
        // view is reported as a NullPointerException.
        String resourceName = inflate.getResources().getResourceName(i7);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
