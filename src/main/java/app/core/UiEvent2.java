package app.core;

/**
 * A UI event that the app's screens hand to their handlers: Compose's Interaction (a press, its
 * cancel, a hover...), as an interaction source emits it.
 */
public interface UiEvent2 extends androidx.compose.foundation.interaction.Interaction {
}
