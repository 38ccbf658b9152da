/*
 * An ActivityResultContract that switches on kind. Kind 3 hands both steps to AndroidX's
 * RequestPermission contract. Any other kind passes the input Intent straight through, then wraps
 * the result code and the returned Intent in an ActivityResult.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * R8's merged ActivityResultContracts: kind 3 asks for one permission (a Boolean result), kind 4
 * starts an activity for its result (an ActivityResult).
 */
public final class RequestPermissionContract extends ActivityResultContract<Object, Object> {
    public final int kind;

    public RequestPermissionContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Kind 3 expects a permission name String as its input, and input of any other type fails
        // the cast.
        if (this.kind == 3) {
            return new ActivityResultContracts.RequestPermission().createIntent(context, (String) input);
        }
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (this.kind == 3) {
            return new ActivityResultContracts.RequestPermission().parseResult(resultCode, intent);
        }
        return new ActivityResult(intent, resultCode);
    }
}
