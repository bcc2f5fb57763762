/*
 * Immutable holder returning one string unchanged through getValue; DataFetcher builds it from the
 * gservicesReader result, never null.
 */
package fetch;

import androidx.annotation.NonNull;

import tables.AlphanumericTable;

public final class TitleText extends AlphanumericTable {
    @NonNull
    public final String text;

    public TitleText(@NonNull String value) {
        this.text = value;
    }

    @NonNull
    @Override
    public final String getValue() {
        return this.text;
    }
}
