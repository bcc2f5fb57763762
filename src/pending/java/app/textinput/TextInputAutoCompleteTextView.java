/*
 * Auto-complete text view for use inside a TextInputLayout, keeping a second popup list that
 * replaces the standard drop-down while touch exploration is on. The constructor applies theme and
 * styled attributes and clears the key listener when the input type attribute is 0. It also sets
 * up that popup as a modal, focusable list anchored to this view, with its own item click
 * listener. setAdapter keeps the popup's adapter in step with the view's. Under an AT_MOST width
 * spec, onMeasure widens the view to fit the widest of up to 15 adapter items plus popup padding
 * and the end icon. getHint and onAttachedToWindow defer to the nearest TextInputLayout ancestor.
 */
package app.textinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Adapter;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import compat.EmulatorChecker;
import compat.TintedAutoCompleteTextView;
import resource.ResourceUtils;
import styleable.StyleableAttrs;
import theme.ThemeEnforcement;

public final class TextInputAutoCompleteTextView extends TintedAutoCompleteTextView {
    public final AccessibilityManager accessibilityManager;
    public final Rect tempRect = new Rect();
    public final EmulatorChecker popup;

    public TextInputAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The context is wrapped before super so the view is built with the themed context, which
        // getContext returns below.
        super(ThemeEnforcement.wrap(context, attrs, 2130968638, 0), attrs);
        Context themedContext = getContext();
        int[] textAppearanceIndices = new int[0];
        TypedArray array = ResourceUtils.obtainStyledAttributes(themedContext, attrs,
                StyleableAttrs.materialAutoCompleteTextView, 2130968638, 2132017683, textAppearanceIndices);
        // An input type of 0 makes the field non-editable
        if (array.hasValue(0) && array.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        // Can be null; showDropDown checks it before use.
        accessibilityManager = (AccessibilityManager) themedContext.getSystemService("accessibility");
        popup = new EmulatorChecker(themedContext, null, 2130969185, 0);
        popup.modal = true;
        popup.popupWindow.setFocusable(true);
        popup.anchorView = this;
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
        popup.popupWindow.setInputMethodMode(2);
        // Copies whatever adapter is set at this point; setAdapter keeps the popup updated
        // afterwards.
        popup.setAdapter(getAdapter());
        popup.itemClickListener = new DropDownItemClickListener(this, 0);
        // Recycled only after every attribute has been read.
        array.recycle();
    }

    public static void applySelection(TextInputAutoCompleteTextView view, Object selectedItem) {
        // The false filter flag sets the chosen text without running the filter again.
        view.setText(view.convertSelectionToString(selectedItem), false);
    }

    @Override
    public final void showDropDown() {
        AccessibilityManager manager = this.accessibilityManager;
        // With touch exploration on, the modal popup is shown instead of the platform drop-down.
        if (manager != null && manager.isTouchExplorationEnabled()) {
            this.popup.show();
            return;
        }
        super.showDropDown();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST; exact and unspecified widths keep the width
        // measured by super.
        if (MeasureSpec.getMode(widthMeasureSpec) == Integer.MIN_VALUE) {
            int measuredWidth = this.getMeasuredWidth();
            Adapter adapter = this.getAdapter();
            TextInputLayout layout = this.getTextInputLayout();
            int contentWidth = 0;
            if (adapter != null && layout != null) {
                // Mode 0 is UNSPECIFIED, so items report their natural size.
                int widthSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), 0);
                int heightSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), 0);
                EmulatorChecker popup = this.popup;
                // Measure at most 15 items around the current selection
                int start = Math.max(0,
                        !popup.popupWindow.isShowing() ? -1 : popup.dropDownList.getSelectedItemPosition());
                int end = Math.min(adapter.getCount(), start + 15);
                int itemType = 0;
                View itemView = null;
                int maxWidth = 0;

                for (int position = Math.max(0, end - 15); position < end; ++position) {
                    int positionType = adapter.getItemViewType(position);
                    // The previous view is reused only while view types match, because a recycled
                    // view must be of the type the adapter expects.
                    if (positionType != itemType) {
                        itemView = null;
                        itemType = positionType;
                    }

                    itemView = adapter.getView(position, itemView, layout);
                    if (itemView.getLayoutParams() == null) {
                        // Wrap-content params (-2) are added so items without params can be
                        // measured.
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    }

                    itemView.measure(widthSpec, heightSpec);
                    maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
                }

                Drawable background = popup.popupWindow.getBackground();
                if (background != null) {
                    background.getPadding(this.tempRect);
                    // Popup background padding on both sides is added to the widest item.
                    maxWidth += this.tempRect.left + this.tempRect.right;
                }

                // End icon width is added so the widest item and the icon fit together.
                contentWidth = layout.getEndIconView().getMeasuredWidth() + maxWidth;
            }

            // Width is the larger of the measured and content widths, capped at the spec size;
            // e.g. measured 200, content 260 and limit 240 give 240.
            this.setMeasuredDimension(Math.min(Math.max(measuredWidth, contentWidth), MeasureSpec.getSize(widthMeasureSpec)), this.getMeasuredHeight());
        }

    }

    public final TextInputLayout getTextInputLayout() {
        // Walks every ancestor, so wrapper views may sit between this view and the layout; returns
        // null outside any TextInputLayout.
        for (ViewParent parent = this.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }

        return null;
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout layout = this.getTextInputLayout();
        // The layout's hint is used while the layout has hints enabled; otherwise the view's own
        // hint.
        return layout != null && layout.isHintEnabled() ? layout.getHint() : super.getHint();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout layout = this.getTextInputLayout();
        // Applies only for one manufacturer, matched in lower case through Build.MANUFACTURER, and
        // only when the view's own hint is null.
        if (layout != null && layout.isHintEnabled() && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            this.setHint("");
        }

    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Passes getAdapter rather than the argument, so the popup receives what super actually
        // stored.
        this.popup.setAdapter(this.getAdapter());
    }
}
