package app.core;

import java.util.IdentityHashMap;

/** A map by identity, for MultiHolder kind 22. */
public final class ObjectMap extends IdentityHashMap<Object, Object> {
}
