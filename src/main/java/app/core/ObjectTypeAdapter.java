/*
 * Gson-style adapter for values typed as Object. Reading walks nested arrays and objects with an
 * explicit ArrayDeque instead of recursion, so deep nesting does not grow the Java call stack.
 * Leaf values go through readTerminal, and numbers go through the configured NumberPolicy. Writing
 * looks up the adapter for the value's runtime class and delegates to it.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapts values typed as {@code Object}: arrays are read into lists, objects into maps and
 * everything else into terminal values.
 */
public final class ObjectTypeAdapter extends VZ1 {

    public static final AdapterFactory FACTORY = new AdapterFactory(1, NumberPolicy.DOUBLE);

    public final ll0 gson;
    public final NumberPolicy numberStrategy;

    public ObjectTypeAdapter(ll0 gson, NumberPolicy numberStrategy) {
        this.gson = gson;
        this.numberStrategy = numberStrategy;
    }

    @Override
    public Object a(JsonReader2 reader) {
        int nextToken = reader.peek();

        // Per JSON spec, a document need not be an object or array; it may be a single terminal value.
        int kind = ListUtils.ordinal(nextToken);
        Object seed;
        if (kind == 0) {
            reader.beginArray();
            seed = new ArrayList<>();
        } else if (kind == 2) {
            reader.beginObject();
            seed = new InsertionOrderMap(true);
        } else {
            seed = null;
        }
        // A top-level token that is not a container is returned directly. readTerminal throws if
        // it is not a string, number, boolean or null.
        if (seed == null) {
            return readTerminal(reader, nextToken);
        }

        // Holds the containers that enclose current. Example for [1,{"a":true}]: 1 is added to the
        // list, the map is added and then entered with the list pushed, "a" maps to true,
        // endObject pops the list, and endArray with an empty stack returns it.
        ArrayDeque<Object> stack = new ArrayDeque<>();

        Object current = seed;
        while (true) {
            // An exhausted container is closed with the end call that matches its type, then its
            // parent resumes. The outermost container is the result.
            if (!reader.hasNext()) {
                if (current instanceof List) {
                    reader.endArray();
                } else {
                    reader.endObject();
                }
                if (stack.isEmpty()) {
                    return current;
                } else {
                    current = stack.removeLast();
                    continue;
                }
            }

            String name = null;
            // Object members arrive as a name followed by a value, so the name must be consumed
            // before the value token is peeked.
            if (current instanceof Map) {
                name = reader.nextName();
            }

            nextToken = reader.peek();
            int nextKind = ListUtils.ordinal(nextToken);
            Object value;
            if (nextKind == 0) {
                reader.beginArray();
                value = new ArrayList<>();
            } else if (nextKind == 2) {
                reader.beginObject();
                value = new InsertionOrderMap(true);
            } else {
                // any other token is a terminal value
                value = null;
            }

            boolean isNested = value != null;
            if (value == null) {
                value = readTerminal(reader, nextToken);
            }

            // The child is attached to its parent before it is filled, so its later contents show
            // up in the tree by reference. Under Map.put, a repeated name keeps its last value.
            if (current instanceof List) {
                ((List<Object>) current).add(value);
            } else {
                ((Map<String, Object>) current).put(name, value);
            }

            // Only new containers are entered. The parent is pushed so that it resumes when the
            // child ends.
            if (isNested) {
                stack.addLast(current);
                current = value;
            }
        }
    }

    /**
     * Reads one leaf value for a token that was already peeked. Any token kind other than string,
     * number, boolean or null throws IllegalStateException naming the token.
     */
    public Serializable readTerminal(JsonReader2 in, int token) {
        switch (ListUtils.ordinal(token)) {
            case 5:
                return in.nextString();
            case 6:
                return numberStrategy.readNumber(in);
            case 7:
                return in.nextBoolean();
            case 8:
                in.nextNull();
                return null;
            default:
                throw new IllegalStateException("Unexpected token: ".concat(PersianCalendarMath.tokenName(token)));
        }
    }

    @Override
    public void b(JsonWriter2 out, Object value) {
        // Null is written as a JSON null without any adapter lookup.
        if (value == null) {
            out.nullValue();
            return;
        }

        @SuppressWarnings("unchecked")
        TypeToken<Object> runtimeTypeToken = (TypeToken<Object>) TypeToken.get(value.getClass());
        ll0 g = gson;
        VZ1 typeAdapter = g.f(runtimeTypeToken);
        // Delegating to another ObjectTypeAdapter would call this method again with the same value
        // and never end, so an empty object is written instead.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
        } else {
            typeAdapter.b(out, value);
        }
    }
}
