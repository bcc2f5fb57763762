/*
 * Writes a list of X509 certificates into a JSON object as an array of per-certificate JSON values
 * under a fixed key, using the conversion that CertificateSupport provides.
 */
package app.security;

import java.security.cert.X509Certificate;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CertificateListField extends CertificateSupport {

    public final String key;

    public final ArrayList values;

    public CertificateListField(String key, ArrayList values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public final void handle(JSONObject jSONObject) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        ArrayList list = this.values;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            X509Certificate x509Certificate = (X509Certificate) item;
            // Null entries are skipped, so the array can be shorter than the list; an empty list
            // still puts an empty array under the key.
            if (x509Certificate != null) {
                jSONArray.put(CertificateSupport.certificateToJson(x509Certificate));
            }
        }
        jSONObject.put(this.key, jSONArray);
    }
}
