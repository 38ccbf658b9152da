package app.core;

import androidx.media3.extractor.ExtractorInput;

/**
 * media3's ExtractorInput under the name FeatureDispatcher's seeker reads.
 */
public interface BufferedExtractorInput extends ExtractorInput {
}
