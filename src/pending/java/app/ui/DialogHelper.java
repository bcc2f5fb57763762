/*
 * One class that serves several unrelated roles, chosen by what the constructor stores in payload
 * and flags. A Context builds DialogParams, with flags holding the theme, for create and show. A
 * CompressFormat with a quality drives transform, which turns a bitmap resource into bytes. An int
 * array with a bit mask backs setSlot and getExtra, and a BottomSheetBehavior backs onClick. Each
 * method casts payload to the type it needs, so a mismatched payload makes that cast throw
 * ClassCastException.
 */
package app.ui;

import accessibility.ViewCommand;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import bytes.ByteArrayResource;

import checks.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import content.ContentItem;

import dialog.DialogController;
import dialog.DialogItemAdapter;
import dialog.DialogItemClickListener;
import dialog.DialogParams;
import dialog.ThemedAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import keys.DialogKeyListener;

import loading.LoadOptions;

import resource.ResourceHolder;

import transcode.Transcoder;

public class DialogHelper implements Transcoder, ViewCommand {
    /**
     * Its meaning depends on the role: JPEG quality, theme id, or a bit mask of filled slots.
     */
    public int flags;
    public final Object payload;


    public DialogHelper(ArrayList arrayList) {
        this.flags = 0;
        this.payload = arrayList;
    }

    // Kind 5 sets up JPEG compression at quality 100, kind 6 a table of ten int slots.
    public DialogHelper(int kind) {
        switch (kind) {
            case 5:
                {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    this.payload = compressFormat;
                    this.flags = 100;
                    return;
                }
            case 6:
                this.payload = new int[10];
                return;
            default:
                this.flags = 1;
                // Any other kind leaves flags at 1 with a one-element list holding null.
                this.payload = Collections.singletonList((Object) null);
                return;
        }
    }

    public DialogHelper(int flags, Serializable serializable) {
        this.flags = flags;
        this.payload = serializable;
    }

    public DialogHelper(ContentItem item, int flags) {
        Preconditions.checkNotNull(item);
        this.payload = item;
        this.flags = flags;
    }

    public DialogHelper(Context context) {
        // The theme is resolved here with 0 and again in the two-argument constructor, and flags
        // keeps the id resolved here.
        this(context, ThemedAlertDialog.resolveTheme(context, 0));
    }

    public DialogHelper(Context context, int themeResId) {
        DialogParams params = new DialogParams(new ContextThemeWrapper(context, ThemedAlertDialog.resolveTheme(context, themeResId)));
        this.payload = params;
        // flags stores the id as passed, while the wrapper context uses the resolved theme; create
        // reuses flags as the dialog's theme.
        this.flags = themeResId;
    }

    public ThemedAlertDialog create() {
        // Each call builds a fresh dialog from the current params, so only payloads from the
        // Context constructors work here.
        ThemedAlertDialog dialog = new ThemedAlertDialog(((DialogParams) this.payload).context, this.flags);
        DialogParams params = (DialogParams) this.payload;
        View customTitleView = params.customTitleView;
        DialogController controller = dialog.controller;
        // A custom title view takes over the title area, so the title and icon from params are
        // skipped entirely.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    // The controller's field is set either way, but its view is updated only if
                    // the controller already has one.
                    titleView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        String message = params.message;
        if (message != null) {
            controller.message = message;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        CharSequence positiveButtonText = params.positiveButtonText;
        if (positiveButtonText != null) {
            // -1 and -2 are the platform's positive and negative button ids.
            controller.setButton(-1, positiveButtonText, params.positiveButtonListener);
        }
        String negativeButtonText = params.negativeButtonText;
        if (negativeButtonText != null) {
            controller.setButton(-2, negativeButtonText, params.negativeButtonListener);
        }
        // The list is built only when params carry an adapter. Single-choice mode uses the
        // single-choice item layout and sets choice mode 1, which is single selection.
        if (params.adapter != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) params.inflater.inflate(controller.listLayout, null);
            int itemLayout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter adapter = params.adapter;
            controller.adapter = adapter == null ? new DialogItemAdapter(params.context, itemLayout, android.R.id.text1, null) : adapter;
            controller.checkedItem = params.checkedItem;
            if (params.onClickListener != null) {
                // Item clicks are wired only when a click listener is set; without one the list
                // gets no item click listener.
                listView.setOnItemClickListener(new DialogItemClickListener(params, controller));
            }
            if (params.isSingleChoice) {
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }
        View view = params.view;
        if (view != null) {
            controller.view = view;
            controller.viewSpacingSpecified = false;
        }
        dialog.setCancelable(params.cancelable);
        if (params.cancelable) {
            // Outside touches cancel only cancelable dialogs; for other dialogs this setting is
            // left untouched.
            dialog.setCanceledOnTouchOutside(true);
        }
        // Cancel and dismiss listeners are always cleared to null, whatever params hold.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    @Override
    public boolean onClick(View view) {
        ((BottomSheetBehavior) this.payload).B(this.flags);
        return true;
    }

    public int getExtra() {
        // Bit 7 (128) marks slot 7 as set, and 65535 is returned otherwise. For example, after
        // setSlot(7, 42) this returns 42.
        if ((this.flags & 128) != 0) {
            int[] values = (int[]) this.payload;
            return values[7];
        }
        return 65535;
    }

    public void setSlot(int index, int value) {
        // Indices outside 0 to length-1 are ignored and flags stays unchanged. A valid index sets
        // its bit and stores the value, overwriting any earlier one.
        if (index >= 0) {
            int[] values = (int[]) this.payload;
            if (index < values.length) {
                this.flags = (1 << index) | this.flags;
                values[index] = value;
            }
        }
    }


    public void show() {
        create().show();
    }

    @Override
    public ResourceHolder transform(ResourceHolder resource, LoadOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.payload, this.flags, byteArrayOutputStream);
        resource.release();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }


    public DialogHelper(Object obj, int flags) {
        this.payload = obj;
        this.flags = flags;
    }
}
