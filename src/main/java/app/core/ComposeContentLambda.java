package app.core;

/**
 * Arity-2 lambda that re-renders ComposableContent with the captured arguments.
 */
public final class ComposeContentLambda extends LambdaBase implements Invokable2 {
   public final int changedFlags ;
    public final int defaultFlags;
    public final Object state;
    public final String title;
    public final Matcher2 textStyle ;
    public final IconSpec icon;
    public final ColorSpec colors;
    public final float spacing;
   public final ColorFilter2 modifier;
    public final ClickHandler onClick;


    public ComposeContentLambda(Object state,String title, Matcher2 textStyle, IconSpec icon, ColorSpec colors, float spacing, ColorFilter2 modifier,  ClickHandler onClick,
                         int changedFlags, int defaultFlags) {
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
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changedArg).intValue();

        ComposableContent.render(this.state, this.title, this.textStyle, this.icon, this.colors, this.spacing, this.modifier, this.onClick,  composer, this.changedFlags | 1, this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
