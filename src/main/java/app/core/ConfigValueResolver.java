/*
 * Bundles four unrelated roles behind one class, and the integer type fixed at construction picks
 * the behaviour of the two switching methods. selectModule asks a ModuleVersions source for a
 * module's local and remote versions and turns the pair into a ModuleSelection. get reads one
 * configuration value through a flag or setting holder. parse turns JSON bytes into a
 * RuntimeConfig wrapped in a ParseResult, while the schema methods ignore type and report that no
 * class is supported.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigValueResolver implements ValueSource, ModuleVersionPolicy, ResourceParser, SchemaFactory {
    /**
     * Set by the creator and never changed. selectModule treats 12 specially and get treats 0
     * through 10 specially; every other value takes each method's default branch.
     */
    public final /* synthetic */ int type;

    public /* synthetic */ ConfigValueResolver(int i) {
        this.type = i;
    }

    @Override
    public final ModuleSelection selectModule(Context context, String str, ModuleVersions resource) {
        // Both branches fill the same three fields and differ only on a tie. For local 3 and
        // remote 3, type 12 yields -1 and the default yields 1. For local 5 and remote 2 both
        // yield -1, and for local 2 and remote 5 both yield 1.
        switch (type) {
            case 12: {
                ModuleSelection f1 = new ModuleSelection();
                f1.localVersion = resource.getLocalVersion(context, str);
                int remote = resource.getRemoteVersion(context, str, true);
                f1.remoteVersion = remote;
                int local = f1.localVersion;
                if (local == 0 && remote == 0) {
                    f1.selection = 0;
                    return f1;
                }
                // equal versions prefer the local module
                f1.selection = (local >= remote) ? -1 : 1;
                return f1;
            }
            default: {
                ModuleSelection f1 = new ModuleSelection();
                f1.localVersion = resource.getLocalVersion(context, str);
                int remote = resource.getRemoteVersion(context, str, true);
                f1.remoteVersion = remote;
                int local = f1.localVersion;
                if (local == 0 && remote == 0) {
                    f1.selection = 0;
                    return f1;
                }
                // equal versions prefer the remote module
                f1.selection = (remote < local) ? -1 : 1;
                return f1;
            }
        }
    }

    @Override
    public final Object get() {
        // Each case first fetches the holder's supplier and calls getClass on the result, which
        // throws NullPointerException if the supplier yields null. It then returns a static value
        // field of the matching implementation class and does not otherwise use the supplied
        // instance.
        switch (type) {
            case 0:
                ((ToggleFlagsImpl) (ToggleFlags) ToggleFlagsHolder.supplier.get()).getClass();
                return (Boolean) ToggleFlagsImpl.primaryFlag.value();
            case 1:
                ((SettingValuesImpl) (SettingValues) SettingValuesHolder.supplier.get()).getClass();
                // The Long setting is narrowed to int, so only its low 32 bits survive; 4294967297
                // would come back as 1.
                return (int) ((Long) SettingValuesImpl.intSetting.value()).longValue();
            case 2:
                ((SettingValuesImpl) (SettingValues) SettingValuesHolder.supplier.get()).getClass();
                return (Long) SettingValuesImpl.longSetting.value();
            case 3:
                ((ToggleFlagsImpl) (ToggleFlags) ToggleFlagsHolder.supplier.get()).getClass();
                return (Boolean) ToggleFlagsImpl.secondaryFlag.value();
            case 4:
                ((SettingValuesImpl) (SettingValues) SettingValuesHolder.supplier.get()).getClass();
                return (String) SettingValuesImpl.stringSetting.value();
            case 5:
                ((SettingValuesImpl) (SettingValues) SettingValuesHolder.supplier.get()).getClass();
                return (Long) SettingValuesImpl.otherLongSetting.value();
            case 6:
                ((FeatureToggleImpl) (FeatureToggle) FeatureToggleHolder.supplier.get()).getClass();
                return (Boolean) FeatureToggleImpl.enabled.value();
            case 7:
                ((ServiceToggleImpl) (ServiceToggle) ServiceToggleHolder.supplier.get()).getClass();
                return (Boolean) ServiceToggleImpl.enabled.value();
            case 8:
                ((ClientToggleImpl) (ClientToggle) ClientToggleHolder.supplier.get()).getClass();
                return (Boolean) ClientToggleImpl.enabled.value();
            case 9:
                ((SettingValuesImpl) (SettingValues) SettingValuesHolder.supplier.get()).getClass();
                return (String) SettingValuesImpl.otherStringSetting.value();
            case 10:
                ((SyncToggleImpl) (SyncToggle) SyncToggleHolder.supplier.get()).getClass();
                return (Boolean) SyncToggleImpl.enabled.value();
            // Reached for type 11 and for every value outside 0 to 10, including 12.
            default:
                ((ExperimentToggleImpl) (ExperimentToggle) ExperimentToggleHolder.supplier.get()).getClass();
                return (Boolean) ExperimentToggleImpl.enabled.value();
        }
    }

    @Override
    public final ParseResult parse(byte[] bArr) throws ResourceParseException {
        JSONArray jSONArray;
        RuntimeConfig runtimeConfig;
        if (bArr == null) {
            throw new ResourceParseException("Cannot parse a null byte[]");
        }
        if (bArr.length == 0) {
            throw new ResourceParseException("Cannot parse a 0 length byte[]");
        }
        try {
            // The one-argument String constructor decodes the bytes with the platform default
            // charset.
            String str = new String(bArr);
            JSONObject jSONObject = new JSONObject(str);
            jSONArray = jSONObject.optJSONArray("runtime");
            // A document without a runtime array is not an error: parsing still succeeds and the
            // result carries a null RuntimeConfig.
            if (jSONArray == null) {
                runtimeConfig = null;
            }
            else {
                ArrayList entries = new ArrayList<>();
                // Unlike opt, get throws JSONException when resource is absent, and the catch
                // below reports that as corrupted data. A resource that is present but not an
                // object raises the invalid-data error instead.
                Object opt = jSONObject.get("resource");
                if (opt instanceof JSONObject) {
                    ((JSONObject) opt).optString("version");
                    for (int i = 0; i < jSONArray.length(); ++i) {
                        Object opt2 = jSONArray.get(i);
                        // Empty nested arrays are dropped and everything else is converted,
                        // including scalars and non-empty arrays. For runtime [[], 4, [5]] the
                        // list gets two entries, one from 4 and one from [5].
                        if (!(opt2 instanceof JSONArray) || ((JSONArray) opt2).length() != 0) {
                            entries.add(JsonValues.toValue(opt2));
                        }
                    }
                    runtimeConfig = new RuntimeConfig(entries);
                }
                else {
                    throw new ResourceParseException("Resource map not found");
                }
            }
        }
        catch (JSONException ex) {
            throw new ResourceParseException("The resource data is corrupted. The runtime configuration cannot be extracted from the JSON data");
        }
        catch (ResourceParseException parseException) {
            throw new ResourceParseException("The resource data is invalid. The runtime  configuration cannot be extracted from the JSON data");
        }
        return new ParseResult(Status.e, 0, null, runtimeConfig);
    }

    @Override
    public final SchemaInfo schemaFor(Class clazz) {
        // Fails on every call whatever the class, matching isSupported, which reports false for
        // every class.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class clazz) {
        return false;
    }
}
