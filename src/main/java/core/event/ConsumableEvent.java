package core.event;

// Holds a value that observers should act on only once.
public final class ConsumableEvent<T> {
    public final T content;
    /**
     * EventObserver sets this to true the first time it passes the content on.
     */
    public boolean handled = false;

    public ConsumableEvent(T content) {
        this.content = content;
    }
}
