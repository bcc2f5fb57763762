package home.ui;

/**
 * What the static QR page's load re-runs after a token refresh: the outlet detail or the static
 * QR.
 */
public enum HomeTab {
    OutletDetail,
    QrStatic
}
