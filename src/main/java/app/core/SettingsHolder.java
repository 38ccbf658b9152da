/*
 * Abstract HolderBase subclass that adds one mutable osmdroid InfoWindow field.
 */
package app.core;

import org.osmdroid.views.overlay.infowindow.InfoWindow;

public abstract class SettingsHolder extends HolderBase {
   public InfoWindow settings;
}
