/*
 * Looks up one manifest meta-data setting of the running app without needing a Context from the
 * caller.
 */
package io.dcloud.feature.ad;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AdSplashUtil {
    /**
     * The running app's manifest meta-data named key, as a String; "" when it is absent.
     */
    public static String getAppKey(String key, String adTag) {
        try {
            // currentApplication is reached by reflection because it is hidden platform API.
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            Bundle metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            // Any failure reads the same as an absent key, so callers only need to check for an
            // empty result.
            return "";
        }
    }
}
