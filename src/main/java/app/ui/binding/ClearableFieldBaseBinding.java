package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nornetia.qram.R;

/**
 * Data binding of fragment_refund_approval_second_step (the supervisor password of a refund): the
 * password field with its clear icon and show-password icon, the error line and the buttons. The
 * clear icon shows only while the field holds text.
 */
public class ClearableFieldBaseBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.toolbarUp, 1);
        viewIdToIndex.put(R.id.tvClose, 2);
        viewIdToIndex.put(R.id.etApprovalPassword, 3);
        viewIdToIndex.put(R.id.ivClearApprovalPassword, 4);
        viewIdToIndex.put(R.id.ivToggleApprovalPassword, 5);
        viewIdToIndex.put(R.id.tvErrorEditText, 6);
        viewIdToIndex.put(R.id.btnApprovalSubmit, 7);
    }

    public final ImageView ivUp;
    public final TextView tvClose;
    public final EditText inputField;
    /** The clear icon (ivClearEt); the text handlers call it firstIcon. */
    public final ImageView ivClearEt;
    public final ImageView firstIcon;
    /** Shows the password while pressed. */
    public final ImageView secondIcon;
    /** The error line under the field (tvErrorEditText); the submit handler calls it helperText. */
    public final TextView tvErrorEditText;
    public final TextView helperText;
    public final LinearLayout btnLogin;

    /** The second step's view model (telviro.ApprovalSecondStepViewModel). */
    private Object viewModel;

    public ClearableFieldBaseBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIdToIndex));
    }

    private ClearableFieldBaseBinding(View view, Object[] views) {
        super(null, view, 0);
        ivUp = (ImageView) views[1];
        tvClose = (TextView) views[2];
        inputField = (EditText) views[3];
        ivClearEt = (ImageView) views[4];
        firstIcon = ivClearEt;
        secondIcon = (ImageView) views[5];
        tvErrorEditText = (TextView) views[6];
        helperText = tvErrorEditText;
        btnLogin = (LinearLayout) views[7];
        ((View) views[0]).setTag(null);
        setRootTag(view);
        inputField.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                ivClearEt.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        invalidateAll();
    }

    public static ClearableFieldBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ClearableFieldBaseBinding) telviro.BindingInflater.INFLATE.invoke(inflater, parent, attachToParent);
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        setViewModel(value);
        return true;
    }
}
