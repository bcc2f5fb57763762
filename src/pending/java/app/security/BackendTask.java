/*
 * Wraps one captured object and an integer selector so that a single class can serve as many
 * callback interfaces, and each callback casts the target to the type that branch expects. The
 * branches post a gzip JSON request over HTTP and turn the reply into a status, redirect and
 * parsed value, and they keep an SQLite event store (dropped-event counts, purging old events,
 * resetting metrics). Others forward activity results and task completions to captured handlers,
 * or commit input-method content to a view. run pairs a stored fingerprint comparison with a
 * keystore key-pair check. The only state is the final taskId and target, so a selector paired
 * with the wrong target type fails with ClassCastException.
 */
package app.security;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.internal.measurement.x1_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nornetia.qram.feature.login.LoginActivity;
import com.nornetia.qram.feature.main.MainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import l.g1_2;

/**
 * execute, b, h and i switch on taskId, while a, c, d, e, f and run ignore it and only cast
 * target.
 */
public final class BackendTask implements Task, P2.d, c2.e_2, n3.a_2, c2.a_2, P.g, t0.j_2, androidx.activity.result.b_2, v2.g, c2.c_2, z1.b_2 {
    /**
     * Chooses the branch in switch-based callbacks; the cases shown are 3, 8, 9, 10, 15, 16, 18,
     * 19 and 20, and any other value takes each switch's default.
     */
    public final int taskId;
    /**
     * Captured object whose runtime type must match what the invoked callback and taskId cast it
     * to.
     */
    public final Object target;

    /**
     * Ignores the container and hands back the captured object itself, so every call yields the
     * same instance.
     */
    @Override
    public Object a(P2.q_2 container) {
        return this.target;
    }

