/*
 * Adds nothing to ValueHolder; the int goes straight to its constructor.
 */
package valueholder;

import holders.ValueHolder;

public final class IntValueHolder extends ValueHolder {
    public IntValueHolder(int data) {
        super(data);
    }
}
