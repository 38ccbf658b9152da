package app.core;

public final class DelegatingAdapter extends TypeAdapterBase {
    public JsonAdapter delegate;

    @Override
    public final JsonAdapter getDelegate() {
        // delegate is assigned after construction so cyclic type graphs can refer to this adapter;
        // any use before that throws.
        JsonAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            return jsonAdapter;
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }

    @Override
    public final Object read(JsonReader2 reader) {
        return getDelegate().read(reader);
    }

    @Override
    public final void write(JsonWriter2 writer, Object value) {
        getDelegate().write(writer, value);
    }
}
