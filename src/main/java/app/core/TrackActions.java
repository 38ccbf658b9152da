package app.core;

/**
 * The sheet of service menus under the name TrackListAdapter gives it (its mode 0 tints the icons
 * with its context): the ServiceMenuSheet that TrackClickHandler's case 9 dismisses.
 */
public class TrackActions extends ServiceMenuSheet {
}
