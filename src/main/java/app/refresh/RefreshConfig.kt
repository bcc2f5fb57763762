package app.refresh

/**
 * The screen a transaction row adapter belongs to (the history list page, historylist.RefreshFragment);
 * an opened row is handed to its presenter.
 */
interface RefreshConfig
