/*
 * Callback that receives an integer result code and a Bundle of result data.
 */
package app.core;

import android.os.Bundle;

public interface ResultCallback9 {
    void onResult(int resultCode, Bundle resultData);
}
