package app.core;

import java.util.ArrayList;

/**
 * Callback interface for list results.
 */
public interface ListResultCallback {
    /**
     * Raw ArrayList types, so callers cast each element themselves.
     */
    void onResult(boolean success, ArrayList data, ArrayList meta);
}
