package app;

/** CardFragment's companion; it holds nothing. */
public final class CardFragmentCompanion {
}
