/*
 * Marker interface that adds no members to BaseContract.
 */
package app.core;

public interface UrlMarker extends BaseContract {
}
