/*
 * Adapter that implements many unrelated callback interfaces, each instance wrapping one source
 * object plus a type code. Where one interface method serves several cases, type picks the branch.
 * Each callback casts source to the class it expects, so an instance only works through the
 * interfaces that match the object it was built with; a mismatch throws ClassCastException. The
 * roles cover menu hover and selection routing, swipe-dismiss offsets, list edge measurements,
 * old-versus-new list item comparison, profile-installer result logging, settings parsing, an
 * entry pool and analytics log routing.
 */
package app.analytics;

import app.analytics2.AnalyticsHolder;
import app.analytics2.AnalyticsLogger;
import app.analytics2.AnalyticsService;
import app.analytics2.BitMath;
import app.analytics2.Coordinator;
import app.appbar.WindowCallbackHolder;
import app.appbar.WindowCallbackState;
import app.behavior.LocationGuard;
import app.bitmap.Handoff;
import app.bitmap.SystemServiceHolder;
import app.callbacks.MenuCloseCallback;
import app.connector.AnalyticsConnector;
import app.connector.AnalyticsConnectorImpl;
import app.coroutines.Continuation;
import app.coroutine.DeviceInfoSupplier;
import app.fallback.FallbackSettings;
import app.coroutine2.FlowCollector;
import app.flow.FlowProducer;
import app.heartbeat.HeartbeatLogger;
import app.insets.InsetsListener;
import app.intrinsics.CoroutineSingletons;
import app.list.AdapterDelegate;
import app.list.DelegateHolder;
import app.list.ItemDecorParams;
import app.list.LayoutCore;
import app.list.ObjectPool;
import app.loading.LoadingStateHelper;
import app.logging.LogWriter;
import app.menu.Flags;
import app.menu.MenuBuilder;
import app.menu.MenuEntry;
import app.menu.MenuState;
import app.menu.PopupController;
import app.profile.HomeFragment2;
import app.provider.HomeView;
import app.provider.ValueSupplier;
import app.queue.PoolEntry;
import app.range.RangeProvider;
import app.result.EncodeResult;
import app.settings.Settings;
import app.settings.SettingsTransform;
import app.sheet.ActionQueue;
import app.sheet.InsetsCallback;
import h5.Unit;
import app.tasks.Task;
import app.tasks.TaskRunner;
import app.text.AlphabetTables;
import app.textview.TextViewHelper;
import app.qrpay.ui.RefreshTokenResultHandler;
import app.view.OffsetProvider;
import app.view.ViewCompat;
import app.view.WindowInsetsCompat;
import app.widget.IntegrityChecker;
import app.widget.ItemClickListener;
import app.widget.MenuItemDispatcher;
import app.widget.ResettableHandle;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.z_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchAdapter implements MenuCloseCallback, FlowProducer, TaskRunner, Flags, RangeProvider, IntegrityChecker, OffsetProvider, MenuItemDispatcher, InsetsListener, HomeFragment2, ObjectPool, ValueSupplier {
    /**
     * Branch selector for the methods that switch on it. The constructors set it to values such as
     * 0, 5, 8, 12 and 28.
     */
    public final int type;
    /**
     * The wrapped object. Its runtime class depends on which constructor ran, and the calling
     * interface must agree with it.
     */
    public final Object source;

    /**
     * General constructor: the caller must pair the source with the type that its callbacks
     * expect.
     */
    public DispatchAdapter(Object obj, int i) {
        this.type = i;
        this.source = obj;
    }

    /**
     * Clears every pending callback on the popup handler, because a null token removes all of
     * them. It then finds the hovered menu among the popup entries by identity and, if present,
     * posts a Coordinator 200 ms later using menuBuilder as the token.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menuBuilder, MenuState menuState) {
        PopupController popup = (PopupController) source;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList items = popup.entries;
        int size = items.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                // -1 marks a menu that is not among the entries, and then nothing is posted.
                i = -1;
                break;
            } else if (menuBuilder == ((MenuEntry) items.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int i2 = i + 1;
            // The entry after the hovered menu, if any, is handed to the delayed runnable.
            MenuEntry nextEntry = i2 < items.size() ? (MenuEntry) items.get(i2) : null;
            // With menuBuilder as the token, onItemHoverExit can remove exactly this runnable.
            // Hovering at uptime 1000 ms, for example, schedules it for 1200 ms.
            handler.postAtTime(new Coordinator(this, nextEntry, menuState, menuBuilder, 4), menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Returns false when behavior.s(view) rejects the view. Otherwise it shifts the view a full
     * width sideways, makes it transparent, notifies the LocationGuard if one is set, and returns
     * true either way.
     */
    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.source;
        if (!behavior.s(view)) {
            return false;
        }
        WeakHashMap weakHashMap = ViewCompat.a;
        boolean z = true;
        // Layout direction 1 is right-to-left.
        if (view.getLayoutDirection() != 1) {
            z = false;
        }
        int i = behavior.d;
        // Shifts left by the width when d is 0 in right-to-left or d is 1 in left-to-right, and
        // right otherwise. A 300 px view with d 0 in left-to-right, for example, moves +300.
        int width = ((i == 0 && z) || (i == 1 && !z)) ? -view.getWidth() : view.getWidth();
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        LocationGuard locationGuard = behavior.b;
        if (locationGuard != null) {
            locationGuard.onDismiss(view);
            return true;
        }
        return true;
    }

    /**
     * Runs the wrapped Callable synchronously and returns its result. The Task argument is ignored
     * and any exception from call propagates.
     */
    @Override
    public Object then(Task task) throws Exception {
        return ((Callable) source).call();
    }

    /**
     * Cancels only the callbacks tokened by this menu, which is the delayed runnable posted by
     * onItemHoverEnter.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((PopupController) source).handler.removeCallbacksAndMessages(menuBuilder);
    }

    /**
     * Right edge of the content area is the layout width minus the right padding; width 400 with
     * padding 16 gives 384.
     */
    @Override
    public int getParentEnd() {
        LayoutCore layoutCore = (LayoutCore) source;
        return layoutCore.width - layoutCore.getPaddingRight();
    }

    /**
     * Start edge that takes in the decoration inset and the left margin: left 50, inset 4 and
     * margin 6 give 40.
     */
    @Override
    public int getChildStart(View view) {
        ItemDecorParams itemDecorParams = (ItemDecorParams) view.getLayoutParams();
        return view.getLeft() - ((ItemDecorParams) view.getLayoutParams()).decorInsets.left - itemDecorParams.leftMargin;
    }

    /**
     * Writes a debug log line and changes no state.
     */
    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Builds a new ResettableHandle from the HomeView's context on every call; nothing is cached.
     */
    @Override
    public Object get() {
        Context context = (Context) ((HomeView) source).context;
        return new ResettableHandle(context, new LoadingStateHelper(1), new FallbackSettings(1), 7);
    }

    /**
     * Type 13 never consumes the selection. Other types go through the ActionMenuView's J field,
     * cast back to a DispatchAdapter wrapping a Toolbar. They stop at the first element of
     * toolbar.P.l whose a.o() is true, and return false when J is null.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        switch (type) {
            case 13:
                return false;
            default:
                MenuItemDispatcher menuItemDispatcher = ((ActionMenuView) source).J;
                boolean z = false;
                if (menuItemDispatcher != null) {
                    Toolbar toolbar = (Toolbar) ((DispatchAdapter) menuItemDispatcher).source;
                    // CopyOnWriteArrayList iterates over a snapshot, so elements added during
                    // dispatch are not visited.
                    Iterator it = ((CopyOnWriteArrayList) toolbar.P.l).iterator();
                    boolean z2;
                    while (true) {
                        if (!it.hasNext()) {
                            // No menu provider consumed the item; fall back to the toolbar's click listener.
                            ItemClickListener itemClickListener = toolbar.R;
                            // Without a click listener the item counts as unhandled.
                            z2 = itemClickListener != null ? ((WindowCallbackHolder) itemClickListener).state.callback.onMenuItemSelected(0, menuItem) : false;
                            break;
                        }
                        if (((z_2) it.next()).a.o()) {
                            z2 = true;
                            break;
                        }
                    }
                    if (z2) {
                        z = true;
                    }
                }
                return z;
        }
    }

    /**
     * Maps a profile-installer result code to its name, logs it, and then stores the code as the
     * receiver's result whatever its value. Codes 6, 7 and 8 log as errors, with obj cast to the
     * Throwable cause. Other codes log at debug level, and codes with no name, such as 0 or 9, log
     * an empty message.
     */
    @Override
    public void onResultReceived(int resultCode, Object obj) {
        String resultDiagnostics = "";
        switch (resultCode) {
            case 1:
                resultDiagnostics = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultDiagnostics = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultDiagnostics = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultDiagnostics = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultDiagnostics = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultDiagnostics = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultDiagnostics = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultDiagnostics = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultDiagnostics = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultDiagnostics = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only these three codes carry a Throwable in obj; for the rest obj is not read.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultDiagnostics, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", resultDiagnostics);
        }
        ((ProfileInstallReceiver) source).setResultCode(resultCode);
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutCore) source).getChildAt(index);
    }

    /**
     * Left edge of the content area is just the left padding, which pairs with getParentEnd.
     */
    @Override
    public int getParentStart() {
        return ((LayoutCore) source).getPaddingLeft();
    }

    /**
     * Sends the bundle as event _ae under origin clx; source must be an AnalyticsConnectorImpl.
     */
    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsConnectorImpl) (AnalyticsConnector) source).logEvent("clx", "_ae", bundle);
    }

    /**
     * Compares old item i with new item i2. When both are non-null the delegate callback decides,
     * and two nulls count as the same.
     */
    public boolean areContentsTheSame(int i, int i2) {
        BitMath bitMath = (BitMath) this.source;
        Object obj = ((List) bitMath.oldItems).get(i);
        Object obj2 = ((List) bitMath.newItems).get(i2);
        if (obj != null && obj2 != null) {
            return ((AdapterDelegate) ((DelegateHolder) bitMath.differ).config.callback).areContentsTheSame(obj, obj2);
        }
        // Exactly one null item throws AssertionError instead of returning a result.
        if (obj != null || obj2 != null) {
            throw new AssertionError();
        }
        return true;
    }

    /**
     * Same lookup as areContentsTheSame, using the callback's identity check instead of its
     * content check.
     */
    public boolean areItemsTheSame(int i, int i2) {
        BitMath bitMath = (BitMath) this.source;
        Object obj = ((List) bitMath.oldItems).get(i);
        Object obj2 = ((List) bitMath.newItems).get(i2);
        if (obj != null && obj2 != null) {
            return ((AdapterDelegate) ((DelegateHolder) bitMath.differ).config.callback).areItemsTheSame(obj, obj2);
        }
        // Here a one-sided null returns false rather than throwing, and two nulls are the same
        // item.
        return obj == null && obj2 == null;
    }

    /**
     * Looks up both items and reads the delegate callback, but returns nothing to the caller.
     */
    public void checkChangePayload(int i, int i2) {
        BitMath bitMath = (BitMath) this.source;
        Object obj = ((List) bitMath.oldItems).get(i);
        Object obj2 = ((List) bitMath.newItems).get(i2);
        // Either item being null is treated as impossible and throws.
        if (obj == null || obj2 == null) {
            throw new AssertionError();
        }
        Object callback = ((DelegateHolder) bitMath.differ).config.callback;
    }

    /**
     * Picks the source by type: 12 gets an EncodeResult, 28 an empty LinkedHashMap, and every
     * other type an empty ArrayDeque.
     */
    public DispatchAdapter(int i) {
        type = i;
        switch (i) {
            case 12:
                source = new EncodeResult(23);
                return;
            case 28:
                // The third argument true orders entries by access, so a get moves an entry to the
                // end; the default load factor is 0.75.
                source = new LinkedHashMap<>(0, 0.75f, true);
                return;
            // This ArrayDeque is the pool that recycle offers entries to.
            default:
                char[] cArr = AlphabetTables.CHARS;
                source = new ArrayDeque<>(0);
                return;
        }
    }

    /**
     * Type 5 keeps the flag in an AtomicBoolean so threads can read and update it atomically.
     */
    public DispatchAdapter(boolean z) {
        type = 5;
        source = new AtomicBoolean(z);
    }

    /**
     * End edge that takes in the decoration inset and the right margin: right 200, inset 4 and
     * margin 6 give 210.
     */
    @Override
    public int getChildEnd(View view) {
        ItemDecorParams itemDecorParams = (ItemDecorParams) view.getLayoutParams();
        return ((ItemDecorParams) view.getLayoutParams()).decorInsets.right + view.getRight() + itemDecorParams.rightMargin;
    }

    /**
     * Logs at level 2 first. When level 1 is not loggable it runs the registry directly and
     * returns; otherwise the log message includes the value that kotlin.reflect.g.k returns for a
     * DeviceInfoSupplier over the EncodeResult.
     */
    public void createEagerInstances() {
        EncodeResult encodeResult = (EncodeResult) source;
        HeartbeatLogger heartbeatLogger = (HeartbeatLogger) encodeResult.logger;
        // getClass throws NullPointerException here if the logger is null, before any logging.
        heartbeatLogger.getClass();
        heartbeatLogger.log(2, "create eager instances ...");
        if (!heartbeatLogger.isLoggable(1)) {
            ((ResettableHandle) encodeResult.registry).execute();
            return;
        }
        // At this level the creation is timed and the duration is logged.
        DeviceInfoSupplier deviceInfoSupplier = new DeviceInfoSupplier(encodeResult, 22);
        heartbeatLogger.write("eager instances created in " + kotlin.reflect.g.k(deviceInfoSupplier) + " ms");
    }

    /**
     * Type 0 with a Handoff source. It also registers a type-1 AnalyticsEventListener wrapping
     * this adapter, whose default branch sends events through this Handoff.
     */
    public DispatchAdapter(SystemServiceHolder systemServiceHolder, Handoff handoff) {
        this.type = 0;
        this.source = handoff;
        // The listener holds this adapter, so source must be set before registration.
        systemServiceHolder.addEventListener(new AnalyticsEventListener(this, 1));
    }

    /**
     * Type 13 reports the panel closed when the host menu is showing, and otherwise opens it only
     * if onPreparePanel accepts. Other types forward to the ActionMenuView's E listener when it is
     * set.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        switch (type) {
            case 13:
                WindowCallbackState callbackState = (WindowCallbackState) source;
                Window.Callback callback = callbackState.callback;
                if (callbackState.decor.host.isMenuShowing()) {
                    callback.onPanelClosed(108, menuBuilder);
                    return;
                } else if (callback.onPreparePanel(0, null, menuBuilder)) {
                    callback.onMenuOpened(108, menuBuilder);
                    return;
                } else {
                    return;
                }
            default:
                Flags flags = ((ActionMenuView) source).E;
                if (flags != null) {
                    flags.onMenuModeChange(menuBuilder);
                    return;
                }
                return;
        }
    }

    /**
     * Swaps the InsetsCallback from the previous call for a new one built from the latest insets,
     * so stale callbacks are not left in the behavior's list. The insets are returned unconsumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ActionQueue actionQueue = (ActionQueue) source;
        InsetsCallback previous = actionQueue.insetsCallback;
        // On the first call there is nothing to remove.
        if (previous != null) {
            actionQueue.behavior.callbacks.remove(previous);
        }
        InsetsCallback insetsCallback = new InsetsCallback(actionQueue.container, insets);
        actionQueue.insetsCallback = insetsCallback;
        ArrayList list = actionQueue.behavior.callbacks;
        // The contains check, which uses equals, keeps an equal callback from being added twice.
        if (!list.contains(insetsCallback)) {
            list.add(insetsCallback);
        }
        return insets;
    }

    /**
     * Type 8 wraps a TextViewHelper built around the given view.
     */
    public DispatchAdapter(TextView textView) {
        this.type = 8;
        this.source = new TextViewHelper(textView);
    }

    /**
     * Wraps flowCollector in a RefreshTokenResultHandler and passes it with the continuation to
     * the source's r method.
     */
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object r = ((com.google.android.gms.internal.measurement.g1_2) source).r(new RefreshTokenResultHandler(flowCollector, 8), continuation);
        // A COROUTINE_SUSPENDED result is returned as it is so the caller suspends; any other
        // result becomes Unit.
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }

    /**
     * Reads settings_version first; getInt throws JSONException when the key is missing or not
     * numeric.
     */
    public Settings parseSettings(JSONObject jSONObject) throws JSONException {
        SettingsTransform settingsTransform;
        int i = jSONObject.getInt("settings_version");
        // Only version 3 uses the LoadingStateHelper transform. Any other version, 2 or 4 for
        // example, logs an error and parses with FallbackSettings instead of throwing here.
        if (i != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
            settingsTransform = new FallbackSettings(18);
        } else {
            settingsTransform = new LoadingStateHelper(18);
        }
        // Whichever transform is chosen receives the wrapped LoadingStateHelper together with the
        // JSON.
        return settingsTransform.parse((LoadingStateHelper) this.source, jSONObject);
    }

    /**
     * Returns an entry to the ArrayDeque pool. synchronized guards the deque, which is not
     * thread-safe, and ArrayDeque.offer rejects a null entry with NullPointerException.
     */
    public synchronized void recycle(PoolEntry poolEntry) {
        // Clearing key and value first keeps a pooled entry from holding references to its old
        // contents.
        poolEntry.key = null;
        poolEntry.value = null;
        ((ArrayDeque) this.source).offer(poolEntry);
    }

    /**
     * Chooses a writer from the analytics service's logger by level, then a log overload by
     * argument count. ensureInitialized runs on the logger before each field is read.
     */
    public void logMessage(int level, String message, List args, boolean service, boolean monitor) {
        AnalyticsService analyticsService = (AnalyticsService) ((AnalyticsHolder) source).service;
        // Offset by one: level 1 is debug, 2 error, 4 verbose, 5 warn, and 3 or any other value is
        // info. For error and warn, service wins over monitor, and plain is used only when both
        // are false.
        int i2 = level - 1;
        LogWriter writer;
        // Picks the writer for the level; some levels have service and monitor variants.
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        AnalyticsLogger logger = analyticsService.logger;
                        AnalyticsService.ensureInitialized(logger);
                        writer = logger.info;
                    } else if (service) {
                        AnalyticsLogger logger = analyticsService.logger;
                        AnalyticsService.ensureInitialized(logger);
                        writer = logger.warnService;
                    } else if (!monitor) {
                        AnalyticsLogger logger = analyticsService.logger;
                        AnalyticsService.ensureInitialized(logger);
                        writer = logger.warn;
                    } else {
                        AnalyticsLogger logger = analyticsService.logger;
                        AnalyticsService.ensureInitialized(logger);
                        writer = logger.warnMonitor;
                    }
                } else {
                    AnalyticsLogger logger = analyticsService.logger;
                    AnalyticsService.ensureInitialized(logger);
                    writer = logger.verbose;
                }
            } else if (service) {
                AnalyticsLogger logger = analyticsService.logger;
                AnalyticsService.ensureInitialized(logger);
                writer = logger.errorService;
            } else if (!monitor) {
                AnalyticsLogger logger = analyticsService.logger;
                AnalyticsService.ensureInitialized(logger);
                writer = logger.error;
            } else {
                AnalyticsLogger logger = analyticsService.logger;
                AnalyticsService.ensureInitialized(logger);
                writer = logger.errorMonitor;
            }
        } else {
            AnalyticsLogger logger = analyticsService.logger;
            AnalyticsService.ensureInitialized(logger);
            writer = logger.debug;
        }
        // One, two or three args use the matching overload. Zero or more than three fall through
        // to log(message), so four args, for example, are dropped entirely.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    writer.log(message);
                    return;
                }
                writer.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            // This overload takes its two args before the message, unlike logWithArg and
            // logWithThreeArgs.
            writer.logWithArgs(args.get(0), args.get(1), message);
            return;
        }
        writer.logWithArg(args.get(0), message);
    }

    /**
     * Looks up the AnalyticsService for the wrapped Service through getInstance with two null
     * arguments. It then initializes the logger before returning it.
     */
    public AnalyticsLogger getLogger() {
        AnalyticsLogger logger = AnalyticsService.getInstance((Service) this.source, null, null).logger;
        AnalyticsService.ensureInitialized(logger);
        return logger;
    }
}
