// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
// The settings Clarity fetches from its server are never fetched here: the defaults hold.
package com.microsoft.clarity.models;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class DynamicConfig {
    public static final Companion Companion = new Companion();

    public DynamicConfig(Context context) {
    }

    public MaskingMode getMaskingMode() {
        return MaskingMode.Strict;
    }

    public Set<String> getWebMaskSelectors() {
        return Collections.emptySet();
    }

    public Set<String> getWebUnmaskSelectors() {
        return Collections.emptySet();
    }

    public String getReportUrl() {
        return "https://www.clarity.ms/";
    }

    public static final class Companion {
        public boolean isFetched(Context context) {
            return false;
        }
    }
}
