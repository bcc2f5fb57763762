/*
 * Inflates fragment_history and exposes the back button, date text, filter button, TabLayout and
 * ViewPager as final fields. inflate looks the five views up in that order and builds the binding
 * only when every lookup succeeds. The first missing view ends the search with a
 * NullPointerException naming its resource id. The root is cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornetia.qram.R;

/**
 * View binding of fragment_history: back button, date header, filter button, the tab strip and
 * the pager under it.
 */
public final class HistoryBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView backButton;

    public final TextView dateText;

    public final ImageView filterButton;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public HistoryBinding(LinearLayout rootView, ImageView backButton, TextView dateText, ImageView filterButton, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.dateText = dateText;
        this.filterButton = filterButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the returned view the layout root. With attachToParent true,
        // the root is added to parent afterwards, so parent cannot be null then.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is overwritten before each lookup, so the message always names the view that failed.
        // For example, if historyTabs is missing, historyPager is never searched and the message
        // reports historyTabs.
        int id = R.id.historyBack;
        ImageView backButton = ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = R.id.historyDate;
            TextView dateText = ViewBindings.findChildViewById(root, id);
            if (dateText != null) {
                id = R.id.historyFilter;
                ImageView filterButton = ViewBindings.findChildViewById(root, id);
                if (filterButton != null) {
                    id = R.id.historyTabs;
                    TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
                    if (tabLayout != null) {
                        id = R.id.historyPager;
                        ViewPager viewPager = ViewBindings.findChildViewById(root, id);
                        if (viewPager != null) {
                            return new HistoryBinding((LinearLayout) root, backButton, dateText, filterButton, tabLayout, viewPager);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
