/*
 * Holds the main activity's root and three child views. inflate always inflates detached and adds
 * the view to the parent afterwards if asked. Both inflate paths end in bind, which builds the
 * holder from a view that already exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nornetia.qram.R;

/**
 * Binding of activity_main: the navigation host (contentGroup), the bottom navigation bar
 * (topView) and the centre home button (bottomView).
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FragmentContainerView contentGroup;
    public final BottomNavigationView topView;
    public final FloatingActionButton bottomView;

    public ActivityMainBinding(ConstraintLayout root, FragmentContainerView contentGroup,
                               BottomNavigationView topView, FloatingActionButton bottomView) {
        this.root = root;
        this.contentGroup = contentGroup;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Passes a null parent and false, so the view is never attached.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the parent must not be null, since addView is called on it.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The view itself must be a ConstraintLayout or the cast throws. A child id missing from the
     * layout makes findViewById return null and leaves that field null.
     */
    public static ActivityMainBinding bind(View view) {
        return new ActivityMainBinding((ConstraintLayout) view,
                (FragmentContainerView) view.findViewById(R.id.content_group),
                (BottomNavigationView) view.findViewById(R.id.top_view),
                (FloatingActionButton) view.findViewById(R.id.bottom_view));
    }
}
