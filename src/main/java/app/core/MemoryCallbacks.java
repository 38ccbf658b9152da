package app.core;

import android.content.ComponentCallbacks2;

/** The component callbacks that Compose registers to drop its resource id cache when memory runs low (MultiActionLambda 2). */
public interface MemoryCallbacks extends ComponentCallbacks2 {
}
