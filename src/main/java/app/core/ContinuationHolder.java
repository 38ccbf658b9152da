package app.core;

/** A suspended caller that a completion handler resumes (LambdaDispatcher kind 19). */
public interface ContinuationHolder {
    void resume(Object value);
}
