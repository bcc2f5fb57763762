/*
 * Kotlin function reference to the generated binding's three-argument inflate method, shared
 * through INSTANCE. invoke inflates the dynamic QR layout, attaches it to the parent if asked,
 * then looks up twelve required child views one after another. If every view is found it builds
 * the binding from the root and eleven of them. Otherwise it throws an exception naming the first
 * missing view.
 */
package app.qrpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ActivityQrDynamicGeneratedBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class QrDynamicBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * The arity 3 matches invoke's three parameters, and the signature string names the inflate
     * method this reference stands for.
     */
    public static final QrDynamicBindingInflater INSTANCE = new QrDynamicBindingInflater(3, ActivityQrDynamicGeneratedBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/ActivityQrDynamicGeneratedBinding;", 0);

    public QrDynamicBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        LayoutInflater layoutInflater2 = (LayoutInflater) layoutInflater;
        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        // Arguments arrive untyped, so a wrong argument type fails with ClassCastException before
        // any inflation.
        boolean booleanValue = ((Boolean) bool).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater2, "p0");
        // Inflation always passes attachToParent as false, so the parent only supplies layout
        // parameters; attaching is done by hand just below.
        View inflate = layoutInflater2.inflate(2131558430, viewGroup2, false);
        if (booleanValue) {
            // When the third argument is true the parent must be non-null, or addView throws.
            viewGroup2.addView(inflate);
        }
        // i holds the id being looked up, so a missing view can be named below.
        int i = 2131362177;
        // The lookups are nested, so the first null ends the chain and skips every later check.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362177);
        if (imageView != null) {
            i = 2131362182;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362182);
            if (imageView2 != null) {
                i = 2131362188;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362188);
                if (imageView3 != null) {
                    i = 2131362190;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362190);
                    if (imageView4 != null) {
                        i = 2131362191;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362191);
                        if (imageView5 != null) {
                            i = 2131362377;
                            // This RelativeLayout must exist, but it is only checked and is not
                            // passed to the binding.
                            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362377) != null) {
                                i = 2131362531;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362531);
                                if (imageView6 != null) {
                                    i = 2131362569;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362569);
                                    if (textView != null) {
                                        i = 2131362572;
                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362572);
                                        if (imageView7 != null) {
                                            i = 2131362576;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362576);
                                            if (textView2 != null) {
                                                i = 2131362584;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362584);
                                                if (textView3 != null) {
                                                    i = 2131362623;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362623);
                                                    if (textView4 != null) {
                                                        // The root view is cast to ConstraintLayout, so the
                                                        // layout's top-level element has to be one.
                                                        return new ActivityQrDynamicGeneratedBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, textView, imageView7, textView2, textView3, textView4);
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
        // getResourceName returns the full package:type/entry name, so the message names the
        // missing view instead of a raw id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
