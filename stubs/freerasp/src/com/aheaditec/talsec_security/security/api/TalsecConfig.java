/*
 * Stand-in for the Talsec freeRASP SDK's TalsecConfig (com.aheaditec.talsec:freeRASP, not served by
 * the registries this project reaches). LoginActivity builds it from the expected package name,
 * the expected signing-certificate hashes (base64 SHA-256), the watcher mail and the supported
 * alternative stores, as the SDK's builder does. It only holds the values.
 */
package com.aheaditec.talsec_security.security.api;

public final class TalsecConfig {
    public final String expectedPackageName;
    public final String[] expectedSigningCertificateHashBase64;
    public final String watcherMail;
    public final String[] supportedAlternativeStores;
    public final boolean isProd;

    private TalsecConfig(Builder builder) {
        this.expectedPackageName = builder.expectedPackageName;
        this.expectedSigningCertificateHashBase64 = builder.expectedSigningCertificateHashBase64;
        this.watcherMail = builder.watcherMail;
        this.supportedAlternativeStores = builder.supportedAlternativeStores;
        this.isProd = builder.isProd;
    }

    public static final class Builder {
        private final String expectedPackageName;
        private final String[] expectedSigningCertificateHashBase64;
        private String watcherMail;
        private String[] supportedAlternativeStores = new String[0];
        private boolean isProd = true;

        public Builder(String expectedPackageName, String[] expectedSigningCertificateHashBase64) {
            this.expectedPackageName = expectedPackageName;
            this.expectedSigningCertificateHashBase64 = expectedSigningCertificateHashBase64;
        }

        public Builder watcherMail(String watcherMail) {
            this.watcherMail = watcherMail;
            return this;
        }

        public Builder supportedAlternativeStores(String[] stores) {
            this.supportedAlternativeStores = stores;
            return this;
        }

        public Builder prod(boolean isProd) {
            this.isProd = isProd;
            return this;
        }

        public TalsecConfig build() {
            return new TalsecConfig(this);
        }
    }
}
