/*
 * Static helpers that share no state except the lazily created session UUID. They compare byte
 * ranges and check bounds, and close a Closeable while keeping an earlier failure. They read
 * colors and drawables from styled attributes and resolve an activity's parent from its manifest
 * entry. They also handle coroutine continuations and completion, and push summed ancestor
 * elevation onto shape drawables. closeFinally and runInScope pass throwables on unchanged through
 * the private rethrow helper rather than wrapping them.
 */
package app.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.Closeable;
import java.util.UUID;
import java.util.WeakHashMap;

import checks.FunctionArity;
import checks.NullChecks;
import coroutine.Resumable;
import coroutineimpl.ResumableBase;
import coroutineintrinsics.SuspendMarker;
import crash.CrashReporter;
import elevation.ElevationOverlay;
import functions.Block0;
import functions.Block2;
import hex.HexDigits;
import jobs.FailedResult;
import jobs.JobStates;
import lazy.LazyMode;
import lazy.LazyValue;
import lazy.SynchronizedLazyValue;
import platform.AppContainer;
import scope.ScopedJob;
import shape.CutCorner;
import shape.ElevatedShapeDrawable;
import shape.RoundedCorner;
import shape.ShapeState;
import ui.BaseActivity;
import views.ElevationCompat;
import views.ViewRegistry;
import widget.StyledAttributes;

public abstract class CommonUtils {
    /**
     * Volatile, so a thread that reads it as non-null also sees the complete string that was
     * written inside the lock.
     */
    public static volatile String sessionUuid;

    /**
     * Double-checked locking. The unlocked read skips the lock once the value exists. The second
     * check inside the lock stops two racing threads from each creating a different UUID, so every
     * caller gets the same value.
     */
    public static String getSessionUuid() {
        if (sessionUuid == null) {
            synchronized (CommonUtils.class) {
                if (sessionUuid == null) {
                    sessionUuid = UUID.randomUUID().toString();
                }
            }
        }
        return sessionUuid;
    }

