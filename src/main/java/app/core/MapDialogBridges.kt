package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.Location
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/*
 * The location row's map dialog (ChatActionClickListener3 case 1): its list's and markers'
 * listeners (the first place is marked by TaskRunnable case 10).
 */

/** The picked place's marker: the one before it leaves the map, the new one is centred on the place. */
private fun markPlace(place: Location, helper: MapGeoUtils, binding: MapDialogBinding) {
    val map = binding.mapView as MapView
    helper.marker?.let { map.overlays.remove(it) }
    val marker = Marker(map)
    marker.position = GeoPoint(place.latitude!!, place.longitude!!)
    marker.setAnchor(0.5f, 0.5f)
    marker.icon = DrawableLoader.load(helper.activity as Activity, R.drawable.set_location)
    marker.setInfoWindow(null)
    map.overlays.add(marker)
    map.invalidate()
    helper.marker = marker
}

/**
 * The route's "go to" (kind 0) and "other applications" (kind 1) buttons: the route's end in the user's map
 * app, or in the one picked from the apps that open it.
 */
class MapButtonClickListener(private val helper: MapGeoUtils, private val chat: Chat, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val end = chat.navigation?.navigationSteps?.lastOrNull { it.latitude != null && it.longitude != null } ?: return
        if (kind == 0) return helper.updateLocation(null, end.latitude!!.toDouble(), end.longitude!!.toDouble())
        val activity = helper.activity as Activity
        val place = MapGeoUtils.geoIntent(null, end.latitude!!, end.longitude!!)
        activity.startActivity(Intent.createChooser(place, activity.getString(R.string.map_open_other_applications)))
    }
}

/** Stops the places list's scroll on one place. */
class SnapHelperAttacher : PagerSnapHelper() {
    fun attachTo(list: RecyclerView) = attachToRecyclerView(list)
}

/** The place the places list stops on is marked on the map. */
class MyCustomOnScrollListener(
    private val snapHelper: SnapHelperAttacher,
    private val binding: MapDialogBinding,
    private val places: List<*>,
    private val helper: MapGeoUtils,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(list: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layout = list.layoutManager ?: return
        val snapped = snapHelper.findSnapView(layout) ?: return
        val position = layout.getPosition(snapped)
        if (position in places.indices) markPlace(places[position] as Location, helper, binding)
    }
}

/** MarkerClickListener case 25: a tapped place marker scrolls the places list to that place. */
class MarkerClickListener(private val chat: Chat, private val kind: Int, private val binding: MapDialogBinding) : Marker.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        val places = chat.locations ?: return true
        val index = places.indexOfFirst {
            it.latitude == marker.position.latitude && it.longitude == marker.position.longitude
        }
        if (index != -1) (binding.list as RecyclerView).smoothScrollToPosition(index)
        return true
    }
}
