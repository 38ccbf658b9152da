package app.core;

import android.graphics.Shader;

/** A brush that paints with a shader (Compose's ShaderBrush): the shader is made for a packed size. */
public abstract class ShaderBrushSource {
    public abstract Shader createShader(long packedSize);
}
