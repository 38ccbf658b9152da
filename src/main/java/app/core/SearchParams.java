/*
 * Holds one TextStyle2, built at class load and shared by all readers.
 */
package app.core;

public abstract class SearchParams {
    public static final TextStyle2 DEFAULT_PARAMS = new TextStyle2(-1131826196, false, ComposeBlockLambda.block);
}
