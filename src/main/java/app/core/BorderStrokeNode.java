/*
 * Resolves, inside a Compose composition, the VoiceViewModel this node describes, and keeps it
 * across recompositions. resolve reads a TimestampSource from the ThemeLocals.CURRENT composition
 * local and picks a color. It remembers the color and track state, then finds the enclosing
 * ViewGroup of the current View. A new model is built only when the transition, this node or that
 * ViewGroup has changed. Both branches then remember a StartAnimationAction and launch it as an
 * effect tied to the model and the transition. equals and hashCode matter here because
 * composer.changed(this) compares this node with the one from the previous composition.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class BorderStrokeNode
    implements Resolver {
    public final boolean bounded;
    public final float density;
    public final ValueHolder2 colorState;

    public BorderStrokeNode(boolean z, float f, MutableState mutableState) {
        this.bounded = z;
        this.density = f;
        this.colorState = (ValueHolder2) mutableState;
    }

    @Override

    public final ResolverInstance resolve(ChannelHolder infiniteTransition, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startReplaceGroup(988743187);
        TimestampSource timestampSource = (TimestampSource)composerImpl.consume(ThemeLocals.CURRENT);
        ValueHolder2 valueHolder2 = this.colorState;

        long timestamp;
        // A color in colorState other than the TRANSPARENT_IN_SPACE sentinel is used directly;
        // otherwise the value comes from the TimestampSource. The two branches open different
        // replace groups so the composer can tell them apart between recompositions.
        if (((ColorValue) valueHolder2.getValue()).value != ColorValue.TRANSPARENT_IN_SPACE) {
            composerImpl.startReplaceGroup(-303571590);
            composerImpl.endReplaceGroup();
            timestamp = ((ColorValue) valueHolder2.getValue()).value;
        } else {
            composerImpl.startReplaceGroup(-303521246);
            timestamp = timestampSource.getTimestamp(composerImpl);
            composerImpl.endReplaceGroup();
        }

        // Both remember calls run on every composition before the branch below, so the slot order
        // is the same on every pass.
        MutableState color = LazyFactory.rememberState(new ColorValue(timestamp), composerImpl);
        MutableState offset = LazyFactory.rememberState(timestampSource.createTrack(composerImpl), composerImpl);
        composerImpl.startReplaceGroup(331259447);
        ViewGroup componentActivityHolder = ContainerLookup.find((View) composerImpl.consume(AndroidCompositionLocals_androidKt.f));
        // Bitwise OR rather than || makes every changed() call run; each one uses a slot, and
        // short-circuiting would shift the slots that follow.
        boolean dirty = composerImpl.changed(infiniteTransition) | composerImpl.changed(this) | composerImpl.changed(componentActivityHolder);

        Object rememberedValue = composerImpl.rememberedValue();

        EmptySentinelType empty = Empty.VALUE;
        
        // The remembered model is reused only when none of the three inputs changed and a value
        // was actually stored; the else branch covers both the first composition and any change.
        if (!dirty && rememberedValue != empty) {
            VoiceViewModel animatedValue = (VoiceViewModel) rememberedValue;
            // Both branches must close the group opened before the container lookup before they
            // touch the effect slots, so the group nesting stays balanced.
            composerImpl.endReplaceGroup();
            boolean dirty2 = composerImpl.changed(infiniteTransition) | composerImpl.changedInstance(animatedValue);

            Object rememberedValue2 = composerImpl.rememberedValue();
            if (dirty2 || rememberedValue2 == empty) {
                // A new action is remembered whenever the transition or the model instance
                // differs, so the launched effect always works on the current pair.
                rememberedValue2 = new StartAnimationAction(infiniteTransition, animatedValue, null);
                composerImpl.updateRememberedValue(rememberedValue2);
            }

            Effects.launch(animatedValue, infiniteTransition, (SuspendFunction2) rememberedValue2, composerImpl);
            composerImpl.endReplaceGroup();
            return animatedValue;
        } else {
            float density = this.density;

            VoiceViewModel voiceViewModel = new VoiceViewModel(this.bounded, density, color, offset, componentActivityHolder);
            rememberedValue = voiceViewModel;

            composerImpl.updateRememberedValue(rememberedValue);
            VoiceViewModel animatedValue = (VoiceViewModel) rememberedValue;

            composerImpl.endReplaceGroup();
            
            boolean dirty5 = composerImpl.changed(infiniteTransition) | composerImpl.changedInstance(animatedValue);

            Object rememberedValue2 = composerImpl.rememberedValue();
            
            if (dirty5 || rememberedValue2 == empty) {
                rememberedValue2 = new StartAnimationAction(infiniteTransition, animatedValue, null);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            

            Effects.launch(animatedValue, infiniteTransition, (SuspendFunction2)rememberedValue2, composerImpl);
            // Closes the group opened at the start of resolve.
            composerImpl.endReplaceGroup();
            return animatedValue;
        }

    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderStrokeNode)) {
            return false;
        }
        BorderStrokeNode borderStrokeNode = (BorderStrokeNode) obj;
        if (this.bounded != borderStrokeNode.bounded || !Sizes.same(this.density, borderStrokeNode.density)) {
            return false;
        }
        return Intrinsics.areEqual(this.colorState, borderStrokeNode.colorState);
    }

    public final int hashCode() {
        return this.colorState.hashCode() + ErrorMessages.hashFloat((this.bounded ? 1231 : 1237) * 31, this.density, 31);
    }
}
