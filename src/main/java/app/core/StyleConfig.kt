package app.core

/** A component's style settings: its values by name. */
class StyleConfig(@JvmField val values: Map<String, Any?>)
