package com.beltavia.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 * The default file holds the login; flags that must outlive a logout (guides) live in named files.
 */
public class SPUtils {

    /**
     * The default file, the one clear empties.
     */
    public static final String FILE_NAME = "share_data";

    /**
     * Writes to the default file, which clear empties; use the named-file overload for flags that
     * must survive a logout.
     */
    public static void put(Context context, String key, Object object) {
        put(context, key, object, FILE_NAME);
    }

    /**
     * Stores the value under its own type (String, Integer, Boolean, Float, Long); any other
     * object is stored as its toString(), and null removes the key.
     */
    public static void put(Context context, String key, Object object, String fileName) {
        // Each call opens its own editor. apply updates memory at once and the disk later, so a
        // get straight after sees the value.
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A Double or any other type is stored as a String, so read it back with a String
            // default.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, key, defaultObject, FILE_NAME);
    }

    /**
     * Reads the value with the type of the default; a missing key gives the default back.
     */
    public static Object get(Context context, String key, Object defaultObject, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The default must have the stored type: an Integer read with a Long default makes
        // SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or other default gives the stored value as it is, whatever its type.
        return sp.contains(key) ? sp.getAll().get(key) : defaultObject;
    }

    /**
     * Empties the default file only (the login); the named files keep their flags.
     */
    public static void clear(Context context) {
        // commit, not apply, so the login is off the disk before clear returns.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
