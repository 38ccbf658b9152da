package app.core;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

/**
 * The default bring-into-view behaviour (ChatDefaults.store, Compose's DefaultBringIntoViewSpec): the
 * interface's own scroll distance and spring.
 */
public final class ChatStore implements BringIntoViewSpec {
}
