package app.core;

import android.content.Intent;

/** androidx's ActivityResult with its fields read directly: the result code and the data. */
public final class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
