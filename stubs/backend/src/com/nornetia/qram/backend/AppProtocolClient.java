package com.nornetia.qram.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.GeneralSecurityException;
import java.util.Map;

/**
 * Stand-in for the app's network layer, for tests that talk to {@link BackendStandIn} without the
 * app: seals each field with the public key, signs, posts, and opens the answer the way the app's
 * DecryptInterceptor + Gson + Cipher2 do.
 */
public final class AppProtocolClient {
    /** An opened answer: the envelope's status and messages, and data with its strings opened. */
    public static final class Answer {
        public final int status;
        public final String messageEn;
        public final JsonElement data;

        Answer(int status, String messageEn, JsonElement data) {
            this.status = status;
            this.messageEn = messageEn;
            this.data = data;
        }

        public String get(String key) {
            return data.getAsJsonObject().get(key).getAsString();
        }
    }

    private final String baseUrl;
    private final FieldCipher cipher;
    private final HttpClient http = HttpClient.newHttpClient();
    private final Gson gson = new Gson();

    public AppProtocolClient(String baseUrl, String publicKeyBase64) {
        this.baseUrl = baseUrl;
        this.cipher = FieldCipher.forPublicKey(publicKeyBase64);
    }

    /**
     * POSTs mobile-api/v2/{name} with the fields (plain; a null value is left out) plus
     * "signature" = sha256 hex of "/v2/{name}:" + signedParts joined by ":".
     */
    public Answer call(String name, Map<String, String> fields, String... signedParts) throws IOException, InterruptedException, GeneralSecurityException {
        JsonObject body = new JsonObject();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getValue() != null) body.addProperty(e.getKey(), cipher.encryptWithPublicKey(e.getValue()));
        }
        body.addProperty("signature", cipher.encryptWithPublicKey(FieldCipher.signature("/v2/" + name, signedParts)));
        HttpRequest request = HttpRequest.newBuilder(URI.create(baseUrl + "mobile-api/v2/" + name))
                .header("Content-Type", "application/json; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(gson.toJson(body)))
                .build();
        String text = http.send(request, HttpResponse.BodyHandlers.ofString()).body().trim();
        // EncryptedApiInterface answers: the envelope text sealed as one field (DecryptInterceptor opens it)
        if (!text.startsWith("{")) text = cipher.openWithPublicKey(text);
        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        JsonElement data = envelope.has("data") ? open(envelope.get("data"), null) : null;
        return new Answer(envelope.get("status").getAsInt(), envelope.get("message_en").getAsString(), data);
    }

    private JsonElement open(JsonElement value, String key) throws GeneralSecurityException {
        if (value.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) out.add(e.getKey(), open(e.getValue(), e.getKey()));
            return out;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(open(e, key));
            return out;
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && !"img".equals(key)) {
            return new JsonPrimitive(cipher.openWithPublicKey(value.getAsString()));
        }
        return value;
    }
}
