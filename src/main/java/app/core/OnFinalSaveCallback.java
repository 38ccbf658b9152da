package app.core;

import kotlin.jvm.functions.Function7;

/**
 * The onboarding's last step hands its answers to this: whether a birth date was chosen, its year,
 * month and day, then province, job and gender.
 */
public interface OnFinalSaveCallback extends Function7 {
}
