package app.core;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.charge.MessageSubType;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.chat.ChatType;
import com.ixnevia.zigap.model.chat.ChatVoiceItem;
import com.ixnevia.zigap.model.chat.FeedbackStatus;
import com.ixnevia.zigap.model.chat.Navigation;
import com.ixnevia.zigap.model.chat.NavigationStep;
import com.ixnevia.zigap.model.chat.UserLocation;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.views.MapView;

/**
 * Click handler shared by several controls of a chat row. actionId picks the action: 0 reports
 * progress, 1 opens the map dialog, 2 toggles voice playback, 3 sends a dislike, and any other
 * value sends a like.
 */
public final class ChatActionClickListener3 implements View.OnClickListener {
    public final int actionId;
    public final ChatViewHolder3 viewHolder;
    public final Chat chat;

    /**
     * The chat and holder are captured when the listener is created; the position is read from the
     * holder at click time.
     */
    public ChatActionClickListener3(ChatViewHolder3 chatViewHolder3, Chat chat, int actionId) {
        this.actionId = actionId;
        this.viewHolder = chatViewHolder3;
        this.chat = chat;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Chat chat = this.chat;
        ChatViewHolder3 chatViewHolder3 = this.viewHolder;
        switch (this.actionId) {
            case 0: {
                ChatPositionCallback progressListener = chatViewHolder3.adapter.progressListener;
                if (progressListener != null) {
                    // Position is read at click time, so it reflects any moves since binding.
                    // Nothing happens when no listener is set.
                    progressListener.invoke(chat, chatViewHolder3.getPosition());
                }
                break;
            }
            case 1: {
                Fragment fragment = chatViewHolder3.adapter.getChatFragment();
                ChatFragment chatFragment;
                if (fragment instanceof ChatFragment) {
                    chatFragment = (ChatFragment) fragment;
                } else {
                    chatFragment = null;
                }
                // An open copy action bar is closed before the map dialog opens. A fragment that
                // is not a ChatFragment is skipped.
                if (chatFragment != null) {
                    chatFragment.closeCopyActionbar();
                }
                MapGeoUtils mapGeoUtils = chatViewHolder3.voiceHelper;
                Activity activity = (Activity) mapGeoUtils.activity;
                Dialog dialog = new Dialog(activity);
                View root = dialog.getLayoutInflater().inflate(R.layout.dialog_map, null, false);
                // missingId is advanced before each lookup, so the exception thrown at the end
                // names the first view that could not be found.
                int missingId = R.id.exit_fullScreen;
                AppCompatImageView exitFullScreen = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.exit_fullScreen);
                if (exitFullScreen != null) {
                    missingId = R.id.go_to;
                    MaterialButton goTo = (MaterialButton) ViewBindings.findChildViewById(root, R.id.go_to);
                    if (goTo != null) {
                        missingId = R.id.list;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list);
                        if (recyclerView != null) {
                            missingId = R.id.mapView;
                            MapView foundMapView = (MapView) ViewBindings.findChildViewById(root, R.id.mapView);
                            if (foundMapView != null) {
                                missingId = R.id.open_other_applications;
                                MaterialButton openOther = (MaterialButton) ViewBindings.findChildViewById(root, R.id.open_other_applications);
                                if (openOther != null) {
                                    Object sharedBinding = MapDialogBinding.DEFAULT;
                                    ConstraintLayout layout = (ConstraintLayout) root;
                                    MapDialogBinding binding = new MapDialogBinding();
                                    binding.goToButton = goTo;
                                    binding.list = recyclerView;
                                    binding.mapView = foundMapView;
                                    binding.openOtherButton = openOther;
                                    // The views are wired and the map is configured only after all
                                    // five required views were found. Any missing view skips to
                                    // the exception instead.
                                    dialog.setContentView(layout);
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // -1 is MATCH_PARENT in both directions, so the dialog
                                        // fills the screen. The transparent background lets the
                                        // layout's own background show.
                                        window.setLayout(-1, -1);
                                    }
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    goTo.setOnClickListener(new MapButtonClickListener(mapGeoUtils, chat, 0));
                                    openOther.setOnClickListener(new MapButtonClickListener(mapGeoUtils, chat, 1));
                                    // Each button reuses a shared listener class, with the
                                    // constant selecting the behaviour.
                                    exitFullScreen.setOnClickListener(new DialogDismissListener2(dialog, 12));

                                    // Load the osmdroid configuration from preferences, or initialise and store it
                                    MapConfigProvider config = MapConfiguration.getInstance();
                                    SharedPreferences preferences = activity.getSharedPreferences("osmdroid", 0);
                                    String packageName = activity.getPackageName();
                                    try {
                                        // The tag takes the form "package/versionCode". If the
                                        // package lookup fails, the bare package name is kept.
                                        packageName = packageName + "/" + activity.getPackageManager()
                                                .getPackageInfo(packageName, 128).versionCode;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        // keep the bare package name
                                    }
                                    config.appVersionTag = packageName;
                                    String storedBasePath = preferences.getString("osmdroid.basePath", null);
                                    HashMap<String, String> properties = config.additionalHttpRequestProperties;
                                    // Settings are read back only while the stored base directory
                                    // still exists on disk. If it is missing or was never saved,
                                    // the else branch picks directories again and rewrites every
                                    // setting, so a deleted storage folder resets the whole
                                    // configuration to the in-memory defaults.
                                    if (storedBasePath != null && new File(storedBasePath).exists()) {
                                        String basePath = preferences.getString("osmdroid.basePath",
                                                config.getBasePath(activity).getAbsolutePath());
                                        config.basePath = new File(basePath);
                                        String cachePath = preferences.getString("osmdroid.cachePath",
                                                config.getCachePath(activity).getAbsolutePath());
                                        config.cachePath = new File(cachePath);
                                        config.debugMode = preferences.getBoolean("osmdroid.DebugMode", config.debugMode);
                                        config.debugDownloading = preferences.getBoolean("osmdroid.DebugDownloading", config.debugDownloading);
                                        config.debugMapView = preferences.getBoolean("osmdroid.DebugMapView", config.debugMapView);
                                        config.debugTileProvider = preferences.getBoolean("osmdroid.DebugTileProvider", config.debugTileProvider);
                                        config.hardwareAcceleration = preferences.getBoolean("osmdroid.HardwareAcceleration", config.hardwareAcceleration);
                                        config.userAgentValue = preferences.getString("osmdroid.userAgentValue",
                                                activity.getPackageName());
                                        if (properties != null) {
                                            properties.clear();
                                            for (String key : preferences.getAll().keySet()) {
                                                if (key != null
                                                        && key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                                                    // 39 is the length of
                                                    // "osmdroid.additionalHttpRequestProperty." (9 + 29
                                                    // + 1), so the stored key minus that prefix becomes
                                                    // the header name. The map is cleared first, so
                                                    // headers no longer in preferences do not linger.
                                                    properties.put(key.substring(39), preferences.getString(key, null));
                                                }
                                            }
                                        }
                                        config.gpsWaitTime = preferences.getLong("osmdroid.gpsWaitTime", config.gpsWaitTime);
                                        // Stored ints are narrowed to short; values outside the
                                        // short range wrap instead of failing.
                                        config.tileDownloadThreads = (short) preferences.getInt("osmdroid.tileDownloadThreads",
                                                config.tileDownloadThreads);
                                        config.tileFileSystemThreads = (short) preferences.getInt("osmdroid.tileFileSystemThreads",
                                                config.tileFileSystemThreads);
                                        config.tileDownloadMaxQueueSize = (short) preferences.getInt("osmdroid.tileDownloadMaxQueueSize",
                                                config.tileDownloadMaxQueueSize);
                                        config.tileFileSystemMaxQueueSize = (short) preferences.getInt("osmdroid.tileFileSystemMaxQueueSize",
                                                config.tileFileSystemMaxQueueSize);
                                        long extendedDuration = preferences.getLong("osmdroid.ExpirationExtendedDuration",
                                                config.expirationExtendedDuration);
                                        // A negative stored extension is clamped to 0.
                                        if (extendedDuration < 0L) {
                                            config.expirationExtendedDuration = 0L;
                                        } else {
                                            config.expirationExtendedDuration = extendedDuration;
                                        }
                                        config.mapViewRecycler = preferences.getBoolean("osmdroid.mapViewRecycler", config.mapViewRecycler);
                                        config.zoomSpeedDefault = preferences.getInt("osmdroid.ZoomSpeedDefault", config.zoomSpeedDefault);
                                        config.animationSpeedShort = preferences.getInt("osmdroid.animationSpeedShort", config.animationSpeedShort);
                                        config.cacheTileOvershoot = (short) preferences.getInt("osmdroid.cacheTileOvershoot", config.cacheTileOvershoot);
                                        config.tileDownloaderFollowRedirects = preferences.getBoolean("osmdroid.TileDownloaderFollowRedirects",
                                                config.tileDownloaderFollowRedirects);
                                        // This setting defaults to false when it is absent, not to
                                        // the current in-memory value.
                                        config.enforceTileSystemBounds = preferences.getBoolean("osmdroid.enforceTileSystemBounds",
                                                false);
                                        // -1 is the stored marker for "no override" and maps back
                                        // to null. An override is written only when one is set, so
                                        // an absent key leaves the current value unchanged.
                                        if (preferences.contains("osmdroid.ExpirationOverride")) {
                                            long expirationOverride = preferences.getLong("osmdroid.ExpirationOverride", -1L);
                                            config.expirationOverride = expirationOverride;
                                            if (expirationOverride == -1L) {
                                                config.expirationOverride = null;
                                            }
                                        }
                                    } else {
                                        File baseDir = config.getBasePath(activity);
                                        File cacheDir = config.getCachePath(activity);
                                        // If the default base directory is absent or not writable,
                                        // tiles move to filesDir/osmdroid/tiles inside app
                                        // storage. Only the tiles folder is created explicitly;
                                        // mkdirs also creates the osmdroid parent.
                                        if (!baseDir.exists() || !FileChecks.isWritable(baseDir)) {
                                            File filesDir = activity.getFilesDir();
                                            baseDir = new File(filesDir, "osmdroid");
                                            cacheDir = new File(baseDir, "tiles");
                                            cacheDir.mkdirs();
                                        }
                                        // The chosen paths are saved and applied first, so that
                                        // getBasePath(null) and getCachePath(null) below return
                                        // them.
                                        SharedPreferences.Editor pathEditor = preferences.edit();
                                        pathEditor.putString("osmdroid.basePath", baseDir.getAbsolutePath());
                                        pathEditor.putString("osmdroid.cachePath", cacheDir.getAbsolutePath());
                                        pathEditor.apply();
                                        config.basePath = baseDir;
                                        config.cachePath = cacheDir;
                                        config.userAgentValue = activity.getPackageName();
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putString("osmdroid.basePath", config.getBasePath(null).getAbsolutePath());
                                        editor.putString("osmdroid.cachePath", config.getCachePath(null).getAbsolutePath());
                                        editor.putBoolean("osmdroid.DebugMode", config.debugMode);
                                        editor.putBoolean("osmdroid.DebugDownloading", config.debugDownloading);
                                        editor.putBoolean("osmdroid.DebugMapView", config.debugMapView);
                                        editor.putBoolean("osmdroid.DebugTileProvider", config.debugTileProvider);
                                        editor.putBoolean("osmdroid.HardwareAcceleration", config.hardwareAcceleration);
                                        editor.putBoolean("osmdroid.TileDownloaderFollowRedirects", config.tileDownloaderFollowRedirects);
                                        editor.putString("osmdroid.userAgentValue", config.userAgentValue);
                                        // Old header keys are removed before the current ones are
                                        // written, so headers that were deleted in memory do not
                                        // survive in preferences.
                                        for (String key : preferences.getAll().keySet()) {
                                            if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                                                editor.remove(key);
                                            }
                                        }
                                        for (Map.Entry<String, String> entry : properties.entrySet()) {
                                            editor.putString("osmdroid.additionalHttpRequestProperty."
                                                    + entry.getKey(), entry.getValue());
                                        }
                                        editor.putLong("osmdroid.gpsWaitTime", config.gpsWaitTime);
                                        editor.putInt("osmdroid.cacheMapTileCount", config.cacheMapTileCount);
                                        editor.putInt("osmdroid.tileDownloadThreads", config.tileDownloadThreads);
                                        editor.putInt("osmdroid.tileFileSystemThreads", config.tileFileSystemThreads);
                                        editor.putInt("osmdroid.tileDownloadMaxQueueSize", config.tileDownloadMaxQueueSize);
                                        editor.putInt("osmdroid.tileFileSystemMaxQueueSize", config.tileFileSystemMaxQueueSize);
                                        editor.putLong("osmdroid.ExpirationExtendedDuration", config.expirationExtendedDuration);
                                        Long expirationOverride = config.expirationOverride;
                                        if (expirationOverride != null) {
                                            editor.putLong("osmdroid.ExpirationOverride", expirationOverride);
                                        }
                                        editor.putInt("osmdroid.ZoomSpeedDefault", config.zoomSpeedDefault);
                                        editor.putInt("osmdroid.animationSpeedShort", config.animationSpeedShort);
                                        editor.putBoolean("osmdroid.mapViewRecycler", config.mapViewRecycler);
                                        editor.putInt("osmdroid.cacheTileOvershoot", config.cacheTileOvershoot);
                                        editor.putBoolean("osmdroid.enforceTileSystemBounds", config.enforceTileSystemBounds);
                                        editor.apply();
                                    }

                                    // Keep the tile cache limits within the available disk space
                                    String cacheDbPath = StringJoins.append(new StringBuilder().append(config.getCachePath(null).getAbsolutePath()),
                                            File.separator, "cache.db");
                                    File cacheDb = new File(cacheDbPath);
                                    long cacheDbSize = cacheDb.exists() ? cacheDb.length() : 0L;
                                    long freeSpace = config.getCachePath(null).getFreeSpace();
                                    long maxCacheBytes = config.tileFileSystemCacheMaxBytes;
                                    long availableBytes = freeSpace + cacheDbSize;
                                    // The existing cache.db counts as available space because its
                                    // bytes would be reused by the cache. Example: 1000 MB free
                                    // plus a 200 MB cache.db gives 1200 MB; a 1500 MB limit then
                                    // drops to 1140 MB (95%) and the trim target to 1080 MB (90%).
                                    // Limits already within the available space are left
                                    // unchanged.
                                    if (maxCacheBytes > availableBytes) {
                                        double available = availableBytes;
                                        config.tileFileSystemCacheMaxBytes = (long) (0.95 * available);
                                        config.tileFileSystemCacheTrimBytes = (long) (available * 0.9);
                                    }

                                    MapView mapView = (MapView) binding.mapView;
                                    mapView.setMultiTouchControls(true);
                                    mapView.setTilesScaledToDpi(true);
                                    mapView.setMultiTouchControls(true);
                                    // Desaturate and slightly brighten the map tiles
                                    ColorMatrix matrix = new ColorMatrix();
                                    matrix.setSaturation(0.3f);
                                    ColorMatrix scaleMatrix = new ColorMatrix();
                                    scaleMatrix.setScale(1.12f, 1.13f, 1.13f, 1.0f);
                                    // The concat puts scaleMatrix after matrix, so saturation is
                                    // applied first and the channel scaling second. Colours keep
                                    // 30% of their saturation, then red is multiplied by 1.12 and
                                    // green and blue by 1.13, with alpha unchanged.
                                    matrix.setConcat(scaleMatrix, matrix);
                                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                    ((MapOverlayManager) mapView.getOverlayManager()).tilesOverlay.colorFilter = filter;

                                    CurrentLocationOverlay myLocationOverlay = new CurrentLocationOverlay(mapView);
                                    GpsLocationSource locationProvider = myLocationOverlay.locationProvider;
                                    if (locationProvider == null) {
                                        throw new RuntimeException("You must pass an IMyLocationProvider to setMyLocationProvider()");
                                    }
                                    // An overlay that is already enabled is detached first: its
                                    // listener is removed from the LocationManager and its pending
                                    // handler messages are dropped. Reattaching below without this
                                    // would register the same listener a second time.
                                    if (myLocationOverlay.enabled) {
                                        if (locationProvider != null) {
                                            locationProvider.consumer = null;
                                            LocationManager locationManager = locationProvider.locationManager;
                                            if (locationManager != null) {
                                                try {
                                                    locationManager.removeUpdates(locationProvider);
                                                } catch (Throwable th) {
                                                    io.sentry.android.core.r.s("OsmDroid", "Unable to deattach location listener", th);
                                                }
                                            }
                                        }
                                        Handler handler = myLocationOverlay.handler;
                                        if (handler != null) {
                                            Object token = myLocationOverlay.handlerToken;
                                            if (token != null) {
                                                handler.removeCallbacksAndMessages(token);
                                            }
                                        }
                                    }
                                    myLocationOverlay.locationProvider = locationProvider;
                                    locationProvider.consumer = myLocationOverlay;
                                    boolean listening = false;
                                    for (String provider : locationProvider.locationManager.getProviders(true)) {
                                        if (locationProvider.enabledProviders.contains(provider)) {
                                            try {
                                                // A minimum time of 0 ms and a minimum distance of 0
                                                // m request every update the provider produces. Only
                                                // providers that are both enabled on the device and
                                                // listed in enabledProviders are attached; a
                                                // provider that throws, for example without
                                                // permission, is logged and skipped.
                                                locationProvider.locationManager.requestLocationUpdates(provider, 0L, 0.0f, locationProvider);
                                                listening = true;
                                            } catch (Throwable th2) {
                                                io.sentry.android.core.r.d("OsmDroid", "Unable to attach listener for location provider " + provider
                                                        + " check permissions?", th2);
                                            }
                                        }
                                    }
                                    // The overlay counts as enabled only if at least one provider
                                    // was attached. With none, the last known fix below is not
                                    // applied.
                                    myLocationOverlay.enabled = listening;
                                    if (listening) {
                                        // A cached last location places the marker at once, before
                                        // the first live update arrives.
                                        Location location = myLocationOverlay.locationProvider.lastLocation;
                                        if (location != null) {
                                            myLocationOverlay.lastFix = location;
                                            double latitude = location.getLatitude();
                                            double longitude = myLocationOverlay.lastFix.getLongitude();
                                            MapPoint myLocation = myLocationOverlay.myLocation;
                                            myLocation.latitude = latitude;
                                            myLocation.longitude = longitude;
                                            View fixView = myLocationOverlay.overlayView;
                                            if (fixView != null) {
                                                fixView.postInvalidate();
                                            }
                                        }
                                    }
                                    View overlayView = myLocationOverlay.overlayView;
                                    if (overlayView != null) {
                                        overlayView.postInvalidate();
                                    }
                                    mapView.getOverlays().add(myLocationOverlay);
                                    mapView.getZoomController().setVisibility(org.osmdroid.views.CustomZoomButtonsController.Visibility.NEVER);
                                    MapControl controller = mapView.getController();
                                    Integer messageSubType = chat.getMessageSubType();
                                    int value = MessageSubType.DirectionRoute.getValue();
                                    MaterialButton openOtherButton = (MaterialButton) binding.openOtherButton;
                                    MaterialButton goToButton = (MaterialButton) binding.goToButton;
                                    RecyclerView placesList = (RecyclerView) binding.list;
                                    // A route message shows the route with its action buttons; a
                                    // nearby message shows the places list instead. Any other
                                    // subtype opens the map with only the location overlay.
                                    if (messageSubType != null && messageSubType.intValue() == value) {
                                        // 8 is GONE and 0 is VISIBLE.
                                        placesList.setVisibility(8);
                                        goToButton.setVisibility(0);
                                        openOtherButton.setVisibility(0);
                                        RoutePolyline routePolyline = new RoutePolyline();
                                        Paint paint = routePolyline.pathPaint;
                                        ArrayList<MapPoint> arrayList = new ArrayList<>();
                                        Navigation navigation = chat.getNavigation();
                                        if (navigation != null) {
                                            List<NavigationStep> navigationSteps = navigation.getNavigationSteps();
                                            if (navigationSteps != null) {
                                                // Steps missing either latitude or longitude are
                                                // dropped, so the polyline joins only complete
                                                // coordinates.
                                                for (NavigationStep navigationStep : navigationSteps) {
                                                    Number latitude = navigationStep.getLatitude();
                                                    if (latitude != null) {
                                                        double dDoubleValue = latitude.doubleValue();
                                                        Number longitude = navigationStep.getLongitude();
                                                        if (longitude != null) {
                                                            arrayList.add(new MapPoint(dDoubleValue, longitude.doubleValue()));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        routePolyline.setPoints(arrayList);
                                        // The polyline is marked dirty after its points change and
                                        // again after its paint changes.
                                        routePolyline.mIsDirty = true;
                                        paint.setColor(ResourceColors.getColor(activity, R.color.re_design_background));
                                        routePolyline.mIsDirty = true;
                                        paint.setStrokeWidth(7.0f);
                                        mapView.getOverlayManager().add(routePolyline);
                                        // With an empty route both values are null. The polyline
                                        // is then added with no points, and neither the centring
                                        // nor the markers happen.
                                        MapPoint geoPoint = (MapPoint) ListHelpers.firstOrNull(arrayList);
                                        MapPoint geoPoint2 = (MapPoint) ListHelpers.lastOrNull(arrayList);
                                        if (geoPoint != null && geoPoint2 != null) {
                                            // The map is centred on the midpoint of the first and
                                            // last route points and zoomed from their distance;
                                            // intermediate steps do not affect the view. Example:
                                            // latitudes 35.0 and 36.0 give a centre latitude of
                                            // 35.5.
                                            MapPoint geoPoint3 = new MapPoint((geoPoint.latitude + geoPoint2.latitude) / 2, (geoPoint.longitude + geoPoint2.longitude) / 2);
                                            MapViewController mapController = (MapViewController) controller;
                                            mapController.setCenter(geoPoint3);
                                            mapController.zoomController.zoomTo(MapGeoUtils.zoomLevelFor(MapGeoUtils.distanceBetween(geoPoint, geoPoint2)));
                                        }
                                        // The first point gets the "your location" icon and the
                                        // last point gets the destination icon. With a single
                                        // point both markers sit on the same spot.
                                        if (geoPoint != null) {
                                            MapMarker marker = new MapMarker(mapView);
                                            marker.setPosition(geoPoint);
                                            marker.anchorU = 0.5f;
                                            marker.anchorV = 0.5f;
                                            marker.setIcon(DrawableLoader.loadDrawable(activity, R.drawable.your_location_png));
                                            marker.infoWindow = null;
                                            mapView.getOverlays().add(marker);
                                        }
                                        if (geoPoint2 != null) {
                                            MapMarker marker2 = new MapMarker(mapView);
                                            marker2.setPosition(geoPoint2);
                                            marker2.anchorU = 0.5f;
                                            marker2.anchorV = 0.5f;
                                            marker2.setIcon(DrawableLoader.loadDrawable(activity, R.drawable.location));
                                            marker2.infoWindow = null;
                                            mapView.getOverlays().add(marker2);
                                        }
                                    } else {
                                        int value2 = MessageSubType.LocationNearBy.getValue();
                                        if (messageSubType != null && messageSubType.intValue() == value2) {
                                            placesList.setVisibility(0);
                                            goToButton.setVisibility(8);
                                            openOtherButton.setVisibility(8);
                                            List locations = chat.getLocations();
                                            // A null location list is replaced by
                                            // EmptyItems.INSTANCE, so the diff, the adapter and
                                            // the scroll listener always receive a list.
                                            if (locations == null) {
                                                locations = EmptyItems.INSTANCE;
                                            }
                                            NearbyPlacesAdapter nearbyPlacesAdapter = new NearbyPlacesAdapter(chat);
                                            List oldLocations = nearbyPlacesAdapter.locations;
                                            // The diff runs against the adapter's initial list
                                            // before the new list is assigned. The updates
                                            // dispatched afterwards then match the data the
                                            // adapter now holds.
                                            ListDiff diff = DiffCalculator.calculateDiff(new LocationDiffCallback(oldLocations, locations));
                                            nearbyPlacesAdapter.locations = locations;
                                            diff.dispatchUpdatesTo(nearbyPlacesAdapter);
                                            nearbyPlacesAdapter.listener = new LambdaDispatcher(8, mapGeoUtils);
                                            // Orientation 0 is horizontal, so places scroll
                                            // sideways, and the snap helper stops the scroll on a
                                            // single item.
                                            placesList.setLayoutManager(new LinearLayoutManager(0, false));
                                            placesList.setAdapter(nearbyPlacesAdapter);
                                            SnapHelperAttacher snapHelperAttacher = new SnapHelperAttacher();
                                            snapHelperAttacher.attachTo(placesList);
                                            // Posted so that it runs after the list has been laid
                                            // out with its adapter.
                                            placesList.post(new TaskRunnable(locations, mapGeoUtils, binding, 10));
                                            placesList.j(new MyCustomOnScrollListener(snapHelperAttacher, binding, locations, mapGeoUtils));
                                            ArrayList<MapPoint> arrayList2 = new ArrayList<>();
                                            List<com.ixnevia.zigap.model.chat.Location> locations2 = chat.getLocations();
                                            // Locations missing a coordinate get no marker but
                                            // still appear as list rows. Marker count can
                                            // therefore be lower than the list size.
                                            if (locations2 != null) {
                                                for (com.ixnevia.zigap.model.chat.Location location : locations2) {
                                                    Number latitude2 = location.getLatitude();
                                                    if (latitude2 != null) {
                                                        double dDoubleValue2 = latitude2.doubleValue();
                                                        Number longitude2 = location.getLongitude();
                                                        if (longitude2 != null) {
                                                            arrayList2.add(new MapPoint(dDoubleValue2, longitude2.doubleValue()));
                                                        }
                                                    }
                                                }
                                            }
                                            MapPoint geoPoint4 = (MapPoint) ListHelpers.firstOrNull(arrayList2);
                                            MapPoint geoPoint5 = (MapPoint) ListHelpers.lastOrNull(arrayList2);
                                            if (geoPoint4 != null && geoPoint5 != null) {
                                                MapPoint geoPoint6 = new MapPoint((geoPoint4.latitude + geoPoint5.latitude) / 2, (geoPoint4.longitude + geoPoint5.longitude) / 2);
                                                MapViewController mapController2 = (MapViewController) controller;
                                                mapController2.setCenter(geoPoint6);
                                                mapController2.zoomController.zoomTo(MapGeoUtils.zoomLevelFor(MapGeoUtils.distanceBetween(geoPoint4, geoPoint5)));
                                            }
                                            UserLocation userLocation = chat.getUserLocation();
                                            Double latitude3 = userLocation != null ? userLocation.getLatitude() : null;
                                            UserLocation userLocation2 = chat.getUserLocation();
                                            Double longitude3 = userLocation2 != null ? userLocation2.getLongitude() : null;
                                            // A chat without a user location places the user
                                            // marker at 0.0, 0.0.
                                            double dDoubleValue3 = latitude3 != null ? latitude3.doubleValue() : 0.0d;
                                            double dDoubleValue4 = longitude3 != null ? longitude3.doubleValue() : 0.0d;
                                            MapMarker marker3 = new MapMarker(mapView);
                                            MapPoint geoPoint7 = new MapPoint();
                                            geoPoint7.latitude = dDoubleValue3;
                                            geoPoint7.longitude = dDoubleValue4;
                                            geoPoint7.altitude = 0.0d;
                                            marker3.position = geoPoint7;
                                            if (marker3.isInfoWindowShown()) {
                                                MarkerPopup infoWindow = marker3.infoWindow;
                                                if (infoWindow != null) {
                                                    infoWindow.close();
                                                }
                                                marker3.hideInfoWindow();
                                            }
                                            new MapBounds(dDoubleValue3, dDoubleValue4, dDoubleValue3, dDoubleValue4);
                                            marker3.anchorU = 0.5f;
                                            marker3.anchorV = 0.5f;
                                            marker3.setIcon(DrawableLoader.loadDrawable(activity, R.drawable.your_location_png));
                                            marker3.infoWindow = null;
                                            mapView.getOverlays().add(marker3);
                                            for (MapPoint geoPoint8 : arrayList2) {
                                                MapMarker marker4 = new MapMarker(mapView);
                                                marker4.setPosition(geoPoint8);
                                                marker4.anchorU = 0.5f;
                                                marker4.anchorV = 0.5f;
                                                marker4.setIcon(DrawableLoader.loadDrawable(activity, R.drawable.location));
                                                marker4.infoWindow = null;
                                                mapView.getOverlays().add(marker4);
                                                // Each place marker receives its own click listener;
                                                // the user marker gets none.
                                                marker4.clickListener = new MarkerClickListener(chat, 25, binding);
                                            }
                                        }
                                    }
                                    dialog.show();
                                    break;
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view is missing, because every successful path
                // breaks after showing the dialog.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            case 2: {
                boolean playing = VoicePlayer.playing;
                MusicPlayerViewModel musicPlayerViewModel = chatViewHolder3.playerViewModel;
                VoicePlaybackAdapter voicePlaybackAdapter = chatViewHolder3.adapter;
                // A tap while a voice is playing stops it. The flags set when playback started
                // decide what is restored, and they are reset afterwards so the next stop does not
                // act on them again.
                if (playing) {
                    VoicePlayer.release();
                    voicePlaybackAdapter.stopPlayback();
                    voicePlaybackAdapter.updatePlayingItem(voicePlaybackAdapter.playingPosition);
                    if (voicePlaybackAdapter.pendingDownload) {
                        musicPlayerViewModel.maybeShowAd();
                    }
                    if (voicePlaybackAdapter.pendingExport) {
                        Context context = PlayerHolder.appContext;
                        PlayerHolder.resumePlayback();
                    }
                    voicePlaybackAdapter.pendingDownload = false;
                    voicePlaybackAdapter.pendingExport = false;
                    break;
                } else {
                    // Each flag records that this tap interrupted something: pendingDownload when
                    // the music view model was loading and got paused, pendingExport when the
                    // shared player was paused. Stopping the voice later reads these flags.
                    if (((Boolean) musicPlayerViewModel.loadingState.flow.getValue()).booleanValue()) {
                        musicPlayerViewModel.pause();
                        voicePlaybackAdapter.pendingDownload = true;
                    }
                    Context context2 = PlayerHolder.appContext;
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback();
                        voicePlaybackAdapter.pendingExport = true;
                    }
                    List<ChatVoiceItem> voices = chat.getVoices();
                    // A chat with a voice list uses that list; the single voice string is used
                    // only when the list is null or empty. An empty string plays nothing.
                    if (voices == null || voices.isEmpty()) {
                        String voice = chat.getVoice();
                        if (voice != null && voice.length() > 0) {
                            if (VoicePlayer.playing || ((Boolean) musicPlayerViewModel.loadingState.flow.getValue()).booleanValue()) {
                                VoicePlayer.release();
                                musicPlayerViewModel.pause();
                                voicePlaybackAdapter.updatePlayingItem(voicePlaybackAdapter.playingPosition);
                                break;
                            } else {
                                voicePlaybackAdapter.playVoice(chatViewHolder3.getBindingPosition(), voice);
                                break;
                            }
                        }
                    } else {
                        for (ChatVoiceItem voiceItem : voices) {
                            String link = voiceItem.getLink();
                            if (link != null && link.length() != 0) {
                                continue;
                            }
                            Toast.makeText(chatViewHolder3.activity,
                                    "\u0628\u0631\u062e\u06cc \u0627\u0632 \u0641\u0627\u06cc\u0644\u200c\u0647\u0627\u06cc \u0635\u0648\u062a\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u0646\u062f",
                                    0).show();
                            // One voice item with a null or empty link stops the whole action with
                            // a toast, so nothing in the list is played.
                            return;
                        }
                        List sortedVoices = ListHelpers.sortedWith(voices, new VoiceOrderComparator(8));
                        if (!sortedVoices.isEmpty()) {
                            io.sentry.android.core.r.c("5959", String.valueOf(sortedVoices));
                            Integer order = ((ChatVoiceItem) ListHelpers.first(sortedVoices)).getOrder();
                            // Playback starts only when the lowest order after sorting is exactly
                            // 1; otherwise nothing plays.
                            if (order != null && order.intValue() == 1) {
                                // Collect the leading run of consecutively ordered voices
                                ArrayList<ChatVoiceItem> arrayList3 = new ArrayList<>();
                                int expectedOrder = 1;
                                // Only the consecutive run 1, 2, 3, ... is played. Example: orders
                                // [1, 2, 3, 5] play the first three, and a null order ends the run
                                // at that point.
                                for (ChatVoiceItem item : (List<ChatVoiceItem>) sortedVoices) {
                                    Integer order2 = item.getOrder();
                                    if (order2 == null || order2.intValue() != expectedOrder) {
                                        break;
                                    }
                                    arrayList3.add(item);
                                    expectedOrder++;
                                }
                                voicePlaybackAdapter.playVoiceList(chatViewHolder3.getBindingPosition(), arrayList3);
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                ChatFeedbackCallback itemListener = chatViewHolder3.adapter.itemListener;
                if (itemListener != null) {
                    itemListener.invoke(chat, chatViewHolder3.getPosition(), ChatType.Text, FeedbackStatus.DisLike);
                }
                break;
            }
            // Any actionId other than 0 to 3 lands here and sends a like.
            default: {
                ChatFeedbackCallback itemListener2 = chatViewHolder3.adapter.itemListener;
                if (itemListener2 != null) {
                    itemListener2.invoke(chat, chatViewHolder3.getPosition(), ChatType.Text, FeedbackStatus.Like);
                }
                break;
            }
        }
    }
}
