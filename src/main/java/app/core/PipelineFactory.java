package app.core;

/**
 * Creates a Pipeline from a PipelineConfig through its single method.
 */
public interface PipelineFactory {
    Pipeline create(PipelineConfig config);
}
