/*
 * Binds history_refresh_time, a SwipeRefreshLayout that holds a RecyclerView. inflate passes
 * attachToParent straight to LayoutInflater and looks up the list under the view that call
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The pull-to-refresh transaction list (refresh.RefreshTimeFragment): the SwipeRefreshLayout root
 * (also rootView, where messages are shown) and its list.
 */
public final class FragmentQrBinding implements ViewBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout rootView;
    public final RecyclerView recyclerView;

    public FragmentQrBinding(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        // refreshLayout and rootView are one object under two names, and getRoot returns it.
        this.rootView = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public static FragmentQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.nornetia.qram.R.layout.history_refresh_time, parent, attachToParent);
        // historyRefreshList is searched only under the returned view; if it is absent there,
        // recyclerView is null.
        return new FragmentQrBinding((SwipeRefreshLayout) root,
                (RecyclerView) root.findViewById(com.nornetia.qram.R.id.historyRefreshList));
    }

    @Override
    public View getRoot() {
        return this.refreshLayout;
    }
}
