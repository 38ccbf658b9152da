// Stand-in for the AdTrace SDK's (io.adtrace:android-sdk) task type, which no registry here serves:
// a piece of work run on the activity handler.
package io.adtrace.sdk;

public interface IRunActivityHandler {
    void run(ActivityHandler activityHandler);
}
