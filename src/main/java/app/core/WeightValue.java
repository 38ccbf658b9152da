package app.core;

/** Compose's FontWeight: a weight from 1 to 1000, ordered by it. The matcher treats 400 and 500 as the normal range. */
public final class WeightValue implements Comparable<WeightValue> {
    public static final WeightValue LOWER_THRESHOLD = new WeightValue(400);
    public static final WeightValue UPPER_THRESHOLD = new WeightValue(500);

    public final int weight;

    public WeightValue(int weight) {
        this.weight = weight;
    }

    @Override
    public int compareTo(WeightValue other) {
        return Integer.compare(weight, other.weight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightValue && ((WeightValue) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ')';
    }
}
