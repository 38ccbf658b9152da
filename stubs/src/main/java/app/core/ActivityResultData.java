package app.core;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * androidx.activity.result.ActivityResult with the fields its callers read.
 */
public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(ActivityResult result) {
        this.resultCode = result.getResultCode();
        this.data = result.getData();
    }
}
