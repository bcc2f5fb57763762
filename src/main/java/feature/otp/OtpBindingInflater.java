/*
 * Builds the OTP screen's view binding from an inflater, a parent and an attach flag, in the form
 * of a three-argument function reference. INSTANCE and FACTORY are the same shared object, and
 * FACTORY only gives it the typed Function3 signature. invoke inflates the layout, then looks up
 * each required child in a fixed order and passes the found views to the FragmentOtpCustomBinding
 * constructor. The first id that is not found stops the lookup, and its resource name goes into
 * the thrown exception.
 */
package feature.otp;

import app.ui.binding.FragmentOtpCustomBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

public final class OtpBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arguments tell FunctionReferenceImpl that the arity is 3, the owner is
     * FragmentOtpCustomBinding, the name is "inflate" and the JVM signature is the string shown.
     * Kotlin reflection and function-reference equality use these values. They do not decide what
     * invoke runs.
     */
    public static final OtpBindingInflater INSTANCE = new OtpBindingInflater(3, FragmentOtpCustomBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentOtpCustomBinding;", 0);

    /** INSTANCE typed as the inflater the OTP fragment returns. */
    public static final Function3<LayoutInflater, ViewGroup, Boolean, FragmentOtpCustomBinding> FACTORY = (Function3) INSTANCE;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts and the unboxing of the Boolean throw if the caller passes the wrong types or
        // a null flag. The inflater is also checked for null at once.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The layout is inflated with attachToRoot false and then added by hand when the flag is
        // true. Inflating with true would return the parent instead of the layout root, and the
        // root is needed as the binding's root. A true flag with a null parent fails in addView.
        View inflate = layoutInflater.inflate(2131558485, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being looked up right now, and it is updated before each lookup.
        // When a lookup fails, the code falls through to the end with i naming the view that was
        // not found.
        int i = 2131361958;
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131361958);
        if (button != null) {
            i = 2131361959;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, 2131361959);
            if (button2 != null) {
                i = 2131361960;
                Button button3 = (Button) ViewBindings.findChildViewById(inflate, 2131361960);
                if (button3 != null) {
                    i = 2131361961;
                    Button button4 = (Button) ViewBindings.findChildViewById(inflate, 2131361961);
                    if (button4 != null) {
                        i = 2131361962;
                        Button button5 = (Button) ViewBindings.findChildViewById(inflate, 2131361962);
                        if (button5 != null) {
                            i = 2131361963;
                            Button button6 = (Button) ViewBindings.findChildViewById(inflate, 2131361963);
                            if (button6 != null) {
                                i = 2131361964;
                                Button button7 = (Button) ViewBindings.findChildViewById(inflate, 2131361964);
                                if (button7 != null) {
                                    i = 2131361965;
                                    Button button8 = (Button) ViewBindings.findChildViewById(inflate, 2131361965);
                                    if (button8 != null) {
                                        i = 2131361966;
                                        Button button9 = (Button) ViewBindings.findChildViewById(inflate, 2131361966);
                                        if (button9 != null) {
                                            i = 2131361967;
                                            Button button10 = (Button) ViewBindings.findChildViewById(inflate, 2131361967);
                                            if (button10 != null) {
                                                i = 2131361968;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131361968);
                                                if (imageView != null) {
                                                    i = 2131361978;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131361978);
                                                    if (imageView2 != null) {
                                                        i = 2131362174;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362174);
                                                        if (imageView3 != null) {
                                                            i = 2131362377;
                                                            // The RelativeLayout here and the TextView that
                                                            // follows must exist for inflation to succeed.
                                                            // Neither is passed to the binding.
                                                            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362377) != null) {
                                                                i = 2131362494;
                                                                if ((TextView) ViewBindings.findChildViewById(inflate, 2131362494) != null) {
                                                                    i = 2131362495;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362495);
                                                                    if (textView2 != null) {
                                                                        i = 2131362496;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362496);
                                                                        if (textView3 != null) {
                                                                            i = 2131362531;
                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362531);
                                                                            if (imageView4 != null) {
                                                                                i = 2131362583;
                                                                                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131362583);
                                                                                if (editText != null) {
                                                                                    i = 2131362616;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362616);
                                                                                    if (textView4 != null) {
                                                                                        // The root is cast to NestedScrollView, so the
                                                                                        // layout's top element must be one. The order of the
                                                                                        // arguments must match the binding constructor's
                                                                                        // parameter order exactly, since several of them
                                                                                        // share a type.
                                                                                        return new FragmentOtpCustomBinding((NestedScrollView) inflate, button, button2, button3, button4, button5, button6, button7, button8, button9, button10, imageView, imageView2, imageView3, textView2, textView3, imageView4, editText, textView4);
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
        }
        // Reached only when a lookup returned null. getResourceName turns the saved id into its
        // resource name for the message, and it throws if the id is not a known resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The constructor only passes the reference's metadata to FunctionReferenceImpl. The shared
     * INSTANCE uses it.
     */
    public OtpBindingInflater(int i, Class cls, String str, String str2, int i6) {
        super(i, cls, str, str2, i6);
    }
}
