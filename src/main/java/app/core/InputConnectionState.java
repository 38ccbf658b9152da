package app.core;

/** A text field's input state that applies the keyboard's edits (LambdaDispatcher kind 22). */
public interface InputConnectionState {
    void apply(EditOperation operation);
}
