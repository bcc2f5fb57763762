package app.security;

/**
 * The kind that an Envelope carries as "info"; Envelope.toJson writes it by its toString().
 * Nothing in the tree names a kind, so the type holds no members.
 */
public interface CacheMode {
}
