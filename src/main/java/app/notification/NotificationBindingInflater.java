/*
 * Kotlin function reference that turns the notification fragment layout into a
 * FragmentNotificationBinding. invoke casts its three arguments to an inflater, a parent and an
 * attach flag, inflates the layout without attaching it, and adds the root to the parent only when
 * the flag is true. It then looks up each required child by id in a fixed order. The first child
 * that is missing stops the lookup, and its resource name goes into a NullPointerException; if all
 * are found, the root and the found views form the binding.
 */
package app.notification;

import app.ui.binding.FragmentNotificationBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nornetia.qram.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared single instance; the arity and the signature string only describe the target for
     * Kotlin reflection, and invoke does not read them.
     */
    public static final NotificationBindingInflater INSTANCE = new NotificationBindingInflater(3, FragmentNotificationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentNotificationBinding;", 0);

    public NotificationBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // functions.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false so the inflated root itself is returned rather than the parent;
        // attaching is done by hand just below.
        View inflate = layoutInflater.inflate(R.layout.fragment_notification, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being checked, so the exception names the first view that was
        // missing. The app bar and the refresh row are checked only for presence and are not kept
        // in the binding.
        int i = R.id.appBar;
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBar)) != null) {
            i = R.id.backButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
            if (imageView != null) {
                i = R.id.lvRefresh;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lvRefresh)) != null) {
                    i = R.id.notification;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.notification);
                    if (relativeLayout != null) {
                        i = R.id.notificationTab;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.notificationTab);
                        if (tabLayout != null) {
                            i = R.id.page_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.page_title);
                            if (textView != null) {
                                i = R.id.pager;
                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.pager);
                                if (viewPager != null) {
                                    // The root is cast to LinearLayout, so a layout with a
                                    // different root type fails here with ClassCastException.
                                    return new FragmentNotificationBinding((LinearLayout) inflate, imageView, relativeLayout, tabLayout, textView, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
