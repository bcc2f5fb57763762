package snackbar;

/**
 * What TaskQueue calls on a bar: show it when its turn comes, dismiss it (with the dismiss event)
 * when it times out, is replaced or is dismissed.
 */
public interface ActionQueue {
    void show();

    void dismiss(int event);
}
