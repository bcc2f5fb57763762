/*
 * Animatable property whose mode is chosen by the constructor. The no-argument form reads and
 * writes an ImageView's image matrix; the other form moves a Drawable's bounds so its top-left
 * corner lands on a PointF. tempMatrix is scratch storage reused on every call, holding a Matrix
 * in the first mode and a Rect in the second.
 */
package animation;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ImageTransformProperty extends Property {
    // 0: image matrix of an ImageView; otherwise: top-left offset of a Drawable
    public final int mode;
    public Object tempMatrix;

    public ImageTransformProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.mode = 0;
        this.tempMatrix = new Matrix();
    }

    // Drawable offset mode; works through a Rect held in tempMatrix
    public ImageTransformProperty(Class cls, String name) {
        super(cls, name);
        this.mode = 1;
        this.tempMatrix = new Rect();
    }

    @Override
    @NonNull
    public final Object get(@NonNull Object target) {
        switch (this.mode) {
            case 0: {
                ImageView imageView = (ImageView) target;
                Matrix matrix = (Matrix) this.tempMatrix;
                // The same Matrix instance is returned on every get, so a caller holding it sees
                // its contents overwritten by the next get.
                matrix.set(imageView.getImageMatrix());
                return matrix;
            }
            default: {
                Drawable drawable = (Drawable) target;
                Rect bounds = (Rect) this.tempMatrix;
                drawable.copyBounds(bounds);
                return new PointF(bounds.left, bounds.top);
            }
        }
    }

    @Override
    public final void set(@NonNull Object target, @NonNull Object value) {
        switch (this.mode) {
            case 0:
                ((ImageView) target).setImageMatrix((Matrix) value);
                return;
            default: {
                Drawable drawable = (Drawable) target;
                PointF point = (PointF) value;
                Rect bounds = (Rect) this.tempMatrix;
                drawable.copyBounds(bounds);
                // Width and height are kept. For example, bounds (10,20,110,70) with point
                // (5.6,3.2) round to (6,3) and become (6,3,106,53).
                bounds.offsetTo(Math.round(point.x), Math.round(point.y));
                drawable.setBounds(bounds);
                return;
            }
        }
    }
}
