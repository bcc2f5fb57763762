/*
 * Base class whose constructor passes null to AbstractBatchQueue.
 */
package app.security;

public abstract class BaseFeature
extends AbstractBatchQueue {
    protected BaseFeature() {
        super(null);
    }
}
