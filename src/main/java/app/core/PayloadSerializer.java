/*
 * Contract for reading values from a Decoder and writing them to a ValueWriter2.
 */
package app.core;

public interface PayloadSerializer {
    Object deserialize(Decoder decoder);

    ViewDescriptor getDescriptor();

    void serialize(ValueWriter2 valueWriter2, Object obj);
}
