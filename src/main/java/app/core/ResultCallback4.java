/*
 * Callback with one method that receives a single untyped result object.
 */
package app.core;

public interface ResultCallback4 {

    public void onResult(Object result);

}
