/*
 * Parses a rollout from JSON text, and holds a shared encoder, backed by RolloutEncoder, that is
 * registered for both RolloutParser and Rollout.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolloutParser {
    public static final TaskHandler ENCODER;

    static {
        EncoderConfig config = new EncoderConfig();
        RolloutEncoder encoder = RolloutEncoder.INSTANCE;
        config.register(RolloutParser.class, encoder);
        config.register(Rollout.class, encoder);
        ENCODER = new TaskHandler(23, config);
    }

    /**
     * All five keys are required; a missing one makes getString or getLong throw JSONException. A
     * parameterValue longer than 256 characters is cut to its first 256, so 300 characters become
     * 256.
     */
    public static Rollout parseRollout(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        String rolloutId = jsonObject.getString("rolloutId");
        String parameterKey = jsonObject.getString("parameterKey");
        String parameterValue = jsonObject.getString("parameterValue");
        String variantId = jsonObject.getString("variantId");
        long templateVersion = jsonObject.getLong("templateVersion");
        if (parameterValue.length() > 256) {
            parameterValue = parameterValue.substring(0, 256);
        }
        return new Rollout(templateVersion, rolloutId, parameterKey, parameterValue, variantId);
    }
}
