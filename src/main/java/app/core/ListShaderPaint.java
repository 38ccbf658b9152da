/*
 * A style whose data, cast to a List, becomes a ShaderListSpec in toSpec.
 */
package app.core;

import java.util.List;

public final class ListShaderPaint extends BaseStyle {
    public ListShaderPaint(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final ShaderSpec toSpec() {
        return new ShaderListSpec((List) this.data);
    }
}