    @Override
    public void b(Object obj) {
        // Case 10 treats obj as an activity result for a LoginActivity target; every other id
        // treats obj as a Boolean for a MainActivity target.
        int i = this.taskId;
        Object captured = this.target;
        switch (i) {
            case 10: {
                LoginActivity loginActivity = (LoginActivity) captured;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                String[] strArr = LoginActivity.encodedKeys;
                u5.i_2.f(result, "result");
                // -1 is the value of Activity.RESULT_OK, so the update info is fetched again only
                // when the result was not OK.
                if (result.j != -1) {
                    c2.p_2 updateInfoTask = ((H2.e_2) loginActivity.appUpdateManager.getValue()).a();
                    u5.i_2.e(updateInfoTask, "getAppUpdateInfo(...)");
                    g4.a_2 callback = new g4.a_2(loginActivity, 1);
                    // Id 9 makes the listener's h forward the fetched update info straight to
                    // callback.
                    BackendTask listener = new BackendTask(callback, 9);
                    c2.i_2 executor = c2.i_2.a;
                    updateInfoTask.c(executor, listener);
                    return;
                }
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) captured;
                // A false flag shows a dialog whose title, message and button text come from
                // string resources; true does nothing.
                if (!((Boolean) obj).booleanValue()) {
                    j.d themedContext = new j.d(mainActivity, 2132017396);
                    p2.b_2 dialogBuilder = new p2.b_2(themedContext);
                    f.b_2 params = (f.b_2) dialogBuilder.k;
                    params.d = mainActivity.getString(2131951936);
                    params.f = mainActivity.getString(2131951934);
                    String string = mainActivity.getString(2131952055);
                    k4.a_2 onClick = new k4.a_2(1);
                    dialogBuilder.f(string, onClick);
                    dialogBuilder.e();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Releases one count of the captured latch per completed task, letting a thread blocked in
     * await continue; the return value is unused.
     */
    @Override
    public Object c(c2.p_2 task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public void d(n3.b_2 provider) {
        // Runs when the deferred provider resolves; it publishes the provider's component into the
        // target's b holder.
        R2.b_2 deferredComponent = (R2.b_2) this.target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        deferredComponent.b.set((R2.b_2) provider.get());
    }

    /**
     * Status mapping: 500 when the host can't be reached, 400 when writing the body fails, the
     * server code with no URL for non-200 non-redirect replies, 200 with the parsed value, or the
     * redirect code with the Location URL.
     */
    public x1_2 e(g1_2 request) throws IOException {
        o1.b_2 config = (o1.b_2) this.target;
        URL url = (URL) request.k_3;
        String tag = com.bumptech.glide.c_2.t("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        // Redirects are not followed here, so 301, 302 and 307 reach the caller with their
        // Location instead of being resent.
        connection.setReadTimeout(config.g_2);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.7 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = ((String) request.m);
        // The API key header is sent only when the request carries one; otherwise it is left out.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Each nested handler closes its own stream and attaches any close failure as suppressed,
        // so the first error survives and the gzip stream closes before the raw stream.
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    O0.m_2 dataEncoder = config.a;
                    p1.i_2 body = (p1.i_2) request.l_3;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    i3.d encoderConfig = (i3.d) dataEncoder.j;
                    i3.e_2 encoder = new i3.e_2(bufferedWriter, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
                    encoder.g(body);
                    encoder.i();
                    // Flushing the writer pushes buffered text into the gzip stream before close
                    // writes the gzip trailer; without it the body would be cut short.
                    encoder.b.flush();
                } catch (Throwable th) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                gzipOutputStream.close();
            } catch (Throwable th) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                }
                throw th;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            String errorTag = "CctTransportBackend";
            com.bumptech.glide.c_2.l(errorTag, "Couldn't open connection, returning with 500", e);
            return new x1_2(500, null, 0L);
        } catch (g3.b_2 | IOException e2) {
            String errorTag = "CctTransportBackend";
            com.bumptech.glide.c_2.l(errorTag, "Couldn't encode request, returning with 400", e2);
            return new x1_2(400, null, 0L);
        }
        // Failures from this point on, such as reading the status, are not caught and propagate as
        // IOException.
        int responseCode = connection.getResponseCode();
        Integer statusCode = responseCode;
        String tag2 = com.bumptech.glide.c_2.t("CctTransportBackend");
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", statusCode));
        }
        String headerValue = connection.getHeaderField("Content-Type");
        String tag3 = "CctTransportBackend";
        com.bumptech.glide.c_2.k(headerValue, tag3, "Content-Type: %s");
        headerValue = connection.getHeaderField("Content-Encoding");
        String tag4 = "CctTransportBackend";
        com.bumptech.glide.c_2.k(headerValue, tag4, "Content-Encoding: %s");
        // Only 301, 302 and 307 count as redirects and skip the body read.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new x1_2(responseCode, null, 0L);
            }
            InputStream inputStream = connection.getInputStream();
            x1_2 response;
            try {
                // The reply is decompressed only when the server labels it gzip, even though gzip
                // was accepted.
                InputStream inputStream2 = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream2));
                    // The parsed object's a field becomes the third value of the result; non-200
                    // paths use 0.
                    final long parsed = p1.m_2.a(bufferedReader).a;
                    response = new x1_2(responseCode, null, parsed);
                } catch (Throwable th) {
                    if (inputStream2 != null) {
                        try {
                            inputStream2.close();
                        } catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                    }
                    throw th;
                }
                if (inputStream2 != null) {
                    inputStream2.close();
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                }
                throw th;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        }
        // A missing Location header makes new URL throw MalformedURLException, which propagates to
        // the caller.
        String headerField = connection.getHeaderField("Location");
        x1_2 redirect = new x1_2(responseCode, new URL(headerField), 0L);
        return redirect;
    }

    @Override
    public Object execute() {
        int i = this.taskId;
        Object obj = this.target;
        switch (i) {
            case 18: {
                // Reads all dropped-event rows in one transaction; y1.h_2.s walks the cursor with
                // rowHandler, which holds hashMap and the fresh queue, and its return value
                // becomes the metrics.
                y1.h_2 eventStore = (y1.h_2) ((y1.c_2) obj);
                int unused = u1.a_2.e;
                t3.r_2 taskQueue = new t3.r_2();
                taskQueue.k_3 = null;
                taskQueue.l = new ArrayList();
                taskQueue.m = null;
                taskQueue.j = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = eventStore.b();
                database.beginTransaction();
                u1.a_2 metrics;
                try {
                    String[] strArr = new String[0];
                    Cursor cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", strArr);
                    t3.k_2 rowHandler = new t3.k_2(eventStore, hashMap, taskQueue, 4);
                    metrics = (u1.a_2) y1.h_2.s(cursor, rowHandler);
                    // Marking success before endTransaction commits; without it the finally block
                    // rolls back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 19: {
                y1.h_2 eventStore = (y1.h_2) ((y1.d) obj);
                // For example, if o() returns 1,000,000 and m.d is 400,000, the cutoff is 600,000,
                // and every event with timestamp_ms below it is counted and deleted.
                long cutoff = eventStore.k.o() - eventStore.m.d;
                SQLiteDatabase database = eventStore.b();
                database.beginTransaction();
                int deleted;
                try {
                    String[] strArr = new String[1];
                    strArr[0] = String.valueOf(cutoff);
                    // Old events are counted per transport_name and recorded as MESSAGE_TOO_OLD
                    // drops before deletion, inside the same transaction so counts and deletions
                    // match.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            eventStore.f(count, u1.c_2.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    // The same cutoff argument array is reused, so the delete matches exactly the
                    // rows just counted, and its row count is returned.
                    deleted = database.delete("events", "timestamp_ms < ?", strArr);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Integer.valueOf(deleted);
            }
            case 20: {
                // Clears every dropped-event count and stamps last_metrics_upload_ms with the
                // current o() value in one transaction, so both changes commit together or neither
                // does.
                y1.h_2 eventStore = (y1.h_2) ((y1.c_2) ((W2.F_2) obj).i);
                SQLiteDatabase database = eventStore.b();
                database.beginTransaction();
                try {
                    android.database.sqlite.SQLiteStatement statement1 = database.compileStatement("DELETE FROM log_event_dropped");
                    statement1.execute();
                    // The value is a number concatenated directly, so it needs no quoting or
                    // binding.
                    String sql = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.k.o();
                    android.database.sqlite.SQLiteStatement statement2 = database.compileStatement(sql);
                    statement2.execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                // The target's k_3 is used as the store and its l as the handle; each context the
                // store returns for selector 26 is passed to handle.u with the same fixed 1 and
                // false.
                t3.r_2 taskQueue = (t3.r_2) obj;
                F3.a_2 selector = new F3.a_2(26);
                Iterable<q1.i_2> contexts = (Iterable<q1.i_2>) ((y1.h_2) ((y1.d) taskQueue.k_3)).d(selector);
                for (q1.i_2 context : contexts) {
                    g1_2 handle = (g1_2) taskQueue.l;
                    handle.u(context, 1, false);
                }
                return null;
            }
        }
    }

    public boolean f(ObjectWrapper wrapper, int flags, Bundle bundle) {
        l.v_2 view = (l.v_2) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and later, flag bit 1 asks for read permission on the content URI first; if
        // that request throws, the method logs and returns false without committing anything.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((O.g) wrapper.impl).f();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((O.g) wrapper.impl).d();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies the caller's bundle instead of writing into it, then adds the content
                // info under the extra key.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        O.g contentInfo = (O.g) wrapper.impl;
        // The clip pairs the content's description with one item holding its URI.
        ClipData clipData = new ClipData(contentInfo.b(), new ClipData.Item(contentInfo.e()));
        M.c_2 builder = null;
        // API 31 and later use the platform-backed builder and older versions the compat builder,
        // both given the clip and source 2.
        if (sdkInt >= 31) {
            v3.c_2 platformBuilder = new v3.c_2(clipData, 2);
            builder = platformBuilder;
        } else {
            M.d compatBuilder = new M.d();
            compatBuilder.k_3 = clipData;
            compatBuilder.l = 2;
            builder = compatBuilder;
        }
        builder.j(contentInfo.g());
        builder.setExtras(bundle);
        // Reports success only when M.L_2.i returns null for the built payload.
        return M.L_2.i(view, builder.build()) == null;
    }

    @Override
    public void h(Object obj) {
        // Case 3 forwards obj to a ResultHandler, cases 8 and 9 to a g4.a_2 callback, and the
        // default treats the target as FirebaseMessaging and obj as a subscriber.
        int i = this.taskId;
        Object captured = this.target;
        switch (i) {
            case 3:
                ((ResultHandler) captured).invoke(obj);
                return;
            case 8:
            case 9: {
                g4.a_2 callback = (g4.a_2) captured;
                String[] strArr = LoginActivity.encodedKeys;
                callback.invoke(obj);
                return;
            }
            default: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) captured;
                t3.w_2 subscriber = (t3.w_2) obj;
                // The subscriber is started only when e.h() is true and subscriber.h.a() is
                // non-null.
                if (firebaseMessaging.e.h() && subscriber.h.a() != null) {
                    boolean pending;
                    // Reads g under the subscriber's monitor so a flag set on another thread is
                    // seen; a subscriber already marked pending is not started twice.
                    synchronized (subscriber) {
                        pending = subscriber.g;
                    }
                    if (!pending) {
                        long delay = 0;
                        subscriber.h(delay);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void i(c2.p_2 task) {
        // Runs on task completion: case 15 passes the captured Intent to t3.z_2.b, case 16
        // resolves the target's b with null, and the default cancels a scheduled future.
        int i = this.taskId;
        Object obj = this.target;
        switch (i) {
            case 15:
                t3.z_2.b((Intent) obj);
                return;
            case 16:
                ((t3.B_2) obj).b.c(null);
                return;
            default:
                // False lets a run already in progress finish, and only a run not yet started is
                // prevented.
                boolean mayInterrupt = false;
                ((ScheduledFuture) obj).cancel(mayInterrupt);
                return;
        }
    }

    public CheckResult run() {
        NetworkGuard guard = (NetworkGuard) this.target;
        PublicKeyManager keyManager = guard.keyManager;
        // A null fingerprint skips the stored-fingerprint comparison entirely, leaving hashChanged
        // false.
        String fp = guard.fingerprintSource.read();
        boolean hashChanged = false;
        if (fp != null) {
            SecurePrefsStore prefs = keyManager.prefs;
            byte[] prefKeyBytes = new byte[]{};
            byte[] input = new byte[]{};
            PublicKeyManager.decode(prefKeyBytes, input);
            Charset utf8 = StandardCharsets.UTF_8;
            String prefKey = new String(prefKeyBytes, utf8).intern();
            // When the first decoded key exists, the fingerprint is compared with the stored one;
            // otherwise the current fingerprint is stored for later runs.
            if (prefs.contains(prefKey)) {
                byte[] prefKeyBytes2 = new byte[]{};
                byte[] input2 = new byte[]{};
                PublicKeyManager.decode(prefKeyBytes2, input2);
                String prefKey2 = new String(prefKeyBytes2, utf8).intern();
                String storedHash = null;
                if (prefs.contains(prefKey2)) {
                    byte[] prefKeyBytes3 = new byte[]{};
                    byte[] input3 = new byte[]{};
                    PublicKeyManager.decode(prefKeyBytes3, input3);
                    String prefKey3 = new String(prefKeyBytes3, utf8).intern();
                    storedHash = prefs.getString(prefKey3);
                }
                // A stored value that is absent stays null, and fp.equals(null) is false, so a
                // missing stored fingerprint counts as changed.
                hashChanged = !fp.equals(storedHash);
                if (hashChanged) {
                    byte[] reportKeyBytes = new byte[]{};
                    byte[] input4 = new byte[]{};
                    NetworkGuard.decode(reportKeyBytes, input4);
                    String reportKey = new String(reportKeyBytes, utf8).intern();
                    byte[] detailStartBytes = new byte[]{};
                    byte[] input5 = new byte[]{};
                    NetworkGuard.decode(detailStartBytes, input5);
                    String detailStart = new String(detailStartBytes, utf8).intern();
                    byte[] detailMiddleBytes = new byte[]{};
                    byte[] input6 = new byte[]{};
                    NetworkGuard.decode(detailMiddleBytes, input6);
                    String detailMiddle = new String(detailMiddleBytes, utf8).intern();
                    // String concatenation renders a null stored value as the text null in the
                    // reported detail.
                    guard.reportIssue(reportKey, detailStart + storedHash + detailMiddle + fp);
                }
            } else {
                byte[] prefKeyBytes2 = new byte[]{};
                byte[] input2 = new byte[]{};
                PublicKeyManager.decode(prefKeyBytes2, input2);
                String prefKey2 = new String(prefKeyBytes2, utf8).intern();
                // First sighting: storing the fingerprint gives later runs something to compare,
                // and this run still counts as valid.
                prefs.putString(prefKey2, fp);
            }
        }
        // True when there was no fingerprint, when it was stored for the first time, or when it
        // matched.
        boolean isValid = !hashChanged;
        UploadResult result;
        try {
            byte[] keyStoreTypeBytes = new byte[]{};
            byte[] input7 = new byte[]{};
            NetworkGuard.decode(keyStoreTypeBytes, input7);
            Charset charset = StandardCharsets.UTF_8;
            String keyStoreType = new String(keyStoreTypeBytes, charset).intern();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // The key store must be loaded before use; loading with null reads no stream and just
            // initializes it.
            keyStore.load(null);
            PublicKey publicKey = keyManager.getPublicKey();
            // With no public key the key is reset and the result has neither flag set, so this
            // path is not treated as a failure.
            if (publicKey == null) {
                guard.resetKey(keyStore);
                result = new UploadResult(false, false);
            } else {
                byte[] aliasBytes = new byte[]{};
                byte[] input8 = new byte[]{};
                NetworkGuard.decode(aliasBytes, input8);
                String alias = new String(aliasBytes, charset).intern();
                // A missing alias is reported and the key reset; needsRetry set here turns
                // aliasPresent false.
                if (!keyStore.containsAlias(alias)) {
                    byte[] reportKeyBytes = new byte[]{};
                    byte[] input9 = new byte[]{};
                    NetworkGuard.decode(reportKeyBytes, input9);
                    String reportKey = new String(reportKeyBytes, charset).intern();
                    byte[] detailBytes = new byte[]{};
                    byte[] input10 = new byte[]{};
                    NetworkGuard.decode(detailBytes, input10);
                    String detail = new String(detailBytes, charset).intern();
                    guard.reportIssue(reportKey, detail);
                    guard.resetKey(keyStore);
                    result = new UploadResult(false, true);
                } else {
                    KeyStore.PrivateKeyEntry entry = null;
                    try {
                        byte[] aliasBytes2 = new byte[]{};
                        byte[] input11 = new byte[]{};
                        NetworkGuard.decode(aliasBytes2, input11);
                        String alias2 = new String(aliasBytes2, charset).intern();
                        // Null protection parameters are passed; any exception, or an entry that
                        // is not a private key entry, leaves entry null so the key is reset below.
                        KeyStore.Entry rawEntry = keyStore.getEntry(alias2, null);
                        if (rawEntry instanceof KeyStore.PrivateKeyEntry) {
                            entry = (KeyStore.PrivateKeyEntry) rawEntry;
                        }
                    } catch (Exception ignored) {
                        // entry stays null and the key is reset below
                    }
                    if (entry == null) {
                        guard.resetKey(keyStore);
                        result = new UploadResult(false, false);
                    } else {
                        // A fresh random challenge per check means verifyKeyPair works on new data
                        // each time rather than a reusable value.
                        String challenge = UUID.randomUUID().toString();
                        boolean verified = NetworkGuard.verifyKeyPair(publicKey, entry, challenge);
                        // A failed pairing is reported and marks hasError, so keyPairValid ends up
                        // false without resetting the key.
                        if (!verified) {
                            byte[] reportKeyBytes = new byte[]{};
                            byte[] input12 = new byte[]{};
                            NetworkGuard.decode(reportKeyBytes, input12);
                            String reportKey = new String(reportKeyBytes, charset).intern();
                            byte[] detailBytes = new byte[]{};
                            byte[] input13 = new byte[]{};
                            NetworkGuard.decode(detailBytes, input13);
                            String detail = new String(detailBytes, charset).intern();
                            guard.reportIssue(reportKey, detail);
                            result = new UploadResult(true, false);
                        } else {
                            result = new UploadResult(false, false);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // Any exception in the keystore section yields no error and no retry, so both key
            // flags end up true.
            result = new UploadResult(false, false);
        }
        // For example, a failed verification gives UploadResult(true, false), which becomes
        // CheckResult(isValid, false, true).
        boolean keyPairValid = !result.hasError;
        boolean aliasPresent = !result.needsRetry;
        return new CheckResult(isValid, keyPairValid, aliasPresent);
    }

    /**
     * The activity argument is not stored; taskId 0 sends any switch-based callback on this
     * instance to its default branch, while run uses the guard.
     */
    public BackendTask(NetworkGuard guard, LoginActivity activity) {
        this.taskId = 0;
        this.target = guard;
    }

    /**
     * General constructor pairing a selector with the target its branch will cast.
     */
    public BackendTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }
}
