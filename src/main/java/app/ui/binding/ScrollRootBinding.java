/*
 * View binding whose root is a NestedScrollView or a LinearLayout, chosen by the rootKind the
 * caller passes; it also holds two views and a WebView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollRootBinding implements ViewBinding {
    public final int rootKind;
    public final ViewGroup rootGroup;
    public final View topView;
    public final View bottomView;
    public final WebView contentGroup;

    public ScrollRootBinding(ViewGroup rootGroup, View topView,
                             View bottomView, WebView contentGroup, int rootKind) {
        this.rootKind = rootKind;
        this.rootGroup = rootGroup;
        this.topView = topView;
        this.bottomView = bottomView;
        this.contentGroup = contentGroup;
    }

    @Override
    public final View getRoot() {
        // rootKind 0 casts the root to NestedScrollView and any other value casts it to
        // LinearLayout; a root of the wrong type throws ClassCastException here.
        switch (this.rootKind) {
            case 0:
                return (NestedScrollView) this.rootGroup;
            default:
                return (LinearLayout) this.rootGroup;
        }
    }
}
