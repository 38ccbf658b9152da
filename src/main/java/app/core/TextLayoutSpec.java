/*
 * Immutable value describing how a text block is laid out: a title, a list of items, a line limit,
 * optional start and end icons with their sizes, several paddings and an alignment. equals and
 * hashCode each cover the same fourteen fields, and equals checks the scalar fields before the
 * items list.
 */
package app.core;

import java.util.List;

public final class TextLayoutSpec extends SpecNode {
    public final int alignment;
    public final IconSource endIcon;
    public final float endIconSize;
    public final float horizontalPadding;
    public final List items;
    public final int maxLines;
    public final int paddingBottom;
    public final float paddingTop;
    public final float paddingBottom2;
    public final float paddingStart2;
    public final float paddingEnd2;
    public final IconSource startIcon;
    public final float startIconSize;
    public final String title;

    public TextLayoutSpec(String title, List items, int maxLines, IconSource startIcon, float startIconSize, IconSource endIcon, float endIconSize, float horizontalPadding, int paddingBottom, int alignment, float paddingTop, float paddingBottom2, float paddingStart2, float paddingEnd2) {
        this.title = title;
        this.items = items;
        this.maxLines = maxLines;
        this.startIcon = startIcon;
        this.startIconSize = startIconSize;
        this.endIcon = endIcon;
        this.endIconSize = endIconSize;
        this.horizontalPadding = horizontalPadding;
        this.paddingBottom = paddingBottom;
        this.alignment = alignment;
        this.paddingTop = paddingTop;
        this.paddingBottom2 = paddingBottom2;
        this.paddingStart2 = paddingStart2;
        this.paddingEnd2 = paddingEnd2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Demands the exact same class rather than an instanceof match.
        if (obj == null || TextLayoutSpec.class != obj.getClass()) {
            return false;
        }
        TextLayoutSpec textLayoutSpec = (TextLayoutSpec) obj;
        if (!RuntimeChecks.areEqual(this.title, textLayoutSpec.title)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.startIcon, textLayoutSpec.startIcon)) {
            return false;
        }
        // Float fields use ==, so a NaN size never equals itself and 0.0f equals -0.0f.
        if (this.startIconSize != textLayoutSpec.startIconSize) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.endIcon, textLayoutSpec.endIcon)) {
            return false;
        }
        // paddingBottom and alignment are compared through IntValueUtils.isSame and
        // IntValueChecks.matches rather than ==, and the items list is compared last, only after
        // every scalar check has passed.
        return this.endIconSize == textLayoutSpec.endIconSize && this.horizontalPadding == textLayoutSpec.horizontalPadding && IntValueUtils.isSame(this.paddingBottom, textLayoutSpec.paddingBottom) && IntValueChecks.matches(this.alignment, textLayoutSpec.alignment) && this.paddingTop == textLayoutSpec.paddingTop && this.paddingBottom2 == textLayoutSpec.paddingBottom2 && this.paddingStart2 == textLayoutSpec.paddingStart2 && this.paddingEnd2 == textLayoutSpec.paddingEnd2 && this.maxLines == textLayoutSpec.maxLines && RuntimeChecks.areEqual(this.items, textLayoutSpec.items);
    }

    @Override
    public final int hashCode() {
        // title is dereferenced directly, so hashCode requires a non-null title.
        int titleHash = this.title.hashCode() * 31;
        List list = this.items;
        int itemsHash = AndroidUtils.hashCombine(titleHash, list, 31);
        IconSource startIconValue = this.startIcon;
        // A null icon contributes 0 before the multiply by 31; endIcon below is handled the same
        // way.
        int startHash = ErrorMessages.mixFloat((itemsHash + (startIconValue == null ? 0 : startIconValue.hashCode())) * 31, this.startIconSize, 31);
        IconSource endIconValue = this.endIcon;
        // maxLines is added at the very end, without a further multiply by 31.
        return ErrorMessages.mixFloat(ErrorMessages.mixFloat(ErrorMessages.mixFloat(ErrorMessages.mixFloat(((ErrorMessages.mixFloat(ErrorMessages.mixFloat((startHash + (endIconValue != null ? endIconValue.hashCode() : 0)) * 31, this.endIconSize, 31), this.horizontalPadding, 31) + this.paddingBottom) * 31 + this.alignment) * 31, this.paddingTop, 31), this.paddingBottom2, 31), this.paddingStart2, 31), this.paddingEnd2, 31) + this.maxLines;
    }
}
