package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * What a CallbackHolder keeps from its bound service; ActionRunnable case 1 clears it on unbinding.
 */
public final class ServiceCache {
    public final List<Object> items = new ArrayList<>();
}
