package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.coroutine.ApprovalViewModel;

import com.nornetia.qram.R;

/**
 * Data binding of fragment_qr_dynamic, the amount keypad of the QR tab (AmountInputFragment,
 * inflated by app.coroutine.FragmentQrBindingInflater). The views are found by id; the amount
 * field shows the view model's formatted amount (viewModel.userAmount) while the binding's
 * lifecycle owner is active.
 */
public class FragmentQrDynamicBinding extends ViewDataBinding {

    /** Read by the inflater before inflating, so this class is initialised first. */
    public static final int INIT_FLAG = 0;

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.edAmount, 1);
        viewIdToIndex.put(R.id.btn0, 2);
        viewIdToIndex.put(R.id.btn1, 3);
        viewIdToIndex.put(R.id.btn2, 4);
        viewIdToIndex.put(R.id.btn3, 5);
        viewIdToIndex.put(R.id.btn4, 6);
        viewIdToIndex.put(R.id.btn5, 7);
        viewIdToIndex.put(R.id.btn6, 8);
        viewIdToIndex.put(R.id.btn7, 9);
        viewIdToIndex.put(R.id.btn8, 10);
        viewIdToIndex.put(R.id.btn9, 11);
        viewIdToIndex.put(R.id.btnBack, 12);
        viewIdToIndex.put(R.id.btnOkay, 13);
    }

    /** The root; messages are shown in a snackbar on it. */
    public final LinearLayout contentView;
    /** The amount typed so far. */
    public final EditText edAmount;
    public final Button btn0;
    public final Button btn1;
    public final Button btn2;
    public final Button btn3;
    public final Button btn4;
    public final Button btn5;
    public final Button btn6;
    public final Button btn7;
    public final Button btn8;
    public final Button btn9;
    /** Deletes the last digit. */
    public final ImageView btnBack;
    public final Button btnOkay;

    /**
     * The amount field and the delete image of an older keypad layout (an image in place of the OK
     * button), set only by the constructor KeypadBinding uses.
     */
    public EditText inputField;
    public ImageView btnDelete;

    public FragmentQrDynamicBinding(View view) {
        this(view, mapBindings(null, view, 14, null, viewIdToIndex));
    }

    private FragmentQrDynamicBinding(View view, Object[] views) {
        super(null, view, 1);
        contentView = (LinearLayout) views[0];
        edAmount = (EditText) views[1];
        btn0 = (Button) views[2];
        btn1 = (Button) views[3];
        btn2 = (Button) views[4];
        btn3 = (Button) views[5];
        btn4 = (Button) views[6];
        btn5 = (Button) views[7];
        btn6 = (Button) views[8];
        btn7 = (Button) views[9];
        btn8 = (Button) views[10];
        btn9 = (Button) views[11];
        btnBack = (ImageView) views[12];
        btnOkay = (Button) views[13];
        contentView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /** For KeypadBinding, the binding of the older keypad layout: it has no OK button and its root is not the snackbar's LinearLayout. */
    protected FragmentQrDynamicBinding(View view, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, ImageView btnBack, ImageView btnDelete, EditText inputField) {
        super(null, view, 1);
        contentView = null;
        edAmount = inputField;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnBack = btnBack;
        btnOkay = null;
        this.btnDelete = btnDelete;
        this.inputField = inputField;
    }

    public static FragmentQrDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_qr_dynamic, parent, attachToParent, null);
    }

    /** The keypad's view model; its userAmount is the text of edAmount. */
    public ApprovalViewModel viewModel;

    /** Set while a variable or an observed value has changed and the views are not rebound yet. */
    private boolean dirty = true;

    public void setViewModel(ApprovalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        LiveData<String> amount = viewModel != null ? viewModel.getUserAmount() : null;
        // Field 0 observes the amount, so each new value rebinds the text.
        updateLiveDataRegistration(0, amount);
        String text = amount != null ? amount.getValue() : null;
        if (viewModel != null && !android.text.TextUtils.equals(edAmount.getText(), text)) {
            edAmount.setText(text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout's one variable is the view model.
        if (value instanceof ApprovalViewModel) {
            setViewModel((ApprovalViewModel) value);
        }
        return true;
    }
}
