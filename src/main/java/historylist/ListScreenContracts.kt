package historylist

import app.refresh.RefreshConfig

/** The transaction list screen as its presenter (TransactionListPresenter) sees it. */
interface DetailArguments

/** The transaction list screen as its row adapter (app.refresh.RefreshPresenter) sees it. */
interface LocationGuard : RefreshConfig

/** The transaction list screen, reloadable page by page. */
interface Refreshable : DetailArguments

/** The list screen's row adapter, under the name the screen uses. */
typealias Flags = app.refresh.RefreshPresenter
