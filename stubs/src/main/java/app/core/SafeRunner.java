// Stand-in for Microsoft Clarity's guarded runner (com.microsoft.clarity, which no registry here serves):
// it runs a block and logs what the block throws under its error category instead of passing it on.
package app.core;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class SafeRunner {
    private SafeRunner() {
    }

    /** Runs block; a failure is logged under category and gives null (onError and the default mask unused). */
    public static Object run(Function0 block, ErrorCategory category, Object onError, int defaults) {
        try {
            return block.invoke();
        } catch (Exception error) {
            Log.e("Clarity", category + ": " + error);
            return null;
        }
    }
}
