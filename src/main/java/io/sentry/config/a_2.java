package io.sentry.config;

/**
 * The app's R8 grab-bag that its callers name io.sentry.config.a_2: unrelated static helpers merged into
 * one class. Each member is written from its callers, under the letter they call it by.
 */
public final class a_2 {
    private a_2() {
    }
}
