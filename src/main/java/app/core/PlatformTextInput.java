package app.core;

/** Compose's platform text input method request, that an input method session is started for (MultiActionLambda 3). */
public interface PlatformTextInput {
}
