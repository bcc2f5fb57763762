package com.nornetia.qram.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;

/**
 * Stand-in for the bank backend's side of the app's field cipher and request signature (the app
 * side is app.cipher.Cipher2 / CipherHolder / RsaHelper, app.util.AppUtils.encryptRsa/decryptRsa,
 * security.hashing.Sha256Hasher / FtaesProvider). Everything the protocol does to a value is here.
 *
 * <p>Field cipher, RSA 2048, "RSA/ECB/PKCS1Padding", one JSON string value at a time:
 * <ul>
 *   <li>app to server (request fields): UTF-8 bytes cut into 245-byte chunks, each encrypted with
 *       the PUBLIC key (PKCS#1 v1.5 type 2), 256-byte blocks joined, Base64 (line breaks allowed).
 *       {@link #openRequestField} undoes it with the private key.</li>
 *   <li>server to app (strings inside "data"): UTF-8 bytes cut into 245-byte chunks, each
 *       encrypted with the PRIVATE key (PKCS#1 v1.5 type 1, what the app opens with DECRYPT_MODE
 *       and the public key), 256-byte blocks joined, standard Base64 without line breaks.
 *       {@link #sealResponseField}.</li>
 *   <li>"" stays "" both ways (the block loop encrypts nothing); a missing key stays missing.</li>
 * </ul>
 * {@link #encryptWithPublicKey} / {@link #openWithPublicKey} are the app's two operations, for
 * tests that talk to the stand-in as the app does.
 *
 * <p>Signature: lowercase hex SHA-256 of the UTF-8 text "/v2/&lt;name&gt;:&lt;values…&gt;:&lt;secret&gt;"
 * over the plain (decrypted) values, then sent RSA-encrypted like any other field.
 */
public final class FieldCipher {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final RSAPrivateCrtKey privateKey;
    private final RSAPublicKey publicKey;

    public FieldCipher(RSAPrivateCrtKey privateKey, RSAPublicKey publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    /** Reads a PKCS#8 private key PEM; the public half is derived from it. */
    public static FieldCipher fromPrivateKeyPem(Path pemFile) {
        try {
            String pem = Files.readString(pemFile, StandardCharsets.US_ASCII);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) factory.generatePrivate(new PKCS8EncodedKeySpec(pemBody(pem)));
            RSAPublicKey pub = (RSAPublicKey) factory.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
            return new FieldCipher(key, pub);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read RSA private key " + pemFile, e);
        }
    }

    /** Only the public half: the app's side of the cipher (for tests and clients). */
    public static FieldCipher forPublicKey(String base64OrPem) {
        try {
            RSAPublicKey pub = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(pemBody(base64OrPem)));
            return new FieldCipher(null, pub);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not an RSA public key", e);
        }
    }

    static byte[] pemBody(String pem) {
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return Base64.getDecoder().decode(body);
    }

    /** X.509 SubjectPublicKeyInfo, Base64 without line breaks: the value the app's key setting takes. */
    public String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(publicKey.getEncoded());
    }

    /** Opens a request field (public-key encrypted by the app). null stays null, "" stays "". */
    public String openRequestField(String value) throws GeneralSecurityException {
        if (value == null || value.isEmpty()) return value;
        byte[] data = Base64.getMimeDecoder().decode(value.replaceAll("\\s", ""));
        return new String(blocks(Cipher.DECRYPT_MODE, privateKey, data), StandardCharsets.UTF_8);
    }

    /** Seals a response string so the app opens it with the public key. null stays null. */
    public String sealResponseField(String value) {
        if (value == null || value.isEmpty()) return value;
        try {
            return Base64.getEncoder().encodeToString(blocks(Cipher.ENCRYPT_MODE, privateKey, value.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's request-field operation. */
    public String encryptWithPublicKey(String value) {
        if (value == null || value.isEmpty()) return value;
        try {
            return Base64.getEncoder().encodeToString(blocks(Cipher.ENCRYPT_MODE, publicKey, value.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's response-field operation. */
    public String openWithPublicKey(String value) throws GeneralSecurityException {
        if (value == null || value.isEmpty()) return value;
        byte[] data = Base64.getMimeDecoder().decode(value.replaceAll("\\s", ""));
        return new String(blocks(Cipher.DECRYPT_MODE, publicKey, data), StandardCharsets.UTF_8);
    }

    private byte[] blocks(int mode, java.security.Key key, byte[] data) throws GeneralSecurityException {
        int keyBytes = (publicKey.getModulus().bitLength() + 7) / 8;
        int blockSize = mode == Cipher.ENCRYPT_MODE ? keyBytes - 11 : keyBytes;
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.writeBytes(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }

    /** sha256Hex(path + ":" + parts joined by ":"); a null part is written "null", as Java concatenation does. */
    public static String signature(String path, String... parts) {
        StringBuilder text = new StringBuilder(path);
        for (String part : parts) text.append(':').append(part);
        return sha256Hex(text.toString());
    }

    public static String sha256Hex(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(64);
            for (byte b : hash) hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
