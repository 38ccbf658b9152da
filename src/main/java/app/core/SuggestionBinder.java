package app.core;

/** What a suggestion row's button does with its item (TrackListAdapter's listener in the suggestion mode). */
public interface SuggestionBinder extends OneArgFunction {
}
