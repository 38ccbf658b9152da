/*
 * No-argument callback bound to the wake-word service, where id picks what invoke returns. Ids 0
 * to 3 supply detection settings. When the service's localizer is set, each of them reads
 * AppGlobals.setting and falls back to a fixed default if either the setting object or the value
 * is null; when the localizer is unset, the service's own field is returned. Any other id tries to
 * bring an activity to the front, logs every failure under the service's logTag and returns
 * UnitValue.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import app.core.cw0;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ixnevia.wakewordmodule.wake_word.WakeWordForegroundService;
import com.ixnevia.zigap.model.setting.Setting;
import com.ixnevia.zigap.ui.main.MainActivity;
import com.ixnevia.zigap.ui.wakeword.WakeWordActivity;
import kotlin.jvm.internal.Lambda;

public final class WakeWordServiceCallback extends Lambda implements Function0 {
    /**
     * Values 0 to 3 select a setting lookup, and any other value selects the activity launch.
     */
    public final int id;
    public final WakeWordForegroundService service;

    public WakeWordServiceCallback(WakeWordForegroundService wakeWordForegroundService, int i) {
        super(0);
        this.id = i;
        this.service = wakeWordForegroundService;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                WakeWordForegroundService wakeWordForegroundService = this.service;
                int chunkCount;
                if (wakeWordForegroundService.localizer != null) {
                    Setting setting = AppGlobals.setting;
                    if (setting != null) {
                        Integer wakeWordChunkCount = setting.getWakeWordChunkCount();
                        if (wakeWordChunkCount != null) {
                            chunkCount = wakeWordChunkCount;
                        } else {
                            // First-detection chunk count defaults to 6 when the setting object or
                            // its value is absent.
                            chunkCount = 6;
                        }
                    } else {
                        chunkCount = 6;
                    }
                } else {
                    // Without a localizer, the stored settings are ignored and the service field
                    // is used.
                    chunkCount = wakeWordForegroundService.firstDetectionChunkCount;
                }
                return Integer.valueOf(chunkCount);
            }
            case 1: {
                WakeWordForegroundService wakeWordForegroundService = this.service;
                float threshold;
                if (wakeWordForegroundService.localizer != null) {
                    Setting setting = AppGlobals.setting;
                    if (setting != null) {
                        String secondDetectionChunk = setting.getSecondDetectionChunk();
                        if (secondDetectionChunk != null) {
                            // The threshold is stored as a string. A non-numeric value makes this
                            // branch throw NumberFormatException, and unlike the launch branch it
                            // has no catch.
                            threshold = Float.parseFloat(secondDetectionChunk);
                        } else {
                            threshold = 0.2F;
                        }
                    } else {
                        threshold = 0.2F;
                    }
                } else {
                    threshold = wakeWordForegroundService.threshold;
                }
                return Float.valueOf(threshold);
            }
            case 2: {
                WakeWordForegroundService wakeWordForegroundService = this.service;
                int chunkCount;
                if (wakeWordForegroundService.localizer != null) {
                    Setting setting = AppGlobals.setting;
                    if (setting != null) {
                        Integer secondDetectionChunkCount = setting.getSecondDetectionChunkCount();
                        if (secondDetectionChunkCount != null) {
                            chunkCount = secondDetectionChunkCount;
                        } else {
                            // Second-detection chunk count defaults to 8.
                            chunkCount = 8;
                        }
                    } else {
                        chunkCount = 8;
                    }
                } else {
                    chunkCount = wakeWordForegroundService.secondDetectionChunkCount;
                }
                return Integer.valueOf(chunkCount);
            }
            case 3: {
                WakeWordForegroundService wakeWordForegroundService = this.service;
                long cooldown;
                if (wakeWordForegroundService.localizer != null) {
                    Setting setting = AppGlobals.setting;
                    if (setting != null) {
                        Long secondDetectionCooldown = setting.getSecondDetectionCooldown();
                        if (secondDetectionCooldown != null) {
                            cooldown = secondDetectionCooldown;
                        } else {
                            // Cooldown defaults to 30000, in the same unit as the service's
                            // secondDetectionCooldownMs field.
                            cooldown = 30000L;
                        }
                    } else {
                        cooldown = 30000L;
                    }
                } else {
                    cooldown = wakeWordForegroundService.secondDetectionCooldownMs;
                }
                return Long.valueOf(cooldown);
            }
            default: {
                WakeWordForegroundService wakeWordForegroundService = this.service;
                String tag = wakeWordForegroundService.logTag;
                try {
                    boolean isForeground = wakeWordForegroundService.isAppInForeground();
                    // Both classes depend on the localizer. Without it, both stay null, the
                    // reassignment below leaves activityClass null, and nothing is launched.
                    Class<MainActivity> mainActivityClass = wakeWordForegroundService.localizer != null ? MainActivity.class : null;
                    Class activityClass = mainActivityClass != null ? WakeWordActivity.class : null;
                    // In the foreground, switch to the main activity unless the wake word activity is running
                    if ((!isForeground || !wakeWordForegroundService.isActivityRunning(activityClass))
                            && (isForeground ? mainActivityClass != null : activityClass == null)) {
                        // Outside the foreground, the second condition fails because activityClass
                        // is non-null, so WakeWordActivity is launched even when the app is not
                        // visible.
                        activityClass = mainActivityClass;
                    }
                    if (activityClass != null) {
                        Intent intent = new Intent(wakeWordForegroundService.getApplicationContext(), activityClass);
                        if (cw0.h(activityClass, mainActivityClass)) {
                            // MainActivity and WakeWordActivity get different launch flag sets.
                            intent.addFlags(872415232);
                        } else {
                            intent.addFlags(805306368);
                        }
                        // Every launch carries the boolean extra wake_word set to true.
                        intent.putExtra("wake_word", true);
                        // Wrapped in a PendingIntent with request code 0 and sent below, rather
                        // than started directly.
                        PendingIntent activity = PendingIntent.getActivity(wakeWordForegroundService.getApplicationContext(), 0, intent, 201326592);
                        try {
                            Bundle bundle = null;
                            // The options bundle is built only in the background on API 34 or
                            // newer. If building it throws, the error is logged and the plain send
                            // below is used instead.
                            if (!isForeground && Build.VERSION.SDK_INT >= 34) {
                                try {
                                    ActivityOptions options = ActivityOptions.makeBasic();
                                    ActivityOptionsHelper.applyBackgroundOptions(options);
                                    bundle = options.toBundle();
                                } catch (Exception e) {
                                    io.sentry.android.core.r.c(tag, "Unable to create background activity options: " + e.getMessage());
                                }
                            }
                            if (bundle != null) {
                                PendingIntentHelper.sendWithOptions(activity, wakeWordForegroundService.getApplicationContext(), bundle);
                            } else {
                                activity.send();
                            }
                        } catch (Exception launchError) {
                            // A failed send is logged and swallowed, so the outer handler and the
                            // return value are unaffected.
                            io.sentry.android.core.r.d(tag, "PendingIntent launch failed: " + launchError.getMessage(), launchError);
                        }
                        if (wakeWordForegroundService.localizer != null) {
                            ((WakeWordServiceController) wakeWordForegroundService.localizer.getValue()).getClass();
                        }
                    }
                } catch (Exception error) {
                    // Any other failure, including one from isAppInForeground or
                    // isActivityRunning, is logged under logTag instead of reaching the caller.
                    io.sentry.android.core.r.d(tag, "Error in service", error);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
