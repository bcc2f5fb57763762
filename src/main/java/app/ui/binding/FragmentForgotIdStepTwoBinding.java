/*
 * Finds the views of the phone-number keypad step and keeps them as fields; the layout has no
 * bound expressions or variables. mapBindings fills a seventeen-slot array, with the root in slot
 * 0 and the sixteen id'd views in slots 1 to 16 per viewIdToIndex. The binding-cycle overrides do
 * nothing beyond satisfying ViewDataBinding, so the screen's code must drive every view itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nornetia.qram.R;

/**
 * Data binding of fragment_forgot_id_step_two (the phone-number keypad). The layout binds no
 * expressions; the views are found by id.
 */
public class FragmentForgotIdStepTwoBinding extends ViewDataBinding {

    /** Read by the inflater before inflating, so this class is initialised first. */
    public static final int INIT_MARKER = 0;

    /**
     * The indices must line up with the casts in the private constructor. The count of 17 given to
     * mapBindings is the highest index plus one.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.toolbarUp, 1);
        viewIdToIndex.put(R.id.tvClose, 2);
        viewIdToIndex.put(R.id.etPhoneNumber, 3);
        viewIdToIndex.put(R.id.tvErrorEditText, 4);
        viewIdToIndex.put(R.id.btn0, 5);
        viewIdToIndex.put(R.id.btn1, 6);
        viewIdToIndex.put(R.id.btn2, 7);
        viewIdToIndex.put(R.id.btn3, 8);
        viewIdToIndex.put(R.id.btn4, 9);
        viewIdToIndex.put(R.id.btn5, 10);
        viewIdToIndex.put(R.id.btn6, 11);
        viewIdToIndex.put(R.id.btn7, 12);
        viewIdToIndex.put(R.id.btn8, 13);
        viewIdToIndex.put(R.id.btn9, 14);
        viewIdToIndex.put(R.id.btnBack, 15);
        viewIdToIndex.put(R.id.btnOkay, 16);
    }

    public final ImageView ivUp;
    public final TextView tvClose;
    public final EditText etPhoneNumber;
    public final TextView tvErrorEditText;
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

    public FragmentForgotIdStepTwoBinding(View view) {
        this(view, mapBindings(null, view, 17, null, viewIdToIndex));
    }

    private FragmentForgotIdStepTwoBinding(View view, Object[] views) {
        // Zero observer slots: nothing here is observed, so onFieldChange is never given a field
        // to track.
        super(null, view, 0);
        ivUp = (ImageView) views[1];
        tvClose = (TextView) views[2];
        etPhoneNumber = (EditText) views[3];
        tvErrorEditText = (TextView) views[4];
        btn0 = (Button) views[5];
        btn1 = (Button) views[6];
        btn2 = (Button) views[7];
        btn3 = (Button) views[8];
        btn4 = (Button) views[9];
        btn5 = (Button) views[10];
        btn6 = (Button) views[11];
        btn7 = (Button) views[12];
        btn8 = (Button) views[13];
        btn9 = (Button) views[14];
        btnBack = (ImageView) views[15];
        btnOkay = (Button) views[16];
        ((View) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as no state ever becomes dirty.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass, which reaches the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables.
        return true;
    }
}
