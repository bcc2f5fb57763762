/*
 * Single-method contract for lazily supplying a value as an Object, read on each get call.
 */
package app.analytics2;

public interface ValueSupplier
{
    Object get();
}
