/*
 * Keeps the SDK app key as shared static state and builds the SDK configuration from whatever key
 * is set at call time.
 */
package io.dcloud.feature.ad.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;

public class AdCsjHandler {
    public static boolean mInit;
    public static String AD_APP_KEY;

    public static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder().appId(AD_APP_KEY).build();
    }
}
