package app.core;

/** A size in a formula's units for its environment (FeatureDispatcher kinds 5, 6 and the rest). */
public interface ScaleProvider {
    float computeScale(LayoutInput layoutInput);
}
