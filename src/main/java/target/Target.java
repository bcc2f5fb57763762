/*
 * Declares what a load target must offer: lifecycle callbacks inherited from Glide's
 * LifecycleListener, start, fail, clear and ready notifications with a drawable or the resource,
 * registration of size callbacks, and storage of its Request.
 */
package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface Target extends LifecycleListener {
    void addSizeCallback(SizeReadyCallback callback);

    Request getRequest();

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object resource);

    void removeSizeCallback(SizeReadyCallback callback);

    void setRequest(Request request);
}
