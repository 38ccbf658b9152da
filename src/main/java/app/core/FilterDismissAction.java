package app.core;

/**
 * The filter sheet's dismiss action (OnboardingSheetContent mode 2 hands it on as a function of no arguments).
 */
public interface FilterDismissAction extends NoArgFunction {
}
