/*
 * Holds every argument of one FlowUtils.TrackSlider call and replays that call when invoked with a
 * composer. The second argument is unboxed but otherwise ignored. The changed mask goes through
 * ComposeUtils.updateChangedFlags with its lowest bit set. The result is always
 * VoidResult.INSTANCE.
 */
package app.core;

public final class ContentLambda2 extends ArityLambda implements SuspendFunction2 {
    public final SliderCallback scope;
    public final Modifier2 owner;
    public final boolean enabled;
    public final SliderState pending;
    public final long offset;
    public final long duration;
    public final MotionSpec spec;
    public final float scale;
    public final ChannelHolder layout;
    public final SuspendFunction2 content;
    public final int changed;
    public final int flags;

    public ContentLambda2(SliderCallback offerSwipeOffset, Modifier2 offerSwipePressThreshold, boolean isAlert, SliderState initialAlpha, long alertDismissDelay, long iconSwipeThreshold,
            MotionSpec iconSwipeSpringSpec, float iconColorBlendMode, ChannelHolder messageText, SuspendFunction2 alertCharacter, int changed, int actionIconSpringSpec) {
        // Arity 2 matches invoke's two arguments: the composer and an int flag.
        super(2);
        this.scope = offerSwipeOffset;
        this.owner = offerSwipePressThreshold;
        this.enabled = isAlert;
        this.pending = initialAlpha;
        this.offset = alertDismissDelay;
        this.duration = iconSwipeThreshold;
        this.spec = iconSwipeSpringSpec;
        this.scale = iconColorBlendMode;
        this.layout = messageText;
        this.content = alertCharacter;
        this.changed = changed;
        this.flags = actionIconSpringSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Number) obj2).intValue();
        // Example: a stored changed of 0b100 enters updateChangedFlags as 0b101; flags passes
        // through untouched.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ChannelHolder channelHolder = this.layout;
        SuspendFunction2 contentFn = this.content;
        FlowUtils.TrackSlider(this.scope, this.owner, this.enabled, this.pending, this.offset, this.duration, this.spec, this.scale, channelHolder, contentFn, composer, updatedFlags, this.flags);
        return VoidResult.INSTANCE;
    }
}
