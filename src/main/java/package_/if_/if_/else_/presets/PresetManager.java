package package_.if_.if_.else_.presets;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The preset manager is responsible for persisting named presets in shared preferences.
 */
public class PresetManager {

    /**
     * Only the first Context passed in is used; later calls return this same instance whatever
     * context they pass.
     */
    private static PresetManager instance;

    private SharedPreferences preferences;

    private PresetManager(Context context) {
        String pkg = context.getPackageName();
        // The file name comes from the package name, e.g. "com.example.app" gives
        // "com.example.app.PrefPresets". It holds one "effects" string: a JSON object mapping each
        // effect key to an array of {preset_name, data} objects.
        preferences = context.getSharedPreferences(pkg + ".PrefPresets", Context.MODE_PRIVATE);
    }

    public static PresetManager getInstance(Context context) {
        if (instance == null) {
            instance = new PresetManager(context);
        }
        return instance;
    }

    /**
     * The preset names of an effect.
     */
    public List<String> getEffectPresets(String effectKey) {
        if (TextUtils.isEmpty(effectKey)) {
            return Collections.emptyList();
        }

        if (!preferences.contains("effects")) {
            return Collections.emptyList();
        }

        List<String> keys = new ArrayList<>();
        String effectsData = preferences.getString("effects", "");
        JSONObject effectsJson;
        try {
            // Stored text that will not parse is treated as having no presets.
            effectsJson = new JSONObject(effectsData);
        } catch (JSONException e) {
            return Collections.emptyList();
        }

        JSONArray presets;
        try {
            // An effect without an array, including one removed by removePreset, yields an empty
            // list.
            presets = effectsJson.getJSONArray(effectKey);
        } catch (JSONException e) {
            return Collections.emptyList();
        }

        // Names come back in stored order. Entries that are not objects, or that have no
        // preset_name, are skipped.
        for (int a = 0 ; a < presets.length() ; a++) {
            JSONObject obj = presets.optJSONObject(a);
            if (obj == null) {
                continue;
            }

            try {
                keys.add(obj.getString("preset_name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return keys;
    }

    /**
     * Takes presetName first and effectKey second, the reverse of savePreset and removePreset.
     */
    public boolean hasPreset(String presetName, String effectKey) {
        return findPreset(presetName, effectKey) != null;
    }

    /**
     * Save the preset data in to the persistent storage.
     * @param effectKey is used to identify the effect.
     * @param presetName is used to identify the preset of the effect.
     * @param presetData holds the data contents.
     * @return `true` if the operation succeeded. The method can fail to add the preset data if: you provide an empty or null value for the preset.
     */
    public boolean savePreset(String effectKey, String presetName, JSONObject presetData) {
        return savePresets(effectKey, Collections.singletonMap(presetName, presetData));
    }

    /**
     * Save the preset data in to the persistent storage,
     * do note you have to provide the 'effectKey' argument that will be used to restore other presets.
     *
     * @param effectKey is used to identify the effect.
     * @param presetData contains the presets by their preset name.
     * @return `true` if the operation succeeded. The method can fail to add the preset data if: you provide an empty or null value for the preset.
     */
    public boolean savePresets(String effectKey, Map<String, JSONObject> presetData) {
        if (TextUtils.isEmpty(effectKey) || presetData == null || presetData.isEmpty()) {
            return false;
        }

        String effectsData = preferences.getString("effects", "");
        JSONObject effectsJson;
        try {
            // The "" default and any stored text that will not parse both start a fresh object, so
            // the commit below replaces every other effect's presets as well.
            effectsJson = new JSONObject(effectsData);
        } catch (JSONException e) {
            effectsJson = new JSONObject();
        }

        JSONArray presetsJson;
        try {
            presetsJson = effectsJson.getJSONArray(effectKey);
        } catch (JSONException e) {
            presetsJson = new JSONArray();
        }

        // Kept presets stay in their old order and new ones are appended, so a replaced preset
        // moves to the end: [A, B, C] saving B gives [A, C, B].
        JSONArray updatedPresetsJson = new JSONArray();
        for (int a = 0 ; a < presetsJson.length() ; a++) {
            JSONObject obj = presetsJson.optJSONObject(a);
            if (obj != null) {
                if (!presetData.containsKey(obj.optString("preset_name"))) { // skip presets being replaced
                    updatedPresetsJson.put(obj); // push the old content.
                }
            }
        }

        for (String presetName : presetData.keySet()) {
            JSONObject newPreset = new JSONObject();
            try {
                newPreset.put("preset_name", presetName);
                newPreset.put("data", presetData.get(presetName));
                updatedPresetsJson.put(newPreset); // push the new content.
            } catch (JSONException e) {
                // Returning here writes nothing, so storage keeps its previous content.
                return false;
            }
        }

        try {
            effectsJson.put(effectKey, updatedPresetsJson);
        } catch (JSONException e) {
            return false;
        }

        // commit() writes synchronously and returns whether the write succeeded.
        return preferences.edit().putString("effects", effectsJson.toString()).commit();
    }

    /**
     * Remove the preset data from the persistent storage.
     * @param effectKey used to identify the effect.
     * @param presetName is used to identify the preset,
     *
     * @return true if the preset was removed.
     */
    public boolean removePreset(String effectKey, String presetName) {
        if (TextUtils.isEmpty(effectKey) || TextUtils.isEmpty(presetName)) {
            return false;
        }

        if (!preferences.contains("effects")) {
            return false;
        }

        String effectsData = preferences.getString("effects", "");
        JSONObject effectsJson;
        try {
            effectsJson = new JSONObject(effectsData);
        } catch (JSONException e) {
            return false;
        }

        JSONArray presetsJson;
        try {
            presetsJson = effectsJson.getJSONArray(effectKey);
        } catch (JSONException e) {
            return false;
        }

        JSONArray updatedPresetsJson = new JSONArray();
        for (int a = 0 ; a < presetsJson.length() ; a++) {
            JSONObject obj = presetsJson.optJSONObject(a);
            if (obj != null) {
                // Every entry with this name is dropped, so duplicates go together.
                if (!TextUtils.equals(obj.optString("preset_name"), presetName)) { // skip current preset
                    updatedPresetsJson.put(obj); // push the old content.
                }
            }
        }

        try {
            // Storing null removes the effect key, so an effect with no presets left disappears
            // from the stored object.
            effectsJson.put(effectKey, updatedPresetsJson.length() == 0 ? null : updatedPresetsJson);
        } catch (JSONException e) {
            return false;
        }

        // This check runs before any write, so a name that is not found leaves storage untouched
        // even though effectsJson was changed in memory.
        if (updatedPresetsJson.length() == presetsJson.length()) { // nothing was removed.
            return false;
        }

        return preferences.edit().putString("effects", effectsJson.toString()).commit();
    }

    /**
     * Returns the whole stored entry {preset_name, data}, not just the data, and only the first
     * match. With no "effects" key the "" default fails to parse and null is returned.
     */
    public JSONObject findPreset(String presetName, String effectKey) {
        if (TextUtils.isEmpty(effectKey) || TextUtils.isEmpty(presetName)) {
            return null;
        }

        String effectsData = preferences.getString("effects", "");
        JSONObject effectsJson;
        try {
            effectsJson = new JSONObject(effectsData);
        } catch (JSONException e) {
            return null;
        }

        JSONArray presets;
        try {
            presets = effectsJson.getJSONArray(effectKey);
        } catch (JSONException e) {
            return null;
        }

        for (int a = 0 ; a < presets.length() ; a++) {
            JSONObject obj = presets.optJSONObject(a);
            if (obj != null) {
                if (TextUtils.equals(obj.optString("preset_name"), presetName)) {
                    return obj;
                }
            }
        }

        return null;
    }
}
