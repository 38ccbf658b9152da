package app.core;

/** Clarity's image shader parser of picture format version 91: it reads the shader as versions 86 to 90 do. */
public final class ImageShaderParser91 extends ImageShaderParser {
    public ImageShaderParser91(long version, PacketReader packetReader, FeatureDispatcher parserFactory) {
        super(version, packetReader, parserFactory, 0);
    }
}
