/*
 * Holds four shared ListDiffCallback instances, kinds 0 to 3, one each for notifications, outlets,
 * TIDs and transactions.
 */
package app.outlet;

public abstract class DiffCallbacks {
    public static final ListDiffCallback notificationDiff = new ListDiffCallback(0);
    public static final ListDiffCallback outletListDiff = new ListDiffCallback(1);
    public static final ListDiffCallback tidDiff = new ListDiffCallback(2);
    public static final ListDiffCallback transactionDiff = new ListDiffCallback(3);
}
