/*
 * Declares an abstract base joining Subscribable and Cancelable, with no members.
 */
package app.core;

public abstract class AbstractSubscription implements Subscribable, Cancelable {
}
