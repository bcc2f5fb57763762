/*
 * Serializes a list of strings into a JSON object as an array under a fixed key, acting as one
 * JsonResponseHandler; the same key and list also define equality and hashing, so two fields with
 * equal keys and equal lists compare equal and hash alike.
 */
package app.security;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StringListField implements JsonResponseHandler {

    public final String key;

    public final ArrayList values;

    public StringListField(String key, ArrayList values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public final void handle(JSONObject jSONObject) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        ArrayList list = this.values;
        // The size is read once before the loop, and each element is cast to String, so a
        // non-String entry throws ClassCastException; an empty list still puts an empty array.
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            jSONArray.put((String) item);
        }
        jSONObject.put(this.key, jSONArray);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && StringListField.class == obj.getClass()) {
                StringListField stringListField = (StringListField) obj;
                if (Objects.equals(this.key, stringListField.key) && Objects.equals(this.values, stringListField.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key, this.values);
    }
}
