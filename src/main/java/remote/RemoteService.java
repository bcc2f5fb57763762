package remote;

/**
 * Marks a proxy that talks to a remote service through a binder.
 */
public interface RemoteService {
}
