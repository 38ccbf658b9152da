package app.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

/**
 * The SMS retriever's Play services client (GoogleApi under R8's name). Its one call, the SMS user
 * consent listener (method key 1568, feature user_consent), is handed on to
 * play-services-auth-api-phone's own client, which makes the same call; as the fused location
 * client (LastLocationCallback), its removal of location updates is handed on to
 * play-services-location's own client.
 */
public final class FusedLocationClient {
    public static final ClientOptions DEFAULT_OPTIONS = new ClientOptions();
    public final Context context;

    public FusedLocationClient(Context context, Activity activity, ClientOptions api, LooperProvider apiOptions,
            LocationApiOptions settings) {
        this.context = context;
    }

    /** Starts the built call as a write (kind 1). */
    public Task<Void> execute(int kind, LocationSettingsBuilder call) {
        return SmsRetriever.getClient(this.context).startSmsUserConsent(null);
    }

    /** Stops the location updates that go to callback. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return LocationServices.getFusedLocationProviderClient(this.context).removeLocationUpdates(callback);
    }
}
