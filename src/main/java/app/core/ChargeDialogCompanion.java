package app.core;

/** ChargeDialogFragment's companion; it holds nothing. */
public final class ChargeDialogCompanion {
}
