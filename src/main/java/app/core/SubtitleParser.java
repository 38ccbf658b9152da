package app.core;

/**
 * media3's SubtitleParser under the name FeatureDispatcher's subtitle parser factory gives.
 */
public interface SubtitleParser extends androidx.media3.extractor.text.SubtitleParser {
}
