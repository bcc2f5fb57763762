/*
 * Continuation for ReceiptHelper.captureScreenshot that keeps its bitmap, file, result and label
 * between suspensions.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageSaveContinuation extends ContinuationImpl {
    // Values kept across suspension points of the resumed call.
    public Object state;
    public Bitmap bitmap;
    public File file;
    public Object result;
    public int label;
    public final ReceiptHelper helper;

    public ImageSaveContinuation(ReceiptHelper receiptHelper, Continuation continuation) {
        super(continuation);
        this.helper = receiptHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the top bit of label marks this continuation as resuming. captureScreenshot is
        // re-entered with null and zero arguments, so its progress has to come from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.helper.captureScreenshot(null, 0, 0, this);
    }
}
