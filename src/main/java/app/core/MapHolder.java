/*
 * ViewModel that keeps one insertion-ordered map for as long as it lives.
 */
package app.core;

import java.util.LinkedHashMap;

public final class MapHolder extends androidx.lifecycle.ViewModel {
    public final LinkedHashMap map = new LinkedHashMap();
}
