// Stand-in for the AdTrace attribution SDK (io.adtrace:android-sdk), which no registry here serves.
// A result the SDK hands its listeners; the stand-in reports none.
package io.adtrace.sdk;

public class AdTraceSessionSuccess {
}
