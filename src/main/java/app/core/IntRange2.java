/*
 * An inclusive int range from first to last; any range whose first is greater than its last counts
 * as empty.
 */
package app.core;

public final class IntRange2 extends IntProgressionBase implements ComparableRange{

    /**
     * 1..0 is empty, so every empty range equals it and hashes to -1.
     */
    public static final IntRange2 EMPTY_RANGE=new IntRange2(1,0,1);

    public IntRange2(int start, int endInclusive, int step){
        super(start,endInclusive,step);
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof IntRange2)) return false;
        return isEmpty() && ((IntRange2)obj).isEmpty() ||
                (this.first==((IntRange2)obj).first && this.last==((IntRange2)obj).last);
    }

    @Override
    public Comparable getEndInclusive() {
        return last;
    }

    @Override
    public Comparable getStart() {
        return first;
    }

    @Override
    public int hashCode() {
        // Example: 2..5 hashes to 2*31+5 = 67.
        return isEmpty() ? -1 : first*31+last;
    }

    @Override
    public boolean isEmpty() {
        return first>last;
    }

    public final boolean contains(int value){
        // Checks only the bounds, not the step: 3 counts as inside 1..5 even with step 2.
        return first<=value && value<=last;
    }

    @Override
    public String toString() {
        return first+".."+last;
    }

}
