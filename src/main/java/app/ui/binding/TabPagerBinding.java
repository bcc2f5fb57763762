/*
 * View binding for a LinearLayout screen with two icons, an action button, a TabLayout and a
 * ViewPager, all passed in by the caller and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageButton actionButton;
    public final TabLayout tabLayout;
    public final ViewPager pager;

    /**
     * Stores references only; the TabLayout and ViewPager are not linked to each other here.
     */
    public TabPagerBinding(LinearLayout rootView, ImageView firstIcon,
                           ImageView secondIcon, ImageButton actionButton,
                           TabLayout tabLayout, ViewPager pager) {
        this.root = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.actionButton = actionButton;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
