// Stand-in for the callback told the result or the failure of a ValueLoader (RunnableTask 22).
package app.core;

public interface LoadCallback {
    void onSuccess(Object value);

    void onFailure(Exception e);
}
