/*
 * Forwards a call to material3's OutlinedTextField, unwrapping the app's holders for keyboard
 * options, keyboard actions and colours into the library's own types. Every other argument passes
 * through unchanged, including the Composer and its changed and defaults bitmasks.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8's name of material3's OutlinedTextField; the options, actions and colours come in the app's holders. */
public final class V91 {
    private V91() {
    }

    /**
     * keyboardOptions, keyboardActions and colors are dereferenced without a check, so a null
     * holder throws NullPointerException.
     */
    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, wz0 keyboardOptions, uz0 keyboardActions, boolean singleLine,
            int maxLines, int minLines, MutableInteractionSource interactionSource, Shape shape, yT1 colors,
            Composer composer, int changed, int changed1, int changed2, int defaults) {
        // The changed and defaults masks are passed on as received, so callers must build them for
        // OutlinedTextField's own parameter order, which this method's parameter list mirrors.
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
                leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation,
                keyboardOptions.options, keyboardActions.actions, singleLine, maxLines, minLines, interactionSource, shape,
                colors.colors, composer, changed, changed1, changed2, defaults);
    }
}
