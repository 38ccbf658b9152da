/*
 * A platform VolumeProvider that forwards adjust and set-volume callbacks to its host. Each one is
 * wrapped in a VolumeCommand that is posted to, or run on, the host's handler.
 */
package app.core;

import android.media.VolumeProvider;

public final class VolumeCallbackProvider extends VolumeProvider {
    public final VolumeHost host;

    public VolumeCallbackProvider(VolumeHost volumeHost, int i, int i2, int i3) {
        // The three ints go straight to VolumeProvider's constructor as control type, maximum
        // volume and current volume.
        super(i, i2, i3);
        this.host = volumeHost;
    }

    @Override
    public final void onAdjustVolume(int i) {
        VolumeHost volumeHost = this.host;
        volumeHost.getClass();
        // Adjust and set differ only in the last VolumeCommand argument, which is 1 here and 0 in
        // onSetVolumeTo.
        BuildVersion.postOrRun(volumeHost.handler, new VolumeCommand(volumeHost, i, 1, 1));
    }

    @Override
    public final void onSetVolumeTo(int i) {
        VolumeHost volumeHost = this.host;
        volumeHost.getClass();
        BuildVersion.postOrRun(volumeHost.handler, new VolumeCommand(volumeHost, i, 1, 0));
    }
}
