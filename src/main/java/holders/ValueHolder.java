package holders;

/**
 * Holds one int value, given at construction.
 */
public class ValueHolder {
    public int data;

    public ValueHolder(int data) {
        this.data = data;
    }
}
