/*
 * Immutable pair of flags that the key check in BackendTask.run maps onto its key-pair and alias
 * results.
 */
package app.security;

public final class UploadResult {
    public final boolean hasError;
    public final boolean needsRetry;

    public UploadResult(boolean hasError, boolean needsRetry) {
        this.hasError = hasError;
        this.needsRetry = needsRetry;
    }
}
