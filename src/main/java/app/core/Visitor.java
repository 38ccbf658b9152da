/*
 * Configuration source that also receives a DelegatingDrawScope through visit.
 */
package app.core;

public interface Visitor extends ConfigSource {
    void visit(DelegatingDrawScope drawScope);
}
