/*
 * Holds a category and a selection state. Invoking it writes the category into the state, so any
 * composable reading that state recomposes, and it returns Unit as Function0 requires.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * A category chip's click (kind 0): the chip's category becomes the selected one.
 */
public final class CategorySelectLambda implements Function0<Object> {
    public final String category;
    public final MutableState selected;
    public final int kind;

    public CategorySelectLambda(String category, MutableState selected, int kind) {
        this.category = category;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        selected.setValue(category);
        return UnitValue.INSTANCE;
    }
}
