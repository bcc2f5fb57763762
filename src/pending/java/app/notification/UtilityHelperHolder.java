package app.notification;

import app.imagecache.UtilityHelper;

import internals.NullChecks;

/**
 * Holds one UtilityHelper; the reference cannot change after construction.
 */
public final class UtilityHelperHolder {
    public final UtilityHelper utilityHelper;

    public UtilityHelperHolder(UtilityHelper utilityHelper) {
        NullChecks.checkParameter(utilityHelper, "utilityHelper");
        this.utilityHelper = utilityHelper;
    }
}
