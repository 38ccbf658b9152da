/*
 * Adapts a Writer2 and one bound value to the DataWriter interface, so each write forwards that
 * same value with the given target and options.
 */
package app.core;

public final class DelegatingWriter implements DataWriter{
    public final Writer2 writer;
    public final Object value;

    public DelegatingWriter(Writer2 writer, Object value) {
        this.writer = writer;
        this.value = value;
    }

    @Override
    public final void write(WriteTarget target, WriteOptions options) {
        this.writer.writeTo(this.value, target, options);
    }
}
