// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
package com.microsoft.clarity;

import java.util.Collections;
import java.util.List;

public class ClarityConfig {
    /** The hosts whose web views may be captured; "*" allows any. */
    private final List<String> allowedDomains;

    public ClarityConfig() {
        this(Collections.singletonList("*"));
    }

    public ClarityConfig(List<String> allowedDomains) {
        this.allowedDomains = allowedDomains;
    }

    public List<String> getAllowedDomains() {
        return allowedDomains;
    }
}
