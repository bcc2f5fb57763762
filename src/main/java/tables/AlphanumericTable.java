package tables;

/**
 * A text value read from the device; each subclass returns its own string.
 */
public abstract class AlphanumericTable {
    public abstract String getValue();
}
