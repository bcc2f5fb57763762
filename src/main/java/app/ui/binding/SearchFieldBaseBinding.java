package app.ui.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.nornetia.qram.R;

import F4.ApprovalFirstStepViewModel;

/**
 * Data binding of fragment_refund_approval_first_step (the supervisor user id of a refund). The
 * field is bound both ways to the view model's dataLiveData, and the clear icon shows only while
 * the field holds text.
 */
public class SearchFieldBaseBinding extends ViewDataBinding {

    /** Read by the inflater before inflating, so this class is initialised first. */
    public static final int DEFAULT_INDEX = 0;

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.toolbarUp, 1);
        viewIdToIndex.put(R.id.tvClose, 2);
        viewIdToIndex.put(R.id.etApprovalUserId, 3);
        viewIdToIndex.put(R.id.ivClearApprovalUserId, 4);
        viewIdToIndex.put(R.id.tvErrorEditText, 5);
        viewIdToIndex.put(R.id.btnApprovalNext, 6);
    }

    public final ImageView ivUp;
    public final TextView tvClose;
    public final EditText inputField;
    /** The clear icon (ivClearEt); the text handlers call it startIcon. */
    public final ImageView ivClearEt;
    public final ImageView startIcon;
    /** The error line under the field (errorMessageText); the text handlers call it helperText. */
    public final TextView errorMessageText;
    public final TextView helperText;
    public final LinearLayout btnLogin;

    private ApprovalFirstStepViewModel viewModel;

    public SearchFieldBaseBinding(View view) {
        this(view, mapBindings(null, view, 7, null, viewIdToIndex));
    }

    private SearchFieldBaseBinding(View view, Object[] views) {
        super(null, view, 0);
        ivUp = (ImageView) views[1];
        tvClose = (TextView) views[2];
        inputField = (EditText) views[3];
        ivClearEt = (ImageView) views[4];
        startIcon = ivClearEt;
        errorMessageText = (TextView) views[5];
        helperText = errorMessageText;
        btnLogin = (LinearLayout) views[6];
        ((View) views[0]).setTag(null);
        setRootTag(view);
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClearEt.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (viewModel != null && !s.toString().equals(viewModel.dataLiveData.getValue())) {
                    viewModel.dataLiveData.setValue(s.toString());
                }
            }
        });
        invalidateAll();
    }

    public static SearchFieldBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (SearchFieldBaseBinding) F4.FirstStepBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    public ApprovalFirstStepViewModel getViewModel() {
        return viewModel;
    }

    /** Binds the field to the view model; values set in dataLiveData show in the field. */
    public void setViewModel(ApprovalFirstStepViewModel viewModel) {
        this.viewModel = viewModel;
        LifecycleOwner owner = getLifecycleOwner();
        if (viewModel != null && owner != null) {
            viewModel.dataLiveData.observe(owner, new Observer<String>() {
                @Override
                public void onChanged(String value) {
                    String text = value == null ? "" : value;
                    if (!text.equals(inputField.getText().toString())) {
                        inputField.setText(text);
                    }
                }
            });
        }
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
        if (value instanceof ApprovalFirstStepViewModel) {
            setViewModel((ApprovalFirstStepViewModel) value);
        }
        return true;
    }
}
