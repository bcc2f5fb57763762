package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The part of the notification detail screen's binding the fragment itself uses: the back button
 * and the two animated views. The receipt views are in app.ui.binding.FragmentNotificationDetailBinding.
 */
public class NotificationDetailBinding implements ViewBinding {
    public final LinearLayout root;

    public final View btnBack;

    public final View enteringView;

    public final View exitingView;

    public NotificationDetailBinding(LinearLayout root, View btnBack, View enteringView, View exitingView) {
        this.root = root;
        this.btnBack = btnBack;
        this.enteringView = enteringView;
        this.exitingView = exitingView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
