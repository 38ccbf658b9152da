/*
 * A marker interface that adds no members to BaseContract.
 */
package app.core;

public interface BaseMarker2 extends BaseContract {
}
