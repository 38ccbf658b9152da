package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the crash reporter's settings JSON of one settings version into settings (FeatureDispatcher
 * kind 4 reads version 3).
 */
public interface SettingsJsonParser {
    SettingsResult parseSettings(TimeProvider timeProvider, JSONObject json) throws JSONException;
}
