package app.core;

/**
 * A database open pipeline that a PipelineFactory creates.
 */
public interface Pipeline {
}
