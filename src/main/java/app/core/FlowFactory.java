/*
 * Creates flow handles for a block by wrapping it in a FlowTask of kind 5 that is bound to this
 * factory.
 */
package app.core;

import android.app.Application;

public final class FlowFactory {

    public final Application application;

    public final String tag;

    public final FlowHandle createFlow(FlowBlock block) {
        FlowTask job = new FlowTask(this, 5, block);
        return new FlowHandle(job);
    }

    public FlowFactory(Application application, String tag) {
        this.application = application;
        this.tag = tag;
    }

}
