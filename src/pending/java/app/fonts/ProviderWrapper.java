/*
 * Implements many unrelated provider, loader, encoder, flow, content-info and binding-callback
 * roles in one class, each backed by the single delegate field. The constructors set type and
 * delegate. The int-only constructor builds a delegate for types 14, 20 and 29, leaves it null for
 * type 4, and uses a HashSet for every other type. The other constructors wrap a content provider
 * client, a ContentInfo builder, a collection info or any given object. Each method casts delegate
 * to the class its role needs, so calling it on an instance built for another role throws
 * ClassCastException. createLoader and i() read type again to choose between their variants.
 */
package app.fonts;

import app.security.CommonUtils;
import app.security.ContentInfoHelper;
import app.security.ObjectWrapper;

import results.EncodeResult;

import app.fragment.PipelineLambda;

import views.ProvidedComponent;

import executors.ExecutorUtils;

import loader.AssetResourceLoader;
import loader.CachedLoader;
import loader.FetcherFactory;
import loader.Loader;
import loader.LoaderCache;
import loader.LoaderFactory;
import loader.LoaderRegistry;

import accessibility.NodeInfo;
import accessibility.NodeProvider26;
import accessibility.NodeProviderLegacy;

import adapters.BitOps;

import app.coroutine2.FlowCollector;
import flow.FlowSource;
import flow.ValueFlow;

import app.newpass.NewPassFirstStepPresenter;
import app.changepassword.ChangePassOldViewModel;
import app.forcechange.ForceChangePresenter;
import app.forgotid.ForgotIdStepThreeViewModel;
import app.forgotpass.ForgotPassViewModel;
import coroutine.newpassword.ProfileViewModel;
import refundapproval.ApprovalFirstStepViewModel;

import sync.Monitor;

import h5.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import scope.ScopedTask;

import scheduling.WorkQueue;

import di.InstanceFactory;
import memory.MemoryCallbacks;
import provision.ValueProvider;
import fontquery.QueryClient;
import encoding.DataWriter;
import encoding.EncodeOptions;
import contentinfo.ContentPayload;
import contentinfo.InfoBuilder;
import cache.TrimmableCache;
import values.ValueHolder;
import engine.EngineResult;
import source.SourceKey;
import pool.BufferPool;

import app.ui.binding.SearchBarBinding;
import app.ui.binding.SearchBarBindingImpl;
import app.ui.binding.FragmentNewpassFirstStepBinding;
import app.ui.binding.FragmentNewpassFirstStepBindingImpl;
import app.ui.binding.SearchFieldBinding;
import databinding.SearchFieldBindingImpl;
import databinding.ProfileFormBinding;
import app.ui.binding.ProfileFormBindingImpl;
import databinding.CompactFormBinding;
import app.ui.binding.CompactFormBindingImpl;
import app.ui.binding.ExtendedFormBinding;
import app.ui.binding.ExtendedFormBindingImpl;
import app.ui.binding.NoteBinding;
import app.ui.binding.NoteBindingImpl;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.databinding.d;
import androidx.lifecycle.D_2;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.j_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

