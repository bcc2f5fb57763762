package app.security;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface for handling a JSON response.
 * <p>
 * This interface defines a single method, {@link #handle(JSONObject)}, that processes a {@link JSONObject}.
 * </p>
 */
public interface JsonResponseHandler {

    /**
     * Processes the provided {@link JSONObject}.
     *
     * @param jsonObject The JSON object to be processed and handled.
     * @throws JSONException In case of an error in JSON parsing or processing.
     */
    void handle(JSONObject jsonObject) throws JSONException;
}
