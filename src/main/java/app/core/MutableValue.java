package app.core;

import androidx.compose.runtime.MutableState;

/**
 * A Compose snapshot state under the app's name for it (see StateRef).
 */
public interface MutableValue extends MutableState<Object>, p01<Object>, ValueHolder2, ValueState {
}
