/*
 * Holds one UtilityHelper, checked to be non-null at construction; NotificationViewModelProvider
 * kind 6 resolves it from the Koin scope.
 */
package app.notification;

import app.imagecache.UtilityHelper;

import kotlin.jvm.internal.Intrinsics;

public final class UtilityHelperHolder {
    public final UtilityHelper utilityHelper;

    public UtilityHelperHolder(UtilityHelper utilityHelper) {
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.utilityHelper = utilityHelper;
    }
}
