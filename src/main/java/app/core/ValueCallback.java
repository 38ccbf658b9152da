/*
 * A callback interface that receives a value together with a ResultHandler in a single onResult
 * call.
 */
package app.core;

public interface ValueCallback {

    void onResult(Object value, ResultHandler result);
}
