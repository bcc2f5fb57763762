/*
 * View binding whose root is a FrameLayout when rootKind is 0 and a LinearLayout otherwise, plus
 * one content view.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ToggleRootBinding implements ViewBinding {
    public final int rootKind;
    public final ViewGroup rootGroup;
    public final View contentView;

    /**
     * The argument order differs from the field order: rootKind comes first, then the content
     * view, then the root.
     */
    public ToggleRootBinding(int rootKind, View contentView, ViewGroup rootGroup) {
        this.rootKind = rootKind;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        switch (this.rootKind) {
            case 0:
                return (FrameLayout) this.rootGroup;
            default:
                return (LinearLayout) this.rootGroup;
        }
    }
}
