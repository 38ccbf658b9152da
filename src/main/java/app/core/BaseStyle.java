package app.core;

import com.microsoft.clarity.models.display.images.Sampling;
import com.microsoft.clarity.models.display.paints.shaders.ImageShader;

/**
 * Clarity's parser of a paint's shader in a recorded picture: what the shader is, and how it is
 * read.
 */
public abstract class BaseStyle {
    public final int kind;
    public final PacketReader packetReader;

    public BaseStyle(int kind, PacketReader packetReader) {
        this.kind = kind;
        this.packetReader = packetReader;
    }

    public abstract boolean isAnimated();

    public abstract boolean isTiled();

    public abstract ImageShader readShader(DataReader reader) throws ParserException;

    /** The sampling: filter mode, then mipmap mode. */
    public Sampling readSampling(DataReader reader) {
        int filterMode = reader.readInt();
        int mipmapMode = reader.readInt();
        return new Sampling(filterMode, mipmapMode);
    }
}
