package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Text painted by a shader brush (Compose's ShaderBrushSpan): size holds the PackedSize the text
 * is laid out at (unspecified until then), and the shader is made for it (SwitchTask, case 1).
 */
public final class ShaderState {
    public final ShaderBrushSource brush;
    public final MutableState size = SnapshotStateKt.mutableStateOf(new PackedSize(0x7FC000007FC00000L), SnapshotStateKt.structuralEqualityPolicy());

    public ShaderState(ShaderBrushSource brush) {
        this.brush = brush;
    }
}
