/*
 * Holds static defaults: a singleton, a spring animation spec and one ChatStore created when the
 * class loads.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

public final class ChatDefaults {
    public static final ChatDefaults INSTANCE = new ChatDefaults();

    public static final SpringSpec initialSpec = AnimationSpecs.createSpring(0.0f, 7, null);

    public static final ChatStore store = new ChatStore();

}
