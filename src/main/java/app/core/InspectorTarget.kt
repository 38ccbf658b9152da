package app.core

/** What a debug inspector entry names (debugInspectorModifier's argument); a marker: no member is called. */
interface InspectorTarget
