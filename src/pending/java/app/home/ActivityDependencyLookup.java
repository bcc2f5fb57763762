package app.home;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.Gson;

import t5.a_2;

import u5.i_2;
import u5.j_2;
import u5.s_2;

/**
 * Supplies activity-level objects on demand, chosen by variant: 0 the ViewModelStore, 1 the
 * activity's d() result, 2 the default factory, any other the Gson from c_2.r(fragment).
 */
public final class ActivityDependencyLookup extends j_2 implements a_2 {
    public final int variant;
    public final NotificationListFragment fragment;

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0: {
                // requireActivity() throws when the fragment is not attached, so c() must only run
                // while it is attached.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                i_2.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 1:
                return this.fragment.requireActivity().d();
            case 2: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                i_2.e(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            default:
                return com.bumptech.glide.c_2.r(this.fragment).a(null, null, s_2.a(Gson.class));
        }
    }

    public ActivityDependencyLookup(NotificationListFragment notificationListFragment, int variant) {
        this.variant = variant;
        this.fragment = notificationListFragment;
        super(0);
    }
}
