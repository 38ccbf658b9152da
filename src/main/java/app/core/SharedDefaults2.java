/*
 * The static initializer runs four ServiceProvider calls in the order 3, 0, 1, 2 and keeps only
 * the results of 0 and 1 as primary and secondary.
 */
package app.core;

public abstract class SharedDefaults2 {
    public static final Scheduler2 primary;
    public static final Scheduler2 secondary;

    static {
        FlowUtils.callNonNull(new ServiceProvider(3));
        primary = FlowUtils.callNonNull(new ServiceProvider(0));
        secondary = FlowUtils.callNonNull(new ServiceProvider(1));
        int i = Versions.current;
        FlowUtils.callNonNull(new ServiceProvider(2));
    }
}