    /**
     * Compares byteCount bytes from each offset and stops at the first mismatch. A byteCount of
     * zero or less returns true. Offsets that run past either array's end throw
     * ArrayIndexOutOfBoundsException from the array read itself.
     */
    public static final boolean rangeEquals(byte[] first, int firstOffset, byte[] second, int secondOffset, int byteCount) {
        NullChecks.checkParameter(first, "");
        NullChecks.checkParameter(second, "");
        for (int index = 0; index < byteCount; index++) {
            if (first[index + firstOffset] != second[index + secondOffset]) {
                return false;
            }
        }
        return true;
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount sets the sign bit when either is negative. Writing size -
        // offset < byteCount avoids adding offset and byteCount, which could overflow. For
        // example, size 10, offset 4, byteCount 7 fails because only 6 bytes remain.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Closes closeable, if there is one. With no cause, a close failure propagates. With a cause,
     * the close failure is passed together with cause to g.b and is not thrown.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable closeError) {
                    kotlin.reflect.g.b(cause, closeError);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void checkToIndex(int toIndex, int size) {
        // Only the upper bound is checked, and toIndex equal to size is allowed: toIndex 5 with
        // size 5 passes, 6 throws.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * cornerFamily 1 gives a CutCorner; 0 and every other value give a RoundedCorner.
     */
    public static kotlin.reflect.g createCornerTreatment(int cornerFamily) {
        if (cornerFamily != 0) {
            if (cornerFamily != 1) {
                return new RoundedCorner();
            }
            return new CutCorner();
        }
        return new RoundedCorner();
    }

    /**
     * First resolves the attribute's resource id through c_2.p. It falls back to the TypedArray's
     * own getColorStateList when the attribute is absent, its id is 0, or c_2.p returns null.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = com.bumptech.glide.c_2.p(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public static ColorStateList getTintColorStateList(Context context, StyledAttributes attributes, int index) {
        // Same lookup order as getColorStateList. hasValue and the id are read from the wrapped
        // TypedArray, but the fallback comes from attributes itself.
        TypedArray array = (TypedArray) attributes.wrapped;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = com.bumptech.glide.c_2.p(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static final CrashReporter getCrashReporter() {
        // Looks the reporter up in the container's component map after checkNotDeleted. A missing
        // registration throws NullPointerException rather than returning null.
        AppContainer app = AppContainer.getInstance();
        app.checkNotDeleted();
        CrashReporter reporter = (CrashReporter) app.components.get(CrashReporter.class);
        if (reporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return reporter;
    }

    /**
     * Same order as the color lookup: resource id through c_2.q first, then the TypedArray's
     * getDrawable.
     */
    public static Drawable getDrawable(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = com.bumptech.glide.c_2.q(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    public static Intent getParentIntent(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        String parentName = getParentActivityName(context, component);
        if (parentName == null) {
            return null;
        }
        ComponentName parent = new ComponentName(component.getPackageName(), parentName);
        // A parent that declares no parent of its own is treated as a root and gets a
        // main-activity intent; otherwise it gets a plain explicit intent.
        if (getParentActivityName(context, parent) == null) {
            return Intent.makeMainActivity(parent);
        }
        return new Intent().setComponent(parent);
    }

    public static Intent getParentActivityIntent(BaseActivity activity) {
        Intent parentActivityIntent = activity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentName;
        try {
            parentName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // The activity itself must be known to the package manager, so failing to find it is
            // turned into a caller error.
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        ComponentName parent = new ComponentName(activity, parentName);
        try {
            if (getParentActivityName(activity, parent) == null) {
                return Intent.makeMainActivity(parent);
            }
            return new Intent().setComponent(parent);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
            return null;
        }
    }

    public static String getParentActivityName(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        int sdk = Build.VERSION.SDK_INT;
        // The flags passed to getActivityInfo depend on the SDK level, with separate values for 29
        // and up, 24 to 28, and older releases.
        ActivityInfo activityInfo = packageManager.getActivityInfo(component, sdk >= 29 ? 269222528 : sdk >= 24 ? 787072 : 640);
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        // When the attribute is null, the parent is read from meta-data under the support-library
        // key instead.
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A leading dot means the name is relative to the application package.
        if (string.charAt(0) == '.') {
            // For example, package "a.b" with ".Main" gives "a.b.Main"; names without a leading
            // dot are returned as written.
            return context.getPackageName() + string;
        }
        return string;
    }

    public static Resumable intercepted(Resumable continuation) {
        // Only a ResumableBase can supply an intercepted form. Any other continuation, or a base
        // whose intercepted() returns null, is returned unchanged.
        NullChecks.checkParameter(continuation, "<this>");
        ResumableBase base;
        if (continuation instanceof ResumableBase) {
            base = (ResumableBase) continuation;
        } else {
            base = null;
        }
        if (base != null) {
            Resumable<Object> interceptedContinuation = base.intercepted();
            if (interceptedContinuation != null) {
                return interceptedContinuation;
            }
        }
        return continuation;
    }

    public static boolean isLargeFontScale(Context context) {
        // The threshold is inclusive: a font scale of 1.3 counts as large, 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    // Signed values -128..-65 are UTF-8 continuation bytes (0x80..0xBF).
    public static boolean isNotContinuationByte(byte value) {
        // Every other value passes. ASCII 0x41 is 65 and a lead byte such as 0xC3 is -61, and both
        // are greater than -65.
        return value > -65;
    }

    public static LazyValue synchronizedLazy(Block0 initializer) {
        LazyMode[] modes = LazyMode.$VALUES;
        return new SynchronizedLazyValue(initializer);
    }

    public static void setElevation(ViewGroup group, float elevation) {
        Drawable background = group.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            ((ElevatedShapeDrawable) background).setElevation(elevation);
        }
    }

    // Sums the elevations of all ancestor views and stores it on the drawable.
    public static void setParentAbsoluteElevation(View view, ElevatedShapeDrawable drawable) {
        ElevationOverlay overlay = drawable.state.elevationOverlay;
        // Nothing happens unless the drawable's elevation overlay exists and is enabled.
        if (overlay != null && overlay.enabled) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            // Climbs while the parent is a View, so it stops at the view root. Ancestors at
            // elevations 2 and 4 sum to 6.
            for (; parent instanceof View; parent = parent.getParent()) {
                View ancestor = (View) parent;
                WeakHashMap animators = ViewRegistry.animators;
                elevation += ElevationCompat.getElevation(ancestor);
            }
            ShapeState state = drawable.state;
            // updateZ runs only when the stored sum changes, so repeated calls with an unchanged
            // hierarchy do nothing.
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                drawable.updateZ();
            }
        }
    }

    public static void updateParentElevation(ViewGroup group) {
        Drawable background = group.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            setParentAbsoluteElevation(group, (ElevatedShapeDrawable) background);
        }
    }

    /**
     * Runs block with receiver and coroutine, then completes coroutine with the result. A block
     * that throws is turned into a FailedResult, so the failure goes through the same completion
     * path as a normal value.
     */
    public static final Object runInScope(ScopedJob coroutine, ScopedJob receiver, Block2 block) {
        try {
            Object result;
            try {
                FunctionArity.check(2, block);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable e) {
                result = new FailedResult(e, false);
            }
            // The suspension marker is returned when the block suspended, and also when
            // completeOnce reports ALREADY_COMPLETING.
            Object outcome = SuspendMarker.COROUTINE_SUSPENDED;
            if (result != outcome) {
                Object jobState = coroutine.completeOnce(result);
                if (jobState != JobStates.ALREADY_COMPLETING) {
                    if (jobState instanceof FailedResult) {
                        // A failed final state is thrown as its cause; any other state is unboxed
                        // and returned.
                        throw ((FailedResult) jobState).cause;
                    }
                    outcome = JobStates.unbox(jobState);
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final String toHex(byte value) {
        char[] digits = HexDigits.DIGITS;
        // Masking with 0xf after the signed shift keeps only the high nibble, so byte 0xAB (-85)
        // picks DIGITS[10] and then DIGITS[11].
        char[] chars = {digits[value >> 4 & 0xf], digits[value & 0xf]};
        return new String(chars);
    }

    // Maps a zero-based index to its one-based value, falling back to 1.
    public static int valueForIndex(int index) {
        // Index 0 gives 1, 1 gives 2 and 2 gives 3. Any other index, such as 5 or -1, also gives
        // 1.
        int[] values = {1, 2, 3};
        for (int position = 0; position < 3; position++) {
            int value = values[position];
            int ordinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (ordinal == index) {
                return value;
            }
        }
        return 1;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
