/*
 * Binds a list of outlets into rows for the owner screen. onCreateViewHolder inflates the row
 * layout, checks its views and wraps them in an OutletViewHolder with the adapter's helpers and
 * search key. onBindViewHolder then fills each row's status, highlight, MID, name and NMID and
 * sets its click listener. setItems passes a new list to submitList on the base adapter, which was
 * given outletListDiff as its diff callback.
 */
package app.owner;

import databinding.ItemOutletBinding;

import app.imagecache.UtilityHelper;
import app.outlet.DiffCallbacks;
import ui.binding.ViewHelper;
import kotlin.collections.CollectionsKt;
import strings.StringUtils;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornetia.qram.core.domain.model.response.OutletList;
import com.nornetia.qram.feature.owner.OwnerFragment;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public final class OwnerOutletAdapter extends RecyclerAdapter {
    public final OwnerFragment fragment;
    public final String searchKey;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;

    /**
     * utilityHelper and viewHelper must be non-null; fragment and searchKey are stored without any
     * check.
     */
    public OwnerOutletAdapter(OwnerFragment fragment, UtilityHelper utilityHelper, String searchKey, ViewHelper viewHelper) {
        super(DiffCallbacks.outletListDiff);
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        this.fragment = fragment;
        this.utilityHelper = utilityHelper;
        this.searchKey = searchKey;
        this.viewHelper = viewHelper;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        OutletViewHolder holder = (OutletViewHolder) recyclerViewHolder;
        OutletList outlet = (OutletList) getItem(i);
        Intrinsics.checkNotNull(outlet);
        ViewHelper holderViewHelper = holder.viewHelper;
        UtilityHelper holderUtilityHelper = holder.utilityHelper;
        ItemOutletBinding binding = holder.binding;
        // The status string picks a text colour and a label. Statuses 2 to 5 share one colour but
        // have distinct labels. A status outside 0 to 5 leaves tvStatus unchanged, which on a
        // recycled row still shows the previous outlet's status. A null status throws
        // NullPointerException from the string switch.
        switch (outlet.getStatus()) {
            case "0": {
                TextView statusView = binding.tvStatus;
                statusView.setTextColor(statusView.getContext().getColor(2131099903));
                TextView statusLabel = binding.tvStatus;
                statusLabel.setText(statusLabel.getContext().getString(2131951957));
                break;
            }
            case "1": {
                TextView statusView = binding.tvStatus;
                statusView.setTextColor(statusView.getContext().getColor(2131099684));
                TextView statusLabel = binding.tvStatus;
                statusLabel.setText(statusLabel.getContext().getString(2131951958));
                break;
            }
            case "2": {
                TextView statusView = binding.tvStatus;
                statusView.setTextColor(statusView.getContext().getColor(2131099877));
                TextView statusLabel = binding.tvStatus;
                statusLabel.setText(statusLabel.getContext().getString(2131951959));
                break;
            }
            case "3": {
                TextView statusView = binding.tvStatus;
                statusView.setTextColor(statusView.getContext().getColor(2131099877));
                TextView statusLabel = binding.tvStatus;
                statusLabel.setText(statusLabel.getContext().getString(2131951960));
                break;
            }
            case "4": {
                TextView statusView = binding.tvStatus;
                statusView.setTextColor(statusView.getContext().getColor(2131099877));
                TextView statusLabel = binding.tvStatus;
                statusLabel.setText(statusLabel.getContext().getString(2131951961));
                break;
            }
            case "5": {
                TextView statusView = binding.tvStatus;
                statusView.setTextColor(statusView.getContext().getColor(2131099877));
                TextView statusLabel = binding.tvStatus;
                statusLabel.setText(statusLabel.getContext().getString(2131951962));
                break;
            }
            default:
                break;
        }
        // A row is highlighted when its outlet name equals the holder's selectedName. The
        // comparison is null-safe, so two null names also count as a match. The two branches below
        // differ only in the background and icon drawables.
        boolean isSelected = Intrinsics.areEqual(outlet.getName(), holder.selectedName);
        String nmidFallback = "-";
        String midFallback = "-";
        if (isSelected) {
            View layout = binding.layoutItem;
            UtilityHelper helperImpl = holderUtilityHelper;
            layout.setBackground(helperImpl.getDrawable(2131230812));
            holderViewHelper.setIcon(binding.ivIcon, helperImpl.getDrawable(2131230883));
            String midApps = outlet.getMidApps();
            // A missing MID becomes "-" before it is split, while a missing NMID skips splitting
            // and shows "-" directly.
            String mid = midApps != null ? midApps : midFallback;
            // The MID is split into groups by StringUtils.splitGroups and rejoined with " - "
            // between groups. A limit of -1 means no group is cut off, so the "..." marker never
            // appears.
            binding.tvMid.setText("MID : " + CollectionsKt.joinToString(StringUtils.splitGroups(mid), " - ", "", "", -1, "...", null));
            binding.tvName.setText(outlet.getName());
            TextView nmidView = binding.tvNmid;
            String midNasional = outlet.getMidNasional();
            nmidView.setText("NMID : "
                    + (midNasional != null ? CollectionsKt.joinToString(StringUtils.splitGroups(midNasional), " - ", "", "", -1, "...", null) : nmidFallback));
        } else {
            View layout = binding.layoutItem;
            UtilityHelper helperImpl = holderUtilityHelper;
            layout.setBackground(helperImpl.getDrawable(2131230813));
            holderViewHelper.setIcon(binding.ivIcon, helperImpl.getDrawable(2131230896));
            String midApps = outlet.getMidApps();
            String mid = midApps != null ? midApps : midFallback;
            binding.tvMid.setText("MID : " + CollectionsKt.joinToString(StringUtils.splitGroups(mid), " - ", "", "", -1, "...", null));
            binding.tvName.setText(outlet.getName());
            TextView nmidView = binding.tvNmid;
            String midNasional = outlet.getMidNasional();
            nmidView.setText("NMID : "
                    + (midNasional != null ? CollectionsKt.joinToString(StringUtils.splitGroups(midNasional), " - ", "", "", -1, "...", null) : nmidFallback));
        }
        // A new listener is set on every bind, so a recycled row never keeps the click target of
        // the outlet it showed before.
        holder.itemView.setOnClickListener(new QrPayClickListener(this, outlet, 5));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The row is inflated without attaching, because the RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558501, viewGroup, false);
        // As in the owner binding, id tracks the view being checked, so the exception names the
        // first missing child. The root LinearLayout serves both as the binding root and as the
        // item layout whose background changes with selection.
        int id = 2131362201;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362201);
        if (icon != null) {
            LinearLayout layout = (LinearLayout) view;
            id = 2131362575;
            TextView midView = (TextView) ViewBindings.findChildViewById(view, 2131362575);
            if (midView != null) {
                id = 2131362576;
                TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131362576);
                if (nameView != null) {
                    id = 2131362577;
                    TextView nmidView = (TextView) ViewBindings.findChildViewById(view, 2131362577);
                    if (nmidView != null) {
                        id = 2131362578;
                        TextView statusView = (TextView) ViewBindings.findChildViewById(view, 2131362578);
                        if (statusView != null) {
                            ItemOutletBinding binding = new ItemOutletBinding(layout, icon, layout, midView, nameView, nmidView, statusView);
                            return new OutletViewHolder(binding, this.utilityHelper, this.searchKey, this.viewHelper);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Shows the given outlets, diffed against the rows shown now. */
    public final void setItems(java.util.List<OutletList> items) {
        submitList((java.util.List) items);
    }
}
