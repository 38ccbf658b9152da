package app.core;

/** Clarity's image shader parser of picture format version 93: it reads the shader as versions 86 to 90 do. */
public final class ImageShaderParser93 extends ImageShaderParser {
    public ImageShaderParser93(long version, PacketReader packetReader, FeatureDispatcher parserFactory) {
        super(version, packetReader, parserFactory, 0);
    }
}
