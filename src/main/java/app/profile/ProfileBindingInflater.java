/*
 * Adapts the profile screen's layout inflation to a three-argument Kotlin function, so it can be
 * passed wherever an inflate(inflater, parent, attach) reference is expected. invoke inflates the
 * layout and attaches it if asked. It then looks up each required child view in turn and builds a
 * ProfileBinding only when all of them are found; otherwise it throws, naming the first view that
 * is missing.
 */
package app.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ProfileBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single shared instance. The constructor arguments tell the function-reference base class
     * that it stands for a static inflate taking three parameters, and this is what that class
     * reports about the reference.
     */
    public static final ProfileBindingInflater INFLATER = new ProfileBindingInflater(3, ProfileBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentProfileBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive untyped through Function3 and are cast to an inflater, a parent and an
        // attach flag. A third argument that is not a Boolean fails the cast, and a null one fails
        // unboxing.
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Inflating with attachToRoot false uses the parent only for layout parameters, so the
        // only attachment is the explicit addView below. When the flag is true, the parent must be
        // non-null.
        View inflate = p0.inflate(2131558487, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being looked up, so when a lookup returns null and the nesting
        // falls through, the error below names that exact view. For example, if the first image is
        // found but the second is not, i is left at the second id.
        int i = 2131362167;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362167);
        if (imageView != null) {
            i = 2131362182;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362182);
            if (imageView2 != null) {
                i = 2131362184;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131362184);
                if (imageButton != null) {
                    i = 2131362185;
                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, 2131362185);
                    if (imageButton2 != null) {
                        i = 2131362217;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362217);
                        if (linearLayout != null) {
                            i = 2131362369;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362369);
                            if (relativeLayout != null) {
                                i = 2131362370;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362370);
                                if (relativeLayout2 != null) {
                                    i = 2131362382;
                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362382);
                                    if (relativeLayout3 != null) {
                                        i = 2131362568;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362568);
                                        if (textView != null) {
                                            i = 2131362576;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362576);
                                            if (textView2 != null) {
                                                i = 2131362585;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362585);
                                                if (textView3 != null) {
                                                    i = 2131362617;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362617);
                                                    if (textView4 != null) {
                                                        // This line is reached only when every lookup
                                                        // succeeded. The root of the inflated layout must be
                                                        // a ConstraintLayout, or this cast throws.
                                                        return new ProfileBinding((ConstraintLayout) inflate, imageView2, imageButton, imageButton2, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4);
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
        // getResourceName turns the id left in i into its readable resource name for the exception
        // message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ProfileBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
