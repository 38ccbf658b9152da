/*
 * Handles a click on one chat message, with the action id given at construction choosing what
 * happens: report progress, open a map dialog, toggle voice playback, or send dislike or like
 * feedback. The map dialog inflates its layout and checks each child view it needs, then draws
 * either a route with start and end markers or a horizontal list of nearby places with one marker
 * each, depending on the message subtype. Voice playback first pauses the other players and
 * records what it paused in the adapter's pending flags, then acts on those flags when a playing
 * voice is stopped. Adapter callbacks are skipped when they are not set.
 */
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

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * One instance is bound to one message and one action, so a row with several tappable controls
 * gets one listener per control, told apart by the action id.
 */
public final class ChatActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 progress, 1 map dialog, 2 voice toggle, 3 dislike, and any
     * other value like.
     */
    public final int actionId;
    /**
     * Gives access to the adapter, the map helper, the player view model and the activity that
     * every branch works through.
     */
    public final ChatViewHolder3 viewHolder;
    /**
     * The message the click acts on; it is read at click time, so changes made to it after binding
     * are seen.
     */
    public final Chat chat;

    /**
     * The constructor only stores its arguments; nothing is looked up until the click happens.
     */
    public ChatActionClickListener3(ChatViewHolder3 chatViewHolder3, Chat chat, int actionId) {
        this.actionId = actionId;
        this.viewHolder = chatViewHolder3;
        this.chat = chat;
    }

    /**
     * The message and the holder are copied into locals once, so every branch works on the same
     * pair even if the fields' objects change during the call.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Chat chat = this.chat;
        ChatViewHolder3 chatViewHolder3 = this.viewHolder;
        switch (this.actionId) {
            case 0: {
                // The progress callback receives the message and the holder's current position;
                // when no callback is registered the click does nothing.
                kotlin.jvm.functions.Function2 progressListener = chatViewHolder3.adapter.progressListener;
                if (progressListener != null) {
                    progressListener.invoke(chat, chatViewHolder3.getPosition());
                }
                break;
            }
            case 1: {
                // Any open copy action bar is closed before the dialog appears, but only when the
                // adapter's fragment really is a ChatFragment; any other fragment, or none, skips
                // this step.
                Fragment fragment = chatViewHolder3.adapter.getChatFragment();
                ChatFragment chatFragment;
                if (fragment instanceof ChatFragment) {
                    chatFragment = (ChatFragment) fragment;
                } else {
                    chatFragment = null;
                }
                if (chatFragment != null) {
                    chatFragment.closeCopyActionbar();
                }
                MapGeoUtils mapGeoUtils = chatViewHolder3.voiceHelper;
                // The map helper's activity hosts the dialog and also serves as the context for
                // preferences, colours and drawables further down.
                Activity activity = (Activity) mapGeoUtils.activity;
                Dialog dialog = new Dialog(activity);
                View root = dialog.getLayoutInflater().inflate(R.layout.dialog_map, null, false);
                // missingId always holds the id being looked up, so if any lookup returns null the
                // throw below names that first missing view; each successful lookup moves it to
                // the next id.
                int missingId = R.id.exit_fullScreen;
                // The exit button is only checked and given a listener; it is not stored in the
                // binding.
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
                                    dialog.setContentView(layout);
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // Both -1 values mean MATCH_PARENT, so the dialog window
                                        // fills the screen in width and height.
                                        window.setLayout(-1, -1);
                                    }
                                    if (window != null) {
                                        // With a transparent window background, only the inflated
                                        // layout's own drawing is visible around the map.
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    // Both action buttons use the same listener type with the map
                                    // helper and the message, told apart only by the trailing
                                    // argument.
                                    goTo.setOnClickListener(new MapButtonClickListener(mapGeoUtils, chat, 0));
                                    openOther.setOnClickListener(new MapButtonClickListener(mapGeoUtils, chat, 1));
                                    exitFullScreen.setOnClickListener(new DialogDismissListener2(dialog, 12));

                                    // Load the osmdroid configuration from preferences, or initialise and store it; the tile
                                    // cache limits are kept within the available disk space.
                                    IConfigurationProvider config = Configuration.getInstance();
                                    // The stored settings are read from a private preferences file
                                    // named "osmdroid" (mode 0 is MODE_PRIVATE).
                                    config.load(activity, activity.getSharedPreferences("osmdroid", 0));

                                    MapView mapView = (MapView) binding.mapView;
                                    mapView.setMultiTouchControls(true);
                                    // Tiles are scaled by screen density, so map labels keep a
                                    // readable size on dense screens.
                                    mapView.setTilesScaledToDpi(true);
                                    mapView.setMultiTouchControls(true);
                                    // Desaturate and slightly brighten the map tiles
                                    ColorMatrix matrix = new ColorMatrix();
                                    matrix.setSaturation(0.3f);
                                    ColorMatrix scaleMatrix = new ColorMatrix();
                                    scaleMatrix.setScale(1.12f, 1.13f, 1.13f, 1.0f);
                                    // setConcat(scale, saturation) applies the saturation first
                                    // and then the scale; for example, a gray pixel of 100 stays
                                    // gray at 30 percent saturation and then becomes red 112,
                                    // green and blue 113, a slight overall lift.
                                    matrix.setConcat(scaleMatrix, matrix);
                                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                    mapView.getOverlayManager().getTilesOverlay().setColorFilter(filter);

                                    // The overlay listens to the enabled location providers; a cached last location places
                                    // the marker at once, before the first live update arrives.
                                    MyLocationNewOverlay myLocationOverlay = new MyLocationNewOverlay(mapView);
                                    myLocationOverlay.enableMyLocation();
                                    mapView.getOverlays().add(myLocationOverlay);
                                    // The zoom buttons are hidden; zooming relies on the
                                    // multi-touch gestures enabled above.
                                    mapView.getZoomController().setVisibility(org.osmdroid.views.CustomZoomButtonsController.Visibility.NEVER);
                                    IMapController controller = mapView.getController();
                                    // A null subtype matches neither branch below, so the dialog
                                    // then shows only the map and the location overlay, with no
                                    // markers and no center or zoom set.
                                    Integer messageSubType = chat.getMessageSubType();
                                    int value = MessageSubType.DirectionRoute.getValue();
                                    MaterialButton openOtherButton = (MaterialButton) binding.openOtherButton;
                                    MaterialButton goToButton = (MaterialButton) binding.goToButton;
                                    RecyclerView placesList = (RecyclerView) binding.list;
                                    if (messageSubType != null && messageSubType.intValue() == value) {
                                        // Visibility 8 is GONE and 0 is VISIBLE: a route shows the
                                        // two action buttons and hides the places list.
                                        placesList.setVisibility(8);
                                        goToButton.setVisibility(0);
                                        openOtherButton.setVisibility(0);
                                        Polyline routePolyline = new Polyline();
                                        Paint paint = routePolyline.getOutlinePaint();
                                        ArrayList<GeoPoint> arrayList = new ArrayList<>();
                                        Navigation navigation = chat.getNavigation();
                                        if (navigation != null) {
                                            List<NavigationStep> navigationSteps = navigation.getNavigationSteps();
                                            if (navigationSteps != null) {
                                                // Steps lacking either coordinate are skipped, so
                                                // the route joins only the steps that have both
                                                // values, in list order.
                                                for (NavigationStep navigationStep : navigationSteps) {
                                                    Number latitude = navigationStep.getLatitude();
                                                    if (latitude != null) {
                                                        double dDoubleValue = latitude.doubleValue();
                                                        Number longitude = navigationStep.getLongitude();
                                                        if (longitude != null) {
                                                            arrayList.add(new GeoPoint(dDoubleValue, longitude.doubleValue()));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        routePolyline.setPoints(arrayList);
                                        // The route colour comes from the app's colour resource,
                                        // resolved against the dialog's activity.
                                        paint.setColor(ResourceColors.getColor(activity, R.color.re_design_background));
                                        paint.setStrokeWidth(7.0f);
                                        mapView.getOverlayManager().add(routePolyline);
                                        GeoPoint geoPoint = (GeoPoint) ListUtils.firstOrNull(arrayList);
                                        GeoPoint geoPoint2 = (GeoPoint) ListUtils.lastOrNull(arrayList);
                                        if (geoPoint != null && geoPoint2 != null) {
                                            // The view is centered on the plain average of the
                                            // first and last points, not on the route's bounds;
                                            // for example, a route from 35.0, 51.0 to 35.2, 51.4
                                            // is centered at 35.1, 51.2.
                                            GeoPoint geoPoint3 = new GeoPoint((geoPoint.getLatitude() + geoPoint2.getLatitude()) / 2, (geoPoint.getLongitude() + geoPoint2.getLongitude()) / 2);
                                                                                        controller.setCenter(geoPoint3);
                                            // The zoom comes from the straight-line distance
                                            // between the two end points, so a long winding route
                                            // with close ends gets a close zoom; a single point
                                            // gives a distance of zero.
                                            controller.setZoom(MapGeoUtils.zoomLevelFor(MapGeoUtils.distanceBetween(geoPoint, geoPoint2)));
                                        }
                                        // The first point gets the user-location icon and the last
                                        // the place icon; with only one point both markers land on
                                        // the same spot.
                                        if (geoPoint != null) {
                                            Marker marker = new Marker(mapView);
                                            marker.setPosition(geoPoint);
                                            marker.setAnchor(0.5f, 0.5f);
                                            marker.setIcon(DrawableLoader.loadDrawable(activity, R.drawable.your_location_png));
                                            // A null info window means tapping the marker opens no
                                            // bubble.
                                            marker.setInfoWindow(null);
                                            mapView.getOverlays().add(marker);
                                        }
                                        if (geoPoint2 != null) {
                                            Marker marker2 = new Marker(mapView);
                                            marker2.setPosition(geoPoint2);
                                            marker2.setAnchor(0.5f, 0.5f);
                                            marker2.setIcon(DrawableLoader.loadDrawable(activity, R.drawable.location));
                                            marker2.setInfoWindow(null);
                                            mapView.getOverlays().add(marker2);
                                        }
                                    } else {
                                        int value2 = MessageSubType.LocationNearBy.getValue();
                                        if (messageSubType != null && messageSubType.intValue() == value2) {
                                            // A nearby-places message shows the list and hides
                                            // both route buttons.
                                            placesList.setVisibility(0);
                                            goToButton.setVisibility(8);
                                            openOtherButton.setVisibility(8);
                                            List locations = chat.getLocations();
                                            if (locations == null) {
                                                // A null places list is replaced by the shared empty
                                                // list, so the adapter, the diff and the runnables
                                                // below never receive null.
                                                locations = EmptyItems.INSTANCE;
                                            }
                                            NearbyPlacesAdapter nearbyPlacesAdapter = new NearbyPlacesAdapter(chat);
                                            List oldLocations = nearbyPlacesAdapter.locations;
                                            // The diff runs from the new adapter's initial list to
                                            // the message's places and is dispatched to the
                                            // adapter, which then holds the new list.
                                            DiffResult diff = StateFlowFactory.calculateDiff(new DiffCallback(oldLocations, locations));
                                            nearbyPlacesAdapter.locations = locations;
                                            diff.dispatchUpdatesTo(nearbyPlacesAdapter);
                                            nearbyPlacesAdapter.listener = new LambdaDispatcher(8, mapGeoUtils);
                                            // Orientation 0 is horizontal, so the places scroll
                                            // sideways in one row.
                                            placesList.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                                            placesList.setAdapter(nearbyPlacesAdapter);
                                            SnapHelperAttacher snapHelperAttacher = new SnapHelperAttacher();
                                            // The snap helper is attached before the scroll
                                            // listener, which takes the same helper instance.
                                            snapHelperAttacher.attachTo(placesList);
                                            // Posting defers this task until the main thread has
                                            // finished the current setup, so it runs on the list
                                            // as already configured.
                                            placesList.post(new TaskRunnable(locations, mapGeoUtils, binding, 10));
                                            placesList.addOnScrollListener(new MyCustomOnScrollListener(snapHelperAttacher, binding, locations, mapGeoUtils));
                                            ArrayList<GeoPoint> arrayList2 = new ArrayList<>();
                                            List<com.ixnevia.zigap.model.chat.Location> locations2 = chat.getLocations();
                                            if (locations2 != null) {
                                                // Places lacking either coordinate are left out of
                                                // the markers here but stay in the adapter list, so
                                                // when any is left out, marker order and list
                                                // positions no longer line up.
                                                for (com.ixnevia.zigap.model.chat.Location location : locations2) {
                                                    Number latitude2 = location.getLatitude();
                                                    if (latitude2 != null) {
                                                        double dDoubleValue2 = latitude2.doubleValue();
                                                        Number longitude2 = location.getLongitude();
                                                        if (longitude2 != null) {
                                                            arrayList2.add(new GeoPoint(dDoubleValue2, longitude2.doubleValue()));
                                                        }
                                                    }
                                                }
                                            }
                                            GeoPoint geoPoint4 = (GeoPoint) ListUtils.firstOrNull(arrayList2);
                                            GeoPoint geoPoint5 = (GeoPoint) ListUtils.lastOrNull(arrayList2);
                                            // Center and zoom follow the same first-to-last rule
                                            // as the route, using the first and last places that
                                            // have coordinates; with no such place the camera is
                                            // left unchanged.
                                            if (geoPoint4 != null && geoPoint5 != null) {
                                                GeoPoint geoPoint6 = new GeoPoint((geoPoint4.getLatitude() + geoPoint5.getLatitude()) / 2, (geoPoint4.getLongitude() + geoPoint5.getLongitude()) / 2);
                                                                                                controller.setCenter(geoPoint6);
                                                controller.setZoom(MapGeoUtils.zoomLevelFor(MapGeoUtils.distanceBetween(geoPoint4, geoPoint5)));
                                            }
                                            UserLocation userLocation = chat.getUserLocation();
                                            Double latitude3 = userLocation != null ? userLocation.getLatitude() : null;
                                            UserLocation userLocation2 = chat.getUserLocation();
                                            Double longitude3 = userLocation2 != null ? userLocation2.getLongitude() : null;
                                            // A missing user latitude or longitude falls back to
                                            // 0.0, so with no user location this marker is drawn
                                            // at 0, 0.
                                            double dDoubleValue3 = latitude3 != null ? latitude3.doubleValue() : 0.0d;
                                            double dDoubleValue4 = longitude3 != null ? longitude3.doubleValue() : 0.0d;
                                            Marker marker3 = new Marker(mapView);
                                            marker3.setPosition(new GeoPoint(dDoubleValue3, dDoubleValue4));
                                            marker3.setAnchor(0.5f, 0.5f);
                                            marker3.setIcon(DrawableLoader.loadDrawable(activity, R.drawable.your_location_png));
                                            marker3.setInfoWindow(null);
                                            mapView.getOverlays().add(marker3);
                                            // Each place marker gets its own click listener, built
                                            // with the message and the binding.
                                            for (GeoPoint geoPoint8 : arrayList2) {
                                                Marker marker4 = new Marker(mapView);
                                                marker4.setPosition(geoPoint8);
                                                marker4.setAnchor(0.5f, 0.5f);
                                                marker4.setIcon(DrawableLoader.loadDrawable(activity, R.drawable.location));
                                                marker4.setInfoWindow(null);
                                                mapView.getOverlays().add(marker4);
                                                marker4.setOnMarkerClickListener(new MarkerClickListener(chat, 25, binding));
                                            }
                                        }
                                    }
                                    // show is reached only when every lookup succeeded; the break
                                    // then skips the throw.
                                    dialog.show();
                                    break;
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child view was missing, and it names that view's
                // resource.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            case 2: {
                // If a voice is playing, this click stops it; otherwise it starts playback for
                // this message.
                boolean playing = VoicePlayer.playing;
                MusicPlayerViewModel musicPlayerViewModel = chatViewHolder3.playerViewModel;
                VoicePlaybackAdapter voicePlaybackAdapter = chatViewHolder3.adapter;
                if (playing) {
                    // Stopping releases the shared player, clears the adapter's playback state and
                    // redraws the row that was marked as playing.
                    VoicePlayer.release();
                    voicePlaybackAdapter.stopPlayback();
                    voicePlaybackAdapter.updatePlayingItem(voicePlaybackAdapter.playingPosition);
                    // Each pending flag records a player that was paused when this voice started;
                    // the matching step runs once and both flags are then cleared.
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
                    // Before playing, the view model is paused if it is loading and the other
                    // player if it is playing, each noted in a flag so the stop path above can act
                    // on it.
                    if (((Boolean) musicPlayerViewModel.getLoadingState().getValue()).booleanValue()) {
                        musicPlayerViewModel.pause();
                        voicePlaybackAdapter.pendingDownload = true;
                    }
                    Context context2 = PlayerHolder.appContext;
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback();
                        voicePlaybackAdapter.pendingExport = true;
                    }
                    List<ChatVoiceItem> voices = chat.getVoices();
                    // A message with no voice list falls back to its single voice string; an empty
                    // or null string plays nothing.
                    if (voices == null || voices.isEmpty()) {
                        String voice = chat.getVoice();
                        if (voice != null && voice.length() > 0) {
                            // If something is still playing or the view model still reports
                            // loading, this click only stops and redraws the row, and does not
                            // start the voice.
                            if (VoicePlayer.playing || ((Boolean) musicPlayerViewModel.getLoadingState().getValue()).booleanValue()) {
                                VoicePlayer.release();
                                musicPlayerViewModel.pause();
                                voicePlaybackAdapter.updatePlayingItem(voicePlaybackAdapter.playingPosition);
                                break;
                            } else {
                                // The voice is started for the holder's binding position, so the
                                // adapter can mark the right row as playing.
                                voicePlaybackAdapter.playVoice(chatViewHolder3.getBindingPosition(), voice);
                                break;
                            }
                        }
                    } else {
                        // Every item must have a non-empty link; the first one without a link
                        // shows a short toast, resumes what was paused and ends the click without
                        // playing anything.
                        for (ChatVoiceItem voiceItem : voices) {
                            String link = voiceItem.getLink();
                            if (link != null && link.length() != 0) {
                                continue;
                            }
                            Toast.makeText(chatViewHolder3.activity,
                                    "\u0628\u0631\u062e\u06cc \u0627\u0632 \u0641\u0627\u06cc\u0644\u200c\u0647\u0627\u06cc \u0635\u0648\u062a\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u0646\u062f",
                                    0).show();
                            ChatActionClickListener2.resumePaused(voicePlaybackAdapter, musicPlayerViewModel);
                            return;
                        }
                        // Items are sorted with the comparator, and playback starts only when the
                        // first sorted item has order 1.
                        List sortedVoices = kotlin.collections.CollectionsKt.sortedWith(voices, new Comparator2(26));
                        if (!sortedVoices.isEmpty()) {
                            io.sentry.android.core.r.c("5959", String.valueOf(sortedVoices));
                            Integer order = ((ChatVoiceItem) ListUtils.first(sortedVoices)).getOrder();
                            if (order != null && order.intValue() == 1) {
                                // Collect the leading run of consecutively ordered voices
                                ArrayList<ChatVoiceItem> arrayList3 = new ArrayList<>();
                                int expectedOrder = 1;
                                for (ChatVoiceItem item : (List<ChatVoiceItem>) sortedVoices) {
                                    Integer order2 = item.getOrder();
                                    // For example, orders 1, 2, 4 give a run of 1 and 2, while a
                                    // null order ends the run at once.
                                    if (order2 == null || order2.intValue() != expectedOrder) {
                                        break;
                                    }
                                    arrayList3.add(item);
                                    expectedOrder++;
                                }
                                // Only the leading run is queued, as a list for this row's binding
                                // position.
                                voicePlaybackAdapter.playVoiceList(chatViewHolder3.getBindingPosition(), arrayList3);
                                break;
                            }
                        }
                        // An empty sorted list, or a first item whose order is not 1, plays
                        // nothing and resumes the players paused above.
                        ChatActionClickListener2.resumePaused(voicePlaybackAdapter, musicPlayerViewModel);
                    }
                }
                break;
            }
            case 3: {
                FeedbackCallback itemListener = chatViewHolder3.adapter.itemListener;
                if (itemListener != null) {
                    // Action 3 reports a dislike for this message as a text item, with the
                    // holder's current position.
                    itemListener.invoke(chat, chatViewHolder3.getPosition(), ChatType.Text, FeedbackStatus.DisLike);
                }
                break;
            }
            default: {
                FeedbackCallback itemListener2 = chatViewHolder3.adapter.itemListener;
                if (itemListener2 != null) {
                    // Every action id other than 0 to 3 reports a like, in the same form as the
                    // dislike.
                    itemListener2.invoke(chat, chatViewHolder3.getPosition(), ChatType.Text, FeedbackStatus.Like);
                }
                break;
            }
        }
    }
}
