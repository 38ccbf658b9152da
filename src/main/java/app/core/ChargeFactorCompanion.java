package app.core;

/** ChargeFactorFragment's companion; it holds nothing. */
public final class ChargeFactorCompanion {
}
