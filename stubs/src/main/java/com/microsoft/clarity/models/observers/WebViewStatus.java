// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
package com.microsoft.clarity.models.observers;

public enum WebViewStatus {
    Loading,
    NotAllowed,
    Skipped
}
