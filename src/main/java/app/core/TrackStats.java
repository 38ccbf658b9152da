/*
 * Plain mutable record of counts, a position, a state code, three time values and a name/value
 * pair.
 */
package app.core;

public final class TrackStats {
    public int rowCount;
    public int position;
    public int state;
    public long duration;
    public long startTime;
    public long endTime;
    public String name;
    public String value;
}
