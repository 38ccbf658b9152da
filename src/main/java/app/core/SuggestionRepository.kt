package app.core

/** Suggested questions and feedback subjects through the suggestion service. */
class SuggestionRepository(@JvmField val api: ApiSuggestionImpl)
