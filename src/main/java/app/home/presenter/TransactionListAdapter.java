/*
 * Shows transaction rows for the home screen through a RecyclerAdapter and opens a transaction's
 * detail when its row is tapped. Pages are appended by copying the current rows, adding the new
 * page and submitting the copy, so earlier rows keep their positions. Each bound row shows the
 * issuer, the reference number in groups of four, the time part of the timestamp, a status and an
 * amount coloured by that status. Status and amount formatting go through the UtilityHelper that
 * the adapter passes to every holder.
 */
package app.home.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PanelBinding;
import android.os.Bundle;
import androidx.navigation.Navigation;
import com.google.gson.Gson;
import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue;
import home.HomeViewModel;
import java.util.ArrayList;
import app.outlet.DiffCallbacks;
import app.imagecache.UtilityHelper;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.nornetia.qram.core.domain.model.response.TransactionList;
import com.nornetia.qram.feature.home.HomeFragment;

import java.util.List;

public final class TransactionListAdapter
		extends RecyclerAdapter {

	public final HomeFragment fragment;

	public final UtilityHelper utilHelper;

	public TransactionListAdapter(HomeFragment fragment, UtilityHelper utilHelper) {
		super(DiffCallbacks.transactionDiff);
		this.fragment = fragment;
		this.utilHelper = utilHelper;
	}

	/** The home screen's list: rows are added page by page with addItems. */
	public TransactionListAdapter(HomeViewModel viewModel) {
		// fragment stays null on this path; binding and openDetail use only utilHelper.
		this(null, viewModel.getUtilityHelper());
	}

	/** Appends one loaded page after the rows already shown. */
	public final void addItems(List items) {
		// The submitted list is a new object holding the old rows followed by items in their given
		// order; an empty items list resubmits the same rows.
		List<Object> rows = new ArrayList<>(getCurrentList());
		rows.addAll(items);
		submitList(rows);
	}

	/** Rows loaded so far (all pages). */
	public final int getTotalItems() {
		return getItemCount();
	}

	/**
	 * Opens the row's transaction detail: the transaction as a TransactionDetailNavigationValue
	 * JSON under "passedData".
	 */
	private void openDetail(View view, TransactionList data) {
		TransactionDetailNavigationValue value = new TransactionDetailNavigationValue(data.getTransactionID(),
				data.getReferenceNumber(), utilHelper.getStatus(data), data.getCustomerPan(), data.getAmountTotal());
		Bundle args = new Bundle();
		args.putString("passedData", new Gson().toJson(value));
		Navigation.findNavController(view).navigate(R.id.transactionDetailFragment, args);
	}

	@Override
	public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
		HomeViewHolder holder = (HomeViewHolder) viewHolder;
		TransactionList data = (TransactionList) getItem(position);

		PanelBinding binding = holder.binding;

		// The timestamp is split on single spaces and index 1 is shown below, so it must contain
		// at least one space, as in a date followed by a time; otherwise get(1) throws.
		List dateSplit = StringsKt.split(data.getTransactionDateTime(),
				new String[]{" "}, false, 0);

		// The reference number is cut into chunks of four joined by " - ", so "12345678" is shown
		// as "Pay Ref:1234 - 5678".
		final TextView textView = binding.titleView;
		
		
		((TextView) binding.firstView).setText(data.getIssuerName());

		((TextView) binding.secondView).setText("Pay Ref:"
				+ String.join(" - ", StringsKt.chunked(data.getReferenceNumber(), 4)));

		UtilityHelper mutilHelper = holder.utilityHelper;
		String status = mutilHelper.getStatus(data);
		View root = (ConstraintLayout) binding.root;

		// The first two status strings share one colour, the third gets another, and every other
		// status falls back to a third colour; getStatus is called again for each comparison.
		if (Intrinsics.areEqual(status, root.getContext().getString(2131952082))
				|| Intrinsics.areEqual(mutilHelper.getStatus(data), root.getContext().getString(2131952024))) {
			textView.setTextColor(textView.getContext().getColor(2131099684));
		} else if (Intrinsics.areEqual(mutilHelper.getStatus(data), root.getContext().getString(2131952080))) {
			textView.setTextColor(textView.getContext().getColor(2131099877));
		} else {
			textView.setTextColor(textView.getContext().getColor(2131099903));
		}

		((TextView) binding.fourthView).setText((CharSequence) dateSplit.get(1));
		((TextView) binding.thirdView).setText(mutilHelper.getStatus(data));
		textView.setText("Rp ".concat(mutilHelper.formatCurrency(data.getAmountTotal())));
		
		
		// The listener captures this row's data, so a recycled holder gets a new listener on each
		// bind and opens the row now shown.
		holder.itemView.setOnClickListener(v -> openDetail(v, data));
		
		
	}

	@Override
	public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
		return new HomeViewHolder(
			PanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent),
				utilHelper);
	}
}
