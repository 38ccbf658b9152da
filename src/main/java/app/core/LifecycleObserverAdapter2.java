/*
 * A single lifecycle observer class whose kind picks one of five reactions, with first and second
 * holding the two objects that reaction needs. Kind 0 wires up a back dispatcher on creation, kind
 * 1 gates a dispatch queue by lifecycle state, and kind 2 detaches a data observer on destroy.
 * Kind 3 saves and restores a picker config through a state registry, and any other kind pauses
 * and resumes a player.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.window.OnBackInvokedDispatcher;

import androidx.media3.exoplayer.ExoPlayer;

public final class LifecycleObserverAdapter2 implements StateChangeObserver {
    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleObserverAdapter2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // app.core.StateChangeObserver
    public final void onStateChanged(LifecycleHolder lifecycleOwner, LifecycleEvent event) {
        switch (this.kind) {
            case 0:
                BackDispatcher backDispatcher = (BackDispatcher) this.first;
                HostActivity activity = (HostActivity) this.second;
                if (event == LifecycleEvent.ON_CREATE) {
                    OnBackInvokedDispatcher invoker = BackInvokedApi.INSTANCE.getDispatcher(activity);
                    backDispatcher.invoker = invoker;
                    // The current hasEnabledCallbacks value is handed over right after the invoker
                    // is set, so the update sees the new dispatcher.
                    backDispatcher.updateBackInvokedCallbackState(backDispatcher.hasEnabledCallbacks);
                    return;
                }
                return;
            case 1:
                LifecycleGate controller = (LifecycleGate) this.first;
                WorkHandle parentJob = (WorkHandle) this.second;
                // Destruction ends the gate for good: the parent job is cancelled and the
                // controller finished, whatever the queue state.
                if (lifecycleOwner.getLifecycle().getCurrentState() == LifecycleState.DESTROYED) {
                    parentJob.cancel(null);
                    controller.finish();
                    return;
                }
                // A negative comparison means the owner is below minState, which pauses the queue.
                // Reaching minState again unpauses the queue and drains what it held.
                int iCompareTo = lifecycleOwner.getLifecycle().getCurrentState().compareTo(controller.minState);
                PausableQueue queue = controller.dispatchQueue;
                if (iCompareTo < 0) {
                    queue.paused = true;
                    return;
                } else {
                    if (queue.paused) {
                        if (!queue.finished) {
                            queue.paused = false;
                            queue.drainQueue();
                            return;
                        }
                        // A paused queue that is already finished cannot be resumed, so this case
                        // throws.
                        throw new IllegalStateException("Cannot resume a finished dispatcher".toString());
                    }
                    return;
                }
            case 2:
                if (event == LifecycleEvent.ON_DESTROY) {
                    ((ObservableData) this.first).removeObserver((DataObserver) this.second);
                    return;
                } else {
                    ((ObservableData) this.first).getClass();
                    return;
                }
            case 3:
                StateRegistry registry = (StateRegistry) this.first;
                PickerConfigManager manager = (PickerConfigManager) this.second;
                if (event != LifecycleEvent.ON_CREATE) {
                    if (event == LifecycleEvent.ON_DESTROY) {
                        registry.providers.remove("picker_config_manage");
                        return;
                    }
                    return;
                }
                // The manager is registered once; a provider already under this key is left in
                // place.
                if (registry.getProvider("picker_config_manage") == null) {
                    registry.registerProvider("picker_config_manage", manager);
                }
                Bundle bundleA = registry.consumeRestoredState("picker_config_manage");
                if (bundleA == null || !bundleA.containsKey("extra-picker-config")) {
                    return;
                }
                // From API 33 the typed read goes through BundleReader; older versions use the
                // untyped getParcelable.
                Parcelable parcelable = Build.VERSION.SDK_INT >= 33
                        ? (Parcelable) BundleReader.readPickerConfig(bundleA)
                        : bundleA.getParcelable("extra-picker-config");
                PickerConfig pickerConfig = (PickerConfig) parcelable;
                // A key present with a null value falls back to a built-in default config. A
                // missing key returned earlier and leaves manager.config untouched.
                if (pickerConfig == null) {
                    pickerConfig = new PickerConfig(PickerSource.GALLERY, "Image Picker", true, true, false, 15, Float.MAX_VALUE, MediaFilter.ALL, true, true, false, false, false, 75);
                }
                manager.config = pickerConfig;
                return;
            default:
                ValueHolder remainingState = (MutableHolder) this.second;
                ExoPlayer player = (ExoPlayer) this.first;
                // Playback resumes only when the holder's value is positive and the player exists
                // and is not playing; a null value skips this step.
                if (event == LifecycleEvent.ON_RESUME && (Integer) remainingState.getValue() != null) {
                    Integer value = (Integer) remainingState.getValue();
                    if (value.intValue() > 0 && player != null && !((PlayerEngine) player).isPlaying()) {
                        ((PlayerEngine) player).play();
                    }
                }
                // Pause acts only on a player that is playing, so repeated pause events do
                // nothing.
                if (event == LifecycleEvent.ON_PAUSE && player != null && ((PlayerEngine) player).isPlaying()) {
                    ((PlayerEngine) player).pause();
                    return;
                }
                return;
        }
    }
}
