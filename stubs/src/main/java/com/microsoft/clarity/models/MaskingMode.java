// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
package com.microsoft.clarity.models;

public enum MaskingMode {
    Strict,
    Balanced,
    Relaxed
}
