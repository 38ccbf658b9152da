// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
package com.microsoft.clarity.models;

public enum MemoryIncident {
    LowDeviceMemory("LowDevice", "Low device memory"),
    PictureSizeExceededMemory("PictureSizeExceeded", "Picture size exceeded memory");

    public final String metricPrefix;
    /** The message of the error frame recorded for the incident. */
    public final String errorType;

    MemoryIncident(String metricPrefix, String errorType) {
        this.metricPrefix = metricPrefix;
        this.errorType = errorType;
    }
}
