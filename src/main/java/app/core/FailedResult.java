/*
 * Result class whose toString always returns the fixed text "Failed".
 */
package app.core;

public class FailedResult {
    @Override
    public String toString() {
        return "Failed";
    }
}
