/*
 * Interface of three no-argument void callbacks for implementers to supply.
 */
package app.core;

public interface LifecycleCallbacks {
    void onDestroy();

    void onStart();

    void onStop();
}
