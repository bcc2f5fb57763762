package ui.binding

import com.bumptech.glide.load.engine.DiskCacheStrategy as m_2
import com.bumptech.glide.request.RequestOptions as e_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bumptech.glide.RequestManager
import com.nornetia.qram.R

/**
 * Provides utility methods for manipulating Views.
 */
class ViewHelper(
    @JvmField val context: Context,
    @JvmField val requestOptions: e_2,
    @JvmField val requestManager: RequestManager
) {

    companion object {
        /**
         * Sets left, top, right and bottom margins, given in dp.
         */
        @JvmStatic
        fun setMarginsDp(view: View, left: Int, top: Int, right: Int, bottom: Int) {
            // Views whose layout params lack margins are skipped silently, and no exception is
            // thrown.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val displayMetrics = view.context.resources.displayMetrics
                // Each value is converted from dp to pixels, then toInt() cuts off the fraction.
                // At density 2.75, 10 dp is 27.5 px and becomes 27.
                val bottomDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom.toFloat(), displayMetrics).toInt()
                val topDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top.toFloat(), displayMetrics).toInt()
                val rightDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right.toFloat(), displayMetrics).toInt()
                val leftDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left.toFloat(), displayMetrics).toInt()
                (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(leftDp, topDp, rightDp, bottomDp)
                // Changing the margins in place does nothing visible until another layout pass
                // runs.
                view.requestLayout()
            }
        }

        @JvmStatic
        fun disableTextSelection(editText: EditText){
            // With long-press off, no selection starts from it. Any selection mode that still
            // starts goes through the callback.
            editText.isLongClickable = false
            editText.customSelectionActionModeCallback = DisabledSelectionActionModeCallback()
        }
    }

    /** The companion's disableTextSelection, for callers that hold a ViewHelper. */
    @JvmName("disableTextSelectionOf")
    fun disableTextSelection(editText: EditText) = Companion.disableTextSelection(editText)

    @JvmName("setMarginsDpOf")
    fun setMarginsDp(view: View, left: Int, top: Int, right: Int, bottom: Int) = Companion.setMarginsDp(view, left, top, right, bottom)

    /**
     * Displays Keyboard.
     */
    fun showKeyboard(v: EditText) {
        try {
            // Focus comes first because showSoftInput works only on the focused view.
            v.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
            // Failures are recorded and not rethrown, so callers never see an exception from this
            // method.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Hides keyboard.
     */
    fun hideKeyboard(v: EditText) {
        try {
            v.clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The flag value 0 means no special hide conditions.
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Set Bitmap for the image using Glide.
     */
    fun loadBitmap(imageView: ImageView, bitmap: Bitmap) {
        requestManager
                .`as`(Drawable::class.java)
                .load(bitmap)
                .apply(e_2().diskCacheStrategy(m_2.NONE))
                .into(imageView)
    }

    /**
     * Set Drawable for the image using Glide.
     */
    fun loadDrawable(imageView: ImageView, image: Drawable?) {
        try {
            // A null image throws only so that it gets recorded. Nothing is loaded, and the
            // ImageView keeps what it showed before.
            image?.let {
                requestManager
                        .`as`(Drawable::class.java)
                        .load(image)
                        .apply(e_2().diskCacheStrategy(m_2.NONE))
                        .into(imageView)
            } ?: run {
                throw IllegalArgumentException("Image is null")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

        }
    }

    /**
     * Set Drawable for the image using Glide, keeping its original size.
     */
    fun loadDrawableOriginalSize(imageView: ImageView, image: Drawable?) {
        try {
            image?.let {
                requestManager
                        .`as`(Drawable::class.java)
                        .load(image)
                        .apply(e_2().diskCacheStrategy(m_2.NONE))
                        // Int.MIN_VALUE requests the original width and height
                        .override(Int.MIN_VALUE, Int.MIN_VALUE)
                        .dontTransform()
                        .into(imageView)
            } ?: run {
                throw IllegalArgumentException("Image is null")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

        }
    }


    /**
     * Set text to TextView, and if null it will set with default value [R.string.not_available].
     */
    fun setTextOrDefault(textView: TextView, text: String?) {
        // Visibility is set to VISIBLE on every call, so a hidden view shows again, even when it
        // only shows the fallback text.
        if (textView.visibility != View.VISIBLE) {
            textView.visibility = View.VISIBLE
        }
        // Only null falls back; an empty string leaves the view blank.
        textView.text = text ?: context.getString(R.string.not_available)
    }

    /**
     * Shows an error message under a field; the same as [setTextOrDefault].
     */
    fun showError(textView: TextView, text: String?) = setTextOrDefault(textView, text)

    /** Takes the focus off a field (the new-password fields start unfocused). */
    fun clearFocus(v: EditText) = v.clearFocus()

    /** Ends input on a field: the keyboard is hidden and the field loses focus. */
    fun finishInput(v: EditText) = hideKeyboard(v)

    /** Shows image in imageView (the show/hide password toggles). */
    fun setIcon(imageView: ImageView, image: Drawable?) = loadDrawable(imageView, image)

    /** The force-change screen's name for setIcon (its password eye icons). */
    fun setDrawable(imageView: ImageView, image: Drawable?) = loadDrawable(imageView, image)

    /** The change-password screens' name for setIcon (their password eye icons). */
    fun setImage(imageView: ImageView, image: Drawable?) = loadDrawable(imageView, image)

}
