package ir.hamsaa.persiandatepicker;

/**
 * Stand-in for the Persian date picker dialog of ir.hamsaa:persiandatepicker, which no registry
 * serves. The app only holds it while its dialog's dismiss button is wired; nothing in the app
 * opens the picker, so no member is needed.
 */
public class f {
}
