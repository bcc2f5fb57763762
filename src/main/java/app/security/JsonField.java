/*
 * Writes one named JSON object into a container: handle puts the stored value under the stored
 * key, replacing any existing entry with that key.
 */
package app.security;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonField implements JsonResponseHandler {
    public final String key;
    public final JSONObject value;

    public JsonField(String key, JSONObject value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void handle(JSONObject container) throws JSONException {
        container.put(key, value);
    }
}
