package app.home.presenter

/**
 * The home section whose load met an expired token (HomeRepositoryData.RefreshToken); the home
 * screen renews the authorization and loads that section again (HomeFragment.handleState).
 */
enum class HomeAction(val reloadKind: Int) {
    ListOutletHome(7),
    ListOutlet(0),
    OutletDetail(2),
    TransactionSummary(4),
    RefreshTransactionSummary(3),
    ListTransaction(6),
    PaginationListTransaction(1),
    RefreshListTransaction(4)
}
