package app.core;

/** RxJava's Disposable (a subscription that can be let go), under the name the copies' observers take. */
public interface Response {
    void dispose();
}
