/*
 * Stores the arguments of one ComposableContent.render call so the call can be replayed as a
 * two-argument function that takes a Composer. invoke takes the Composer from its first argument
 * and reruns render with the stored fields, returning the Unit instance.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentLambda extends Lambda implements Function2 {
   public final int changedFlags ;
    public final int defaultFlags;
    public final Object state;
    public final String title;
    public final Matcher2 textStyle ;
    public final Alignment icon;
    public final ContentScale colors;
    public final float spacing;
   public final ColorFilter modifier;
    public final ClickHandler onClick;


    public ComposeContentLambda(Object state,String title, Matcher2 textStyle, Alignment icon, ContentScale colors, float spacing, ColorFilter modifier,  ClickHandler onClick,
                         int changedFlags, int defaultFlags) {
        // Arity 2 matches invoke's two parameters.
        super(2);
        this.state = state;
        this.title = title;
        this.textStyle = textStyle;
        this.icon = icon;
        this.colors = colors;
        this.spacing = spacing;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only converted to int and then discarded; the stored changedFlags
        // are used instead.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();

        // Bit 0 is always ORed into the stored changed flags, so 6 becomes 7 and 7 stays 7. The
        // default flags pass through unchanged.
        ComposableContent.render(this.state, this.title, this.textStyle, this.icon, this.colors, this.spacing, this.modifier, this.onClick,  composer, this.changedFlags | 1, this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
