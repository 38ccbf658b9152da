package app.core;

import android.content.ComponentCallbacks2;

/** The component callbacks that Compose registers to drop its image vector cache on a configuration change (MultiActionLambda 1). */
public interface ConfigurationCallbacks extends ComponentCallbacks2 {
}
