/*
 * Keeps camera settings in one private SharedPreferences file through static helpers that each
 * open that file from the given Context. A switch mode integer is read and written here, and a
 * normal flash mode flag is only written.
 */
package app.camera.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class CameraPreferences {
    private static final String NORMAL_FLASH_MODE = "NORMAL_FLASH_MODE";
    public static final String PREF_KEY = "ZOHO_CAMERA_STORAGE";
    private static final String SWITCH_MODE = "SWITCH_MODE";

    public static int getSwitchMode(Context context){
        SharedPreferences pref = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        // Returns 1 when no switch mode has been saved yet.
        return pref.getInt(SWITCH_MODE, 1);
    }

    public static void setNormalFlashMode(Context context, boolean isEnabled){
        SharedPreferences pref = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        // apply() queues the write and returns without waiting for it to reach disk.
        pref.edit().putBoolean(NORMAL_FLASH_MODE, isEnabled).apply();
    }

    public static void setSwitchMode(int switchMode, Context context){
        SharedPreferences pref = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        pref.edit().putInt(SWITCH_MODE, switchMode).apply();
    }
}
