/*
 * Initial viewport hint holding four item counts. toString prints them one per line via
 * trimMargin, under labels that differ from the field names; for example, placeholdersBefore is
 * printed as originalPageOffsetFirst.
 */
package app.core;

public final class ViewportHintInitial extends ItemCounts {
    public ViewportHintInitial(int i, int i2, int i3, int i4) {
        super(i, i2, i3, i4);
    }

    @Override
    public final String toString() {
        return MarginTrimmer.trimMargin("ViewportHint.Initial(\n            |    presentedItemsBefore=" + this.prependCount
                + ",\n            |    presentedItemsAfter=" + this.appendCount + ",\n            |    originalPageOffsetFirst=" + this.placeholdersBefore
                + ",\n            |    originalPageOffsetLast=" + this.placeholdersAfter + ",\n            |)");
    }
}
