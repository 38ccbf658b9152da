package app.core;

/**
 * media3's SeekMap under the name its readers give (FeatureDispatcher's unseekable stream gives
 * SystemTimeSource).
 */
public interface SeekMap extends androidx.media3.extractor.SeekMap {
}
