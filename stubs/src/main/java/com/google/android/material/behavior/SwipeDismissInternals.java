package com.google.android.material.behavior;

/**
 * Not a stand-in: a door into the served material library's SwipeDismissBehavior, whose swipe
 * direction and dismiss listener are package-private. The app's DelegatingHolder (kind 21,
 * the behaviour's accessibility dismiss action, inlined) read them under R8 names (e, b).
 */
public final class SwipeDismissInternals {
    private SwipeDismissInternals() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }

    public static SwipeDismissBehavior.OnDismissListener listener(SwipeDismissBehavior<?> behavior) {
        return behavior.listener;
    }
}
