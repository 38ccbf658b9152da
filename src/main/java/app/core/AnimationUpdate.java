/*
 * Applies one animation frame at fraction f to a target chosen by type. Types 0 and 1 compute an x
 * or a y value from AnimatorValues, write it to the owning animation's x property and set its y
 * property to zero. Every other type hands f, boxed, to a callback.
 */
package app.core;

public final class AnimationUpdate {
    public final int type;
    public final Object target;

    public AnimationUpdate(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    public final void update(float f) {
        switch (this.type) {
            case 0:
                AnimatorSet animatorSet = (AnimatorSet) ((AnimatorValues) this.target).animation;
                float valueX = ((AnimatorValues) this.target).evaluateX(f);
                AnimatorValues set_values = animatorSet.values;
                ((FloatProperty) set_values.x_property).setValue(valueX);
                ((FloatProperty) set_values.y_property).setValue(0.0f);
                return;
            case 1:
                ActionData action_data = (ActionData) ((AnimatorValues) this.target).animation;
                float valueY = ((AnimatorValues) this.target).evaluateY(f);
                AnimatorValues action_values = action_data.values;
                ((FloatProperty) action_values.x_property).setValue(valueY);
                ((FloatProperty) action_values.y_property).setValue(0.0f);
                return;
            // Any type other than 0 or 1 ends up here, so the target must then be a ValueCallback2
            // or the cast throws.
            default:
                ValueCallback2 callbackHolder = (ValueCallback2) this.target;
                callbackHolder.callback.invoke(Float.valueOf(f));
                return;
        }
    }
}
