/*
 * Static helpers that read and write strings and ints in one private SharedPreferences file named
 * sp_info. Each call looks the file up by name, and writes are committed synchronously before
 * returning.
 */
package com.tellefen.batteryrepairpro.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {


    public static void putString(Context context, String key, String val) {
        // If StringUtils.isEmpty rejects the key or the value, nothing is written, and any earlier
        // value stays stored.
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(val)) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("sp_info", Context.MODE_PRIVATE);
        preferences.edit().putString(key, val).commit();
    }

    public static String getString(Context context, String key) {
        if (StringUtils.isEmpty(key)) {
            // A rejected key yields null, while a missing entry yields an empty string, so callers
            // can get two different no-value results.
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("sp_info", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static void putInt(Context context, String key, int val) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("sp_info", Context.MODE_PRIVATE);
        preferences.edit().putInt(key, val).commit();
    }

    public static Integer getInteger(Context context, String key, Integer defaultVal) {
        if (StringUtils.isEmpty(key)) {
            // A rejected key returns null rather than defaultVal.
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("sp_info", Context.MODE_PRIVATE);
        // getInt takes a primitive int, so defaultVal is unboxed here and must not be null.
        return preferences.getInt(key, defaultVal);
    }

}
