package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornetia.qram.R;

/**
 * The transaction detail screen's binding as FragmentDetailTransaction reads it (back button,
 * title, status block); it is the receipt binding the result collector casts it to.
 */
public final class TransactionDetailBinding extends app.ui.binding.TransactionDetailBinding {

    public final ImageButton btnBack;

    public final TextView tvTitle;

    public final LinearLayout layoutStatus;

    private TransactionDetailBinding(View root) {
        super(root);
        this.btnBack = find(root, R.id.txDetail_btnBackDetail);
        this.tvTitle = find(root, R.id.tvToolbarTitle);
        this.layoutStatus = find(root, R.id.txDetail_layoutStatus);
    }

    public static TransactionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_detail_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TransactionDetailBinding(root);
    }
}
