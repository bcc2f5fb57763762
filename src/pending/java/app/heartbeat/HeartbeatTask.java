/*
 * Callable run on HeartbeatController's executor. Kind 0 drains the stored heartbeats into a
 * compressed, encoded payload; any other kind stores one heartbeat for the current time. Both hold
 * the controller's lock, so they never interleave with each other or with flushIfDue.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import app.fonts.VersionSet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import storage.FontTarget;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    public final int kind;
    public final HeartbeatController controller;

    public HeartbeatTask(HeartbeatController heartbeatController, int i) {
        this.kind = i;
        this.controller = heartbeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0: {
                HeartbeatController heartbeatController = this.controller;
                // Reading and clearing under the controller lock keeps a concurrent storeHeartbeat
                // from landing between the two calls.
                synchronized (heartbeatController) {
                    FontTarget fontTarget = (FontTarget) heartbeatController.store.get();
                    ArrayList list = fontTarget.getHeartbeats();
                    fontTarget.clearHeartbeats();
                    JSONArray jSONArray = new JSONArray();
                    // Each record becomes an object with agent and dates. For example, two records
                    // give a heartbeats array of two objects, and an empty store gives an empty
                    // array that is still wrapped with version 2.
                    for (int i = 0; i < list.size(); i++) {
                        HeartbeatRecord heartbeatRecord = (HeartbeatRecord) list.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartbeatRecord.agent);
                        jSONObject.put("dates", new JSONArray(heartbeatRecord.dates));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", jSONArray);
                    payload.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Gzipped JSON, Base64 encoded with URL_SAFE | NO_WRAP | NO_PADDING
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                        gZIPOutputStream.write(payload.toString().getBytes("UTF-8"));
                    }
                    // Base64 output is plain ASCII, so decoding the buffer as UTF-8 returns it
                    // unchanged.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            }
            default: {
                HeartbeatController heartbeatController = this.controller;
                synchronized (heartbeatController) {
                    FontTarget fontTarget = (FontTarget) heartbeatController.store.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    VersionSet versionSet = (VersionSet) heartbeatController.idProvider.get();
                    // The agent is the description of the VersionSet that idProvider holds, paired
                    // with the time read just before it.
                    fontTarget.storeHeartbeat(versionSet.describe(), currentTimeMillis);
                }
                return null;
            }
        }
    }
}
