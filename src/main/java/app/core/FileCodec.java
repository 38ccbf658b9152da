/*
 * Contract that pairs a type with writing a value and reading a value back from a File.
 */
package app.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileCodec {
    Class getType();

    void write(Object value) throws IOException;

    Object read(File source) throws FileNotFoundException;
}