// One shared implementation for many roles; the type chosen at construction selects the behaviour.
public class ProviderWrapper implements InstanceFactory, MemoryCallbacks, ValueProvider, ValueFlow, QueryClient, LoaderFactory, FetcherFactory, DataWriter, InfoBuilder, d {
    public static volatile ProviderWrapper instance;
    public final int type;
    /**
     * Null for type 4; otherwise set by a constructor. Its runtime class decides which methods can
     * run without a cast failure.
     */
    public Object delegate;

    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is unchecked, so
     * the original exception propagates unchanged. The return type lets callers write throw
     * rethrow(th), which satisfies the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Type 20 gives its node provider a back-reference to this wrapper and picks the API 26
     * variant by SDK level. Type 14 backs createLoader's cached branch, and the default HashSet is
     * what snapshot locks and wraps.
     */
    public ProviderWrapper(int i) {
        this.type = i;
        switch (i) {
            case 4:
                return;
            case 14:
                this.delegate = new LoaderCache(7);
                return;
            case 20:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new NodeProvider26(this);
                } else {
                    this.delegate = new NodeProviderLegacy(this);
                }
                return;
            case 29:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                this.delegate = new WorkQueue();
                return;
            default:
                this.delegate = new HashSet<>();
                return;
        }
    }

    /**
     * Wraps a non-hierarchical platform CollectionInfo, with type 19.
     */
    public static ProviderWrapper obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new ProviderWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 19);
    }

    public ProviderWrapper(Context context, Uri uri) {
        this.type = 11;
        // The client is null when no provider matches the URI; query and close both handle that
        // case.
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public e_2 buildFetcher(AssetManager assetManager, String str) {
        // Ignores the delegate and creates a new j_2 for each asset path.
        return new j_2(assetManager, str, 0);
    }

    @Override
    public Object get() {
        // The delegate must itself be a ValueProvider. A null result becomes a
        // NullPointerException, so callers never receive null.
        ProvidedComponent component = (ProvidedComponent) ((ValueProvider) this.delegate).get();
        if (component != null) {
            return component;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Runs the pipeline undispatched in a scope tied to the caller's continuation and context.
        // If it suspends, the COROUTINE_SUSPENDED marker is returned so the caller suspends too;
        // otherwise collection has already finished and Unit is returned.
        PipelineLambda lambda = new PipelineLambda((FlowSource) this.delegate, flowCollector, null, 3);
        ScopedTask task = new ScopedTask(continuation, continuation.getContext());
        Object result = CommonUtils.startUndispatched(task, task, lambda);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object create() {
        // The delegate must be a ValueHolder whose first value is a SourceKey and whose second is
        // an EncodeResult.
        ValueHolder valueHolder = (ValueHolder) this.delegate;
        return new EngineResult((SourceKey) valueHolder.first, (EncodeResult) valueHolder.second);
    }

    /**
     * trimMemory and clearMemory both forward to the delegate, which must be a TrimmableCache.
     */
    @Override
    public void trimMemory(int i) {
        ((TrimmableCache) this.delegate).trimMemory(i);
    }

    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        BufferPool pool = (BufferPool) this.delegate;
        // Copies the stream into the file in chunks through a 65536-byte buffer borrowed from the
        // pool. The finally block returns the buffer whether the copy succeeds or fails.
        byte[] buffer = (byte[]) pool.acquire(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // success turns true only after every byte is written and the stream is closed, so a
            // failure mid-copy or on close returns false. The IOException is logged only when
            // Log.isLoggable allows it for the tag. The input stream is left open for the caller.
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    // A second close after a successful one has no effect on a file stream. Errors
                    // here are swallowed, so they cannot replace the result.
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.release(buffer);
        }
        return success;
    }

    public boolean handleRequest(int i, int i2, Bundle bundle) {
        // Declines every action by returning false; createNodeInfo and findFocus likewise return
        // null.
        return false;
    }

    @Override
    public Loader createLoader(LoaderRegistry registry) {
        int i = this.type;
        // Type 13 expects an AssetManager delegate and type 14 the LoaderCache built by the
        // constructor. Every other type treats the delegate as Resources and takes a
        // Uri-to-InputStream loader from the registry.
        if (i == 13) {
            return new AssetResourceLoader(0, (AssetManager) this.delegate, this);
        }
        if (i != 14) {
            return new AssetResourceLoader((Resources) this.delegate, registry.forTypes(Uri.class, InputStream.class));
        }
        return new CachedLoader((LoaderCache) this.delegate, 1);
    }

    @Override
    public void i() {
        // Reads the current text of the bound input view and passes it to k on the matching
        // view-model field. Each case expects its own binding class as the delegate, and a null
        // model or null field skips the update. Any type other than 21 to 26 is treated as the
        // search field binding.
        switch (this.type) {
            case 21: {
                ProfileFormBinding profileFormBinding = (ProfileFormBindingImpl) this.delegate;
                String text = BitOps.textOf(profileFormBinding.mboundView2);
                ProfileViewModel profileViewModel = profileFormBinding.mModel;
                if (profileViewModel != null) {
                    D_2 inputText = profileViewModel.inputText;
                    if (inputText != null) {
                        inputText.k(text);
                    }
                }
                return;
            }
            case 22: {
                CompactFormBinding compactFormBinding = (CompactFormBindingImpl) this.delegate;
                String text = BitOps.textOf(compactFormBinding.mboundView2);
                ChangePassOldViewModel changePassOldViewModel = compactFormBinding.mModel;
                if (changePassOldViewModel != null) {
                    D_2 messages = changePassOldViewModel.messages;
                    if (messages != null) {
                        messages.k(text);
                    }
                }
                return;
            }
            case 23: {
                ExtendedFormBinding extendedFormBinding = (ExtendedFormBindingImpl) this.delegate;
                String text = BitOps.textOf(extendedFormBinding.mboundView4);
                ForceChangePresenter forceChangePresenter = extendedFormBinding.mModel;
                if (forceChangePresenter != null) {
                    D_2 eventLiveData = forceChangePresenter.eventLiveData;
                    if (eventLiveData != null) {
                        eventLiveData.k(text);
                    }
                }
                return;
            }
            case 24: {
                NoteBinding noteBinding = (NoteBindingImpl) this.delegate;
                String text = BitOps.textOf(noteBinding.mboundView2);
                ForgotIdStepThreeViewModel forgotIdStepThreeViewModel = noteBinding.mModel;
                if (forgotIdStepThreeViewModel != null) {
                    D_2 messageLiveData = forgotIdStepThreeViewModel.messageLiveData;
                    if (messageLiveData != null) {
                        messageLiveData.k(text);
                    }
                }
                return;
            }
            case 25: {
                SearchBarBinding searchBarBinding = (SearchBarBindingImpl) this.delegate;
                String text = BitOps.textOf(searchBarBinding.mboundView2);
                ForgotPassViewModel forgotPassViewModel = searchBarBinding.mViewModel;
                if (forgotPassViewModel != null) {
                    D_2 errorLiveData = forgotPassViewModel.errorLiveData;
                    if (errorLiveData != null) {
                        errorLiveData.k(text);
                    }
                }
                return;
            }
            case 26: {
                FragmentNewpassFirstStepBinding toolbarBinding = (FragmentNewpassFirstStepBindingImpl) this.delegate;
                String text = BitOps.textOf(toolbarBinding.mboundView2);
                NewPassFirstStepPresenter newPassFirstStepPresenter = toolbarBinding.mViewModel;
                if (newPassFirstStepPresenter != null) {
                    D_2 loadingState = newPassFirstStepPresenter.loadingState;
                    if (loadingState != null) {
                        loadingState.k(text);
                    }
                }
                return;
            }
            default: {
                SearchFieldBinding searchFieldBinding = (SearchFieldBindingImpl) this.delegate;
                String text = BitOps.textOf(searchFieldBinding.mboundView2);
                ApprovalFirstStepViewModel approvalFirstStepViewModel = searchFieldBinding.mViewModel;
                if (approvalFirstStepViewModel != null) {
                    D_2 dataLiveData = approvalFirstStepViewModel.dataLiveData;
                    if (dataLiveData != null) {
                        dataLiveData.k(text);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void clearMemory() {
        ((TrimmableCache) this.delegate).clearMemory();
    }

    public ProviderWrapper(ClipData clipData, int i) {
        this.type = 17;
        // Holds a ContentInfo builder made from the clip data and source, as type 17 for the
        // setters and build.
        this.delegate = ContentInfoHelper.newBuilder(clipData, i);
    }

    public NodeInfo createNodeInfo(int i) {
        return null;
    }

    public NodeInfo findFocus(int i) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String[] strArr2) {
        // Sends a selection of "query = ?" with strArr2 as its arguments. A null client or a
        // RemoteException returns null instead of a cursor; the RemoteException is logged as a
        // warning first.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        // Like setLinkUri and setFlags, this forwards to the ContentInfo.Builder held for type 17.
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    public ProviderWrapper(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    @Override
    public ContentPayload build() {
        // The delegate must be the platform ContentInfo.Builder. The built ContentInfo is wrapped
        // for the caller.
        ContentInfo.Builder builder = (ContentInfo.Builder) this.delegate;
        return new ContentPayload(new ObjectWrapper(builder.build()));
    }

    @Override
    public void close() {
        // An AutoCloseable client is closed that way, an ExecutorService is shut down through
        // ExecutorUtils, and otherwise release is called. Any Throwable is rethrown unchecked, so
        // close needs no throws clause.
        try {
            ContentProviderClient client = (ContentProviderClient) this.delegate;
            if (client != null) {
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable) client).close();
                    return;
                }
                if (client instanceof ExecutorService) {
                    ExecutorUtils.closeExecutor((ExecutorService) client);
                    return;
                }
                client.release();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public Set snapshot() {
        // Returns a read-only view, not a copy: the lock guards only its creation, and later
        // changes to the set show through it.
        synchronized ((HashSet) this.delegate) {
            return Collections.unmodifiableSet((HashSet) this.delegate);
        }
    }

    public void waitForLock() {
        // Taking and releasing the monitor blocks until any thread holding it lets go; no state is
        // read or changed.
        synchronized ((Monitor) this.delegate) {
        }
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.delegate, i);
    }
}
