package app.core;

/** Clarity's image shader parser of picture format version 94: it reads the shader as versions 86 to 90 do. */
public final class ImageShaderParser94 extends ImageShaderParser {
    public ImageShaderParser94(long version, PacketReader packetReader, FeatureDispatcher parserFactory) {
        super(version, packetReader, parserFactory, 0);
    }
}
