// Stand-in for Microsoft Clarity's listener of display frames (Clarity is not served): it hears of error frames.
package app.core;

import com.microsoft.clarity.models.display.ErrorDisplayFrame;

public interface DisplayListener {
    void onErrorFrame(ErrorDisplayFrame frame);
}
