/*
 * Wraps the inflated fragment_notification layout and holds five of its child views under field
 * names that differ from their ids (leftButton is backButton, dateText is page_title, rightButton
 * is notification). inflate creates the tree, attaches it to parent only when asked, then looks
 * each child up in a fixed order and either builds the binding or throws on the first view that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornetia.qram.R;

/**
 * View binding of fragment_notification: the back button (left), the date text, the filter
 * button (right), the tabs and their pager.
 */
public final class FragmentNotificationBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView leftButton;

    public final TextView dateText;

    public final RelativeLayout rightButton;

    public final TabLayout contentTabs;

    public final ViewPager pager;

    /**
     * Parameters run root, leftButton, rightButton, contentTabs, dateText, pager, which is not the
     * field order, so a caller must pass dateText fifth.
     */
    public FragmentNotificationBinding(LinearLayout rootView, ImageView leftButton, RelativeLayout rightButton, TabLayout contentTabs, TextView dateText, ViewPager pager) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.dateText = dateText;
        this.rightButton = rightButton;
        this.contentTabs = contentTabs;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView still yields the inflated
        // root itself, so the cast to LinearLayout below applies to the layout's own root in both
        // cases.
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so when a lookup returns null the exception names
        // that view's id; for example, a layout without a pager view fails with the resource name
        // of R.id.pager.
        int id = R.id.backButton;
        ImageView leftButton = ViewBindings.findChildViewById(root, id);
        if (leftButton != null) {
            id = R.id.page_title;
            TextView dateText = ViewBindings.findChildViewById(root, id);
            if (dateText != null) {
                id = R.id.notification;
                RelativeLayout rightButton = ViewBindings.findChildViewById(root, id);
                if (rightButton != null) {
                    id = R.id.notificationTab;
                    TabLayout contentTabs = ViewBindings.findChildViewById(root, id);
                    if (contentTabs != null) {
                        id = R.id.pager;
                        ViewPager pager = ViewBindings.findChildViewById(root, id);
                        if (pager != null) {
                            return new FragmentNotificationBinding((LinearLayout) root, leftButton, rightButton, contentTabs, dateText, pager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
