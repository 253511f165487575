package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in one SharedPreferences file; the type is taken from the value (put) or the default
 * value (get).
 */
public class PrefsUtil {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, Double and null included, is stored as String.valueOf text; null
            // becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but a get right after already sees the value.
        editor.apply();
    }

    /**
     * The default decides the type read; a key stored with another type throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A default of any other type must be a String or null, or this cast throws.
        return sp.getString(key, (String) defaultValue);
    }
}
