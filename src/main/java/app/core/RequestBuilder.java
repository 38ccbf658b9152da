/*
 * Mutable holder whose public fields are set directly and then handed to ErrorInfo by build. The
 * no-argument constructor marks numeric fields as unset with -1, or Long.MAX_VALUE for offsetUs,
 * and starts labels as ParamsList.EMPTY. The int constructor does none of that.
 */
package app.core;

import java.util.List;

public final class RequestBuilder {
    public StyleInfo style;
    public int startOffset;
    public int endOffset;
    public String id;
    public String label;
    public String language;
    public int flags;
    public int roleFlags;
    public String container;
    public EntryList entries;
    public Object customData;
    public String sampleType;
    public String codecs;
    public List initData;
    public ProtectionInfo protection;
    public boolean overridden;
    public int rotation;
    public byte[] extraData;
    public List labels;
    public int averageRate;
    public int peakRate;
    public int maxInputSize;
    public int maxLayers;
    public long offsetUs;
    public int width;
    public int height;
    public float frameRate;
    public float aspectRatio;
    public int layout;
    public int channelCount;
    public int sampleRate;
    public int encoding;
    public int channel;
    public int replacementMode;
    public int columns;
    public int rows;
    public int auxiliaryKind;
    public int cryptoKind;

    /**
     * Other defaults are aspectRatio 1.0, replacementMode 1, and 0 for auxiliaryKind and
     * cryptoKind; fields not set here stay null, 0 or false.
     */
    public RequestBuilder() {
        ParamsMarker marker = RequestParams.MARKER;
        this.labels = ParamsList.EMPTY;
        this.averageRate = -1;
        this.peakRate = -1;
        this.maxInputSize = -1;
        this.maxLayers = -1;
        this.offsetUs = Long.MAX_VALUE;
        this.width = -1;
        this.height = -1;
        this.frameRate = -1.0F;
        this.aspectRatio = 1.0F;
        this.layout = -1;
        this.channelCount = -1;
        this.sampleRate = -1;
        this.encoding = -1;
        this.channel = -1;
        this.replacementMode = 1;
        this.columns = -1;
        this.rows = -1;
        this.auxiliaryKind = 0;
        this.cryptoKind = 0;
    }

    /**
     * Passes the builder itself, so ErrorInfo sees the field values as they stand at this call.
     */
    public final ErrorInfo build() {
        return new ErrorInfo(this);
    }

    /**
     * Leaves every field at its Java default: width and the rates are 0 rather than -1, and labels
     * is null.
     */
    public RequestBuilder(int i) {}
}
