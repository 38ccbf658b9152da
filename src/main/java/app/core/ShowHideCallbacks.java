/*
 * On both show and hide, launches a new ScopeBlock on the host scope through
 * StateFlowFactory.launchBlock, so each call starts a separate block. Cancel does nothing.
 */
package app.core;

public final class ShowHideCallbacks implements ViewCallbacks {
    public final CoroutineScope2 host;

    public ShowHideCallbacks(CoroutineScopeWrapper host) {
        this.host = host;
    }

    @Override
    public final void onShow() {
        ScopeBlock block = new ScopeBlock();
        StateFlowFactory.launchBlock(this.host, block);
    }

    @Override
    public final void onHide() {
        ScopeBlock block = new ScopeBlock();
        StateFlowFactory.launchBlock(this.host, block);
    }

    @Override
    public final void onCancel() {
    }
}
