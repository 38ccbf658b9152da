package app.core;

/** media3's MediaNotification.Provider.Callback under R8's name: what a notification provider tells of a later notification. */
public interface NotificationChangedCallback {
}
