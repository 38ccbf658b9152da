package app.core;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Material's TabLayoutMediator as its pager adapter's observer sees it: syncTabs builds the tabs
 * again from the adapter. The library keeps that step private; detaching and attaching again runs it
 * through the mediator's public calls.
 */
public final class TabsMediator {
    public final TabLayoutMediator mediator;

    public TabsMediator(TabLayoutMediator mediator) {
        this.mediator = mediator;
    }

    public void syncTabs() {
        mediator.detach();
        mediator.attach();
    }
}
