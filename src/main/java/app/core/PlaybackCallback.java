/*
 * Declares onEnter and onExit hooks and exposes a shared DispatchLambda constant,
 * DEFAULT_INSTANCE.
 */
package app.core;

public interface PlaybackCallback {


    public static final DispatchLambda DEFAULT_INSTANCE = new DispatchLambda(14);


    void onEnter();

    void onExit();

}
