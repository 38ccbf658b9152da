package app.core;

/**
 * Contract for writing one value: typed setters for primitives, a title and serialized objects,
 * plus child view creation and reset.
 */
public interface ValueWriter2 {

    NodeWriter createView(ViewDescriptor parent);

    void reset();

    void setBoolean(boolean value);

    void setDouble(double value);

    void setFloat(float value);

    void setInt(int value);

    void setTitle(String title);

    void setValue(ValueSerializer serializer, Object value);
}
