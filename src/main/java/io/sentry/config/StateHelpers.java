package io.sentry.config;

import androidx.fragment.app.Fragment;

/** The my-lists screen's check before its contacts row: whether the phone's contacts may already be read. */
public final class StateHelpers {
    private StateHelpers() {
    }

    public static boolean isBusy(Fragment fragment) {
        return a_2.z(fragment);
    }
}
