package app.core;

/**
 * The configuration a PipelineFactory creates a pipeline from.
 */
public interface PipelineConfig {
}
