package app.coroutine;

/**
 * What the amount screen's load re-runs after a token refresh: the outlet detail or the dynamic
 * QR.
 */
public enum FetchKind {
    OutletDetail,
    QrDynamic
}
