/*
 * Keeps one shared Sentinel, created once when the class loads.
 */
package executor;

public final class Sentinel {
    public static final Sentinel instance = new Sentinel();
}
