/*
 * Abstract input plugin: subclasses create the input connection and sessions. The key, commit and
 * finish-composing hooks do nothing by default, and isCompatible and isEditable are true only for
 * EditablePlugin instances.
 */
package app.core;

public abstract class InputPlugin {
    public abstract BlockNode createInputConnection();

    public abstract Session createSession(SessionRequest request);

    /**
     * Ignores node, so the answer depends only on this plugin's type.
     */
    public boolean isCompatible(BlockNode node) {
        return this instanceof EditablePlugin;
    }

    public void onKeyEvent(KeyInput keyEvent) {
    }

    public void onCommitText(CharSequence text) {
    }

    public void onFinishComposing() {
    }

    public boolean isEditable() {
        return this instanceof EditablePlugin;
    }
}
