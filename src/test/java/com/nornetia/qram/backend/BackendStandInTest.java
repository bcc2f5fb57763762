package com.nornetia.qram.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Logs in to the backend stand-in over HTTP with the app's protocol and checks its login rules. */
public class BackendStandInTest {
    private static final String UUID = "device-0001";
    private BackendStandIn backend;
    private AppProtocolClient app;
    private String accessKey;
    private String clientRand;
    private String serverRand;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start();
        app = new AppProtocolClient(backend.baseUrl(), backend.publicKeyBase64());
        String xToken = backend.xToken();
        AppProtocolClient.Answer access = app.call("get-access", fields("uuid", UUID, "app_version", "1.1.16", "auth_version", "1.0",
                "os", "android", "os_version", "15", "model", "Robolectric", "brand", "test", "x_token", xToken), UUID, "android", xToken);
        assertEquals(200, access.status);
        accessKey = access.get("x_access_key");
    }

    @After
    public void stop() {
        backend.close();
    }

    private static Map<String, String> fields(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    private void newCaptcha() throws Exception {
        clientRand = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        AppProtocolClient.Answer captcha = app.call("get-captcha", fields("uuid", UUID, "client_rand", clientRand, "x_token", backend.xToken()),
                UUID, clientRand, backend.xToken());
        assertEquals(200, captcha.status);
        byte[] png = java.util.Base64.getDecoder().decode(captcha.get("img"));
        assertNotNull(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(png)));
        serverRand = captcha.get("server_rand");
    }

    private AppProtocolClient.Answer login(String username, String password, String captcha) throws Exception {
        return app.call("login", fields("uuid", UUID, "username", username, "password", password, "client_rand", clientRand,
                "server_rand", serverRand, "captcha_code", captcha, "x_access_key", accessKey),
                UUID, username, password, clientRand, captcha, accessKey);
    }

    @Test
    public void loginChecksCaptchaPasswordAndLocksAfterThree() throws Exception {
        newCaptcha();
        assertEquals(400, login("owner01", "Qram1234", "WRONG").status);
        assertNull("a wrong answer spends the captcha", backend.captchaText(clientRand));

        newCaptcha();
        String text = backend.captchaText(clientRand);
        assertEquals(400, login("owner01", "nope1", text).status);
        assertEquals(400, login("owner01", "nope2", text).status);
        assertEquals(442, login("owner01", "nope3", text).status);
        assertTrue(backend.isLocked("owner01"));
        assertEquals(442, login("owner01", "Qram1234", text).status);

        newCaptcha();
        AppProtocolClient.Answer ok = login("cashier01", "Kasir1234", backend.captchaText(clientRand));
        assertEquals(200, ok.status);
        assertEquals("Siti Rahma", ok.get("name"));
        assertEquals("Cashier", ok.get("role"));

        AppProtocolClient.Answer auth = app.call("get-authorization", fields("uuid", UUID, "username", "cashier01", "password", "Kasir1234",
                "x_token", backend.xToken()), UUID, "cashier01", "Kasir1234", backend.xToken());
        assertEquals(200, auth.status);
        String sessionKey = auth.get("x_access_key");
        AppProtocolClient.Answer outlets = app.call("get-outlet-list", fields("uuid", UUID, "x_access_key", sessionKey, "username", "cashier01"), UUID, sessionKey);
        assertEquals(200, outlets.status);
        assertEquals("9360000110000000011", outlets.data.getAsJsonArray().get(0).getAsJsonObject().get("mpan").getAsString());

        backend.expireAccessKey(sessionKey);
        assertEquals(440, app.call("get-outlet-list", fields("uuid", UUID, "x_access_key", sessionKey, "username", "cashier01"),
                UUID, sessionKey).status);
    }
}
