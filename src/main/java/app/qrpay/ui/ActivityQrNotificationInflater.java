/*
 * Inflates a layout and wraps it in a RelativeRecyclerBinding, exposed as a three-argument
 * function object through the shared INSTANCE. invoke inflates without attaching, adds the view to
 * the parent only when asked, then looks up seven required child views in a fixed order. The first
 * view that is missing stops the walk and raises a NullPointerException naming that view's
 * resource. Only two of the image views and the recycler view are kept in the binding; the edit
 * text, the third image view and both relative layouts are only checked for presence.
 */
package app.qrpay.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RelativeRecyclerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ActivityQrNotificationInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared function object; arity 3 matches the inflater, parent and attach flag that
     * invoke takes.
     */
    public static final ActivityQrNotificationInflater INSTANCE = new ActivityQrNotificationInflater(3, RelativeRecyclerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/ActivityQrNotificationBinding;", 0);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated with attach set to false so the attach decision is made just below; the root is
        // later cast to RelativeLayout, so the layout root must be one.
        View view = inflater.inflate(2131558431, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attaching requires a non-null parent.
            parent.addView(view);
        }
        // Holds the id of the first required view that is missing
        int missingId = 2131362080;
        // Each successful lookup moves missingId to the next id before that id is checked, so on
        // failure missingId names exactly the view that was not found.
        if ((EditText) ViewBindings.findChildViewById(view, 2131362080) != null) {
            missingId = 2131362168;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131362168);
            if (firstImage != null) {
                missingId = 2131362183;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131362183);
                if (secondImage != null) {
                    missingId = 2131362194;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362194) != null) {
                        missingId = 2131362385;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362385) != null) {
                            missingId = 2131362386;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362386) != null) {
                                missingId = 2131362393;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362393);
                                if (recyclerView != null) {
                                    return new RelativeRecyclerBinding((RelativeLayout) view, firstImage, secondImage, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ActivityQrNotificationInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
