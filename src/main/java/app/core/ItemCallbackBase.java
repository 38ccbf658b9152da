package app.core;

/** ItemDiffCallback under the name the drawer's and search's diff callback (HistoryDiffCallback) extends. */
public abstract class ItemCallbackBase extends ItemDiffCallback {
}
