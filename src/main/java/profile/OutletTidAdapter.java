/*
 * Shows each tid entry of an outlet as a row of two text views: a "TID n" label and the value
 * formatted with " - " separators. Rows are built by inflating a layout and binding its two child
 * text views, and items are compared through the DiffUtil callback passed to the super
 * constructor.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TwoTextBinding;

import com.nornetia.qram.core.domain.model.response.OutletDetailTid;

import strings.StringUtils;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.DiffUtil;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class OutletTidAdapter extends RecyclerAdapter {
    public OutletTidAdapter(DiffUtil.ItemCallback functionN) {
        super(functionN);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        OutletTidViewHolder outletTidViewHolder = (OutletTidViewHolder) recyclerViewHolder;
        OutletDetailTid outletDetailTid = (OutletDetailTid) getItem(i);
        Intrinsics.checkNotNull(outletDetailTid);
        TwoTextBinding twoTextBinding = outletTidViewHolder.binding;
        TextView textView = twoTextBinding.secondText;
        // Rows are numbered from one using the holder's absolute adapter position, so position 0
        // shows "TID 1" and position 4 shows "TID 5".
        int position = outletTidViewHolder.getAbsoluteAdapterPosition();
        textView.setText("TID " + (position + 1));
        // Same formatting as the mid fields on the detail screen: splitToChars pieces joined by "
        // - " with no truncation.
        twoTextBinding.firstText.setText(CollectionsKt.joinToString(StringUtils.splitToChars(outletDetailTid.getTid()), " - ", "", "", -1, "...", null));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false because the RecyclerView adds item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558502, viewGroup, false);
        // i holds the id being looked up, so the exception names the first missing child.
        int i = 2131362619;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362619);
        if (textView != null) {
            i = 2131362620;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362620);
            if (textView2 != null) {
                return new OutletTidViewHolder(new TwoTextBinding((LinearLayout) inflate, textView, textView2, 1));
            }
        }
        // Reached only when a child lookup returned null; the message carries the resource name of
        // that id.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
