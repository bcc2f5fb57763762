/*
 * Holds a notification row's binding so that the adapter can set its text on bind.
 */
package app.calendar;

import android.widget.LinearLayout;

import app.ui.binding.ToggleRootBinding;

import recycler.RecyclerViewHolder;

public final class NotificationViewHolder extends RecyclerViewHolder {
    public final ToggleRootBinding binding;

    public NotificationViewHolder(ToggleRootBinding toggleRootBinding) {
        // The binding's root group, cast to LinearLayout, is the row view.
        super((LinearLayout) toggleRootBinding.rootGroup);
        this.binding = toggleRootBinding;
    }
}
