package app.core;

import com.microsoft.clarity.models.display.images.Image;

/**
 * Clarity's parser of a picture's image (FeatureDispatcher.forTimeThreshold picks the variant by
 * format version): its width and height.
 */
public final class ThresholdChatHelper {
    public final int variant;

    public ThresholdChatHelper(int variant) {
        this.variant = variant;
    }

    public Image parse(DataReader reader) {
        int width = reader.readInt();
        int height = reader.readInt();
        return new Image(width, height);
    }
}
