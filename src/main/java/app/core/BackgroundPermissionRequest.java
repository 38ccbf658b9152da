/*
 * Zero-argument callback that records the outcome of one background permission request on a
 * PermissionHostFragment and then ends that fragment's PermissionTask. The branch field picks the
 * permission. Branch 0 means background location and any other value means background body
 * sensors, and both branches run the same steps. A grant moves the permission into the granted set
 * and out of both denial sets. A refusal may first hand the permission to the request's
 * forward-to-settings callback. Every read of host.pb or host.task raises through
 * throwUninitialized if that field is unset, so both must be assigned before invoke runs.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;

public final class BackgroundPermissionRequest extends Lambda implements NullaryFunction {
    /**
     * Selects the permission handled by invoke: 0 for ACCESS_BACKGROUND_LOCATION, any other value
     * for BODY_SENSORS_BACKGROUND.
     */
    public final int branch;
    public final PermissionHostFragment host;
    /**
     * Result supplied by the creator; it decides between the grant path and the refusal path.
     */
    public final boolean granted;

    public BackgroundPermissionRequest(boolean granted, PermissionHostFragment host, int branch) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.branch = branch;
        this.granted = granted;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                boolean granted = this.granted;
                PermissionHostFragment host = this.host;
                // On a grant the permission is added to grantedPermissions and removed from
                // deniedPermissions and permanentDeniedPermissions, so a permission denied in an
                // earlier round no longer counts as denied.
                if (granted) {
                    PermissionRequest pb = host.pb;
                    if (pb == null) {
                        RuntimeChecks.throwUninitialized("pb");
                        throw null;
                    }
                    pb.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                    PermissionRequest pb2 = host.pb;
                    if (pb2 == null) {
                        RuntimeChecks.throwUninitialized("pb");
                        throw null;
                    }
                    pb2.deniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    PermissionRequest pb3 = host.pb;
                    if (pb3 == null) {
                        RuntimeChecks.throwUninitialized("pb");
                        throw null;
                    }
                    pb3.permanentDeniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    PermissionTask task = host.task;
                    if (task == null) {
                        RuntimeChecks.throwUninitialized("task");
                        throw null;
                    }
                    // Ends the task once all three sets reflect the grant; the refusal path below
                    // also ends it, so every invocation that does not throw calls finish once.
                    task.finish();
                } else {
                    // Android returns false when no rationale should be shown, which includes the
                    // case where the user chose not to be asked again; a false value here is what
                    // routes the permission to the settings callback below.
                    boolean shouldShowRationale = host.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION");
                    PermissionRequest pb = host.pb;
                    if (pb == null) {
                        RuntimeChecks.throwUninitialized("pb");
                        throw null;
                    }
                    // The settings callback runs only when one is registered and no rationale
                    // should be shown. For example, a registered callback with rationale false
                    // receives a one-element list, while rationale true skips straight to
                    // finishing the task.
                    if (pb.forwardToSettingsCallback != null && !shouldShowRationale) {
                        ArrayList permissions = new ArrayList();
                        permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                        PermissionRequest pb2 = host.pb;
                        if (pb2 == null) {
                            RuntimeChecks.throwUninitialized("pb");
                            throw null;
                        }
                        ForwardToSettingsCallback callback = pb2.forwardToSettingsCallback;
                        RuntimeChecks.checkNotNull(callback);
                        PermissionTask task = host.task;
                        if (task == null) {
                            RuntimeChecks.throwUninitialized("task");
                            throw null;
                        }
                        // task.scope is cast to PermissionResult, so whenever a settings callback
                        // is registered the task's scope must be of that type.
                        callback.onForwardToSettings((PermissionResult) task.scope, permissions);
                        // host.pb is checked again after the callback returns, so an unset pb at
                        // that point raises before the task is finished.
                        if (host.pb == null) {
                            RuntimeChecks.throwUninitialized("pb");
                            throw null;
                        }
                    }
                    // Reached on every refusal, whether or not the settings callback ran.
                    PermissionTask task = host.task;
                    if (task == null) {
                        RuntimeChecks.throwUninitialized("task");
                        throw null;
                    }
                    task.finish();
                }
                // Kotlin's Unit result, since NullaryFunction.invoke returns Object.
                return UnitValue.INSTANCE;
            }
            // Same steps as case 0, applied to BODY_SENSORS_BACKGROUND; every branch value other
            // than 0 lands here.
            default: {
                boolean granted = this.granted;
                PermissionHostFragment host = this.host;
                if (granted) {
                    PermissionRequest pb = host.pb;
                    if (pb == null) {
                        RuntimeChecks.throwUninitialized("pb");
                        throw null;
                    }
                    pb.grantedPermissions.add("android.permission.BODY_SENSORS_BACKGROUND");
                    PermissionRequest pb2 = host.pb;
                    if (pb2 == null) {
                        RuntimeChecks.throwUninitialized("pb");
                        throw null;
                    }
                    pb2.deniedPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND");
                    PermissionRequest pb3 = host.pb;
                    if (pb3 == null) {
                        RuntimeChecks.throwUninitialized("pb");
                        throw null;
                    }
                    pb3.permanentDeniedPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND");
                    PermissionTask task = host.task;
                    if (task == null) {
                        RuntimeChecks.throwUninitialized("task");
                        throw null;
                    }
                    task.finish();
                } else {
                    boolean shouldShowRationale = host.shouldShowRequestPermissionRationale("android.permission.BODY_SENSORS_BACKGROUND");
                    PermissionRequest pb = host.pb;
                    if (pb == null) {
                        RuntimeChecks.throwUninitialized("pb");
                        throw null;
                    }
                    // As in case 0, the settings callback gets a one-element list only when it is
                    // registered and no rationale should be shown.
                    if (pb.forwardToSettingsCallback != null && !shouldShowRationale) {
                        ArrayList permissions = new ArrayList();
                        permissions.add("android.permission.BODY_SENSORS_BACKGROUND");
                        PermissionRequest pb2 = host.pb;
                        if (pb2 == null) {
                            RuntimeChecks.throwUninitialized("pb");
                            throw null;
                        }
                        ForwardToSettingsCallback callback = pb2.forwardToSettingsCallback;
                        RuntimeChecks.checkNotNull(callback);
                        PermissionTask task = host.task;
                        if (task == null) {
                            RuntimeChecks.throwUninitialized("task");
                            throw null;
                        }
                        callback.onForwardToSettings((PermissionResult) task.scope, permissions);
                        if (host.pb == null) {
                            RuntimeChecks.throwUninitialized("pb");
                            throw null;
                        }
                    }
                    PermissionTask task = host.task;
                    if (task == null) {
                        RuntimeChecks.throwUninitialized("task");
                        throw null;
                    }
                    task.finish();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
