package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import request.Request;
import request.SizeAwareRequest;

/**
 * Load target: receives start, ready, failed and cleared callbacks, holds its request and accepts
 * size callbacks.
 */
public interface Target extends LifecycleListener {
    void addSizeCallback(SizeAwareRequest callback);

    Request getRequest();

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object resource);

    void removeSizeCallback(SizeAwareRequest callback);

    void setRequest(Request request);
}
