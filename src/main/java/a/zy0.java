/*
 * Parses JSON text into a qy0 value and requires that only the end of input follows it. parseJson
 * wraps the string in a JsonReader2 and calls parseElement, which forces leniency on for the parse
 * and restores it afterwards. Format, I/O and number errors become a ty0 with code 8. Stack or
 * memory exhaustion during parsing becomes an IllegalStateExceptionWrapper.
 */
package a;

import java.io.IOException;
import java.io.StringReader;

import app.core.IllegalStateExceptionWrapper;
import app.core.JsonFormatException;
import app.core.JsonNullValue;
import app.core.JsonReader2;
import app.core.JsonTypeAdapters;

public final class zy0
{
    public static qy0 parseElement(final JsonReader2 jsonReader) {
        // Saved so the finally block restores the caller's setting whether parsing returns or
        // throws.
        final boolean b = jsonReader.lenient;
        jsonReader.lenient = true;
        try {
            final qy0 e = JsonTypeAdapters.parse(jsonReader);
            return e;
        }
        catch (StackOverflowError error) {
            // Deeply nested input can exhaust the stack; the error is rethrown with the reader's
            // string form in the message.
            throw new IllegalStateExceptionWrapper(8, "Failed parsing JSON source: " + jsonReader + " to Json", error);
        }
        catch (OutOfMemoryError error2) {
            throw new IllegalStateExceptionWrapper(8, "Failed parsing JSON source: " + jsonReader + " to Json", error2);
        }
        finally {
            jsonReader.lenient = b;
        }
    }

    public static qy0 parseJson(final String slice) {
        final StringReader slice2 = new StringReader(slice);
        try {
            if (false) {
                throw (JsonFormatException) null;
            }
            final JsonReader2 slice3 = new JsonReader2(slice2);
            final qy0 element = parseElement(slice3);
            // Dereferences the result, so a null from the parser fails here with a
            // NullPointerException before the end check.
            element.getClass();
            // 10 is the token reported once the whole document has been read.
            if (!(element instanceof JsonNullValue) && slice3.peekToken() != 10) {
                // Reached when a non-null value is followed by more tokens; a JsonNullValue result
                // is returned without this check.
                throw new ty0("Did not consume the entire document.", 8);
            }
            return element;
        }
        catch (JsonFormatException formatException) {
            // Each failure type is wrapped with the same code 8, keeping the original exception as
            // the cause.
            throw new ty0(8, formatException);
        }
        catch (IOException ex) {
            throw new ty0(8, ex);
        }
        catch (NumberFormatException ex2) {
            throw new ty0(8, ex2);
        }
    }
}
