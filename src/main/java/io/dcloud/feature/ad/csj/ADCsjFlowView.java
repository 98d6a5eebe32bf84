/*
 * Builds a statistics query from the event type, ad ids and package name, appends it to the report
 * URL from meta-data, and sends one GET off the calling thread; outcomes only reach the debug log.
 */
package io.dcloud.feature.ad.csj;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import io.dcloud.common.adapter.util.Logger;
import io.dcloud.common.util.PdrUtil;
import io.dcloud.feature.ad.AdSplashUtil;

public class ADCsjFlowView {
    private static final String TAG = "ADCsjFlowView";

    /**
     * Reports a reward-ad event (40 shown, 41 bar clicked) to the ad statistics server named by
     * the manifest meta-data UNIAD_REPORT_URL, on a background thread.
     */
    public static void commitRewardData(final Activity activity, final int type, final String adpid, final String adid) {
        final String server = AdSplashUtil.getAppKey("UNIAD_REPORT_URL", "csj");
        // A missing setting skips the report without starting a thread.
        if (PdrUtil.isEmpty(server)) {
            Logger.d(TAG, "no UNIAD_REPORT_URL, report " + type + " not sent");
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                // Starts as the bare server so the failure log still names a target if encoding
                // throws, as it does for a null adpid.
                String url = server;
                try {
                    url = server + "?t=" + type + "&adpid=" + URLEncoder.encode(adpid, "UTF-8")
                            + "&adid=" + URLEncoder.encode(adid == null ? "" : adid, "UTF-8")
                            + "&pn=" + URLEncoder.encode(activity.getPackageName(), "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Reading the response code is what actually sends the request.
                    Logger.d(TAG, "report " + url + ": " + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    Logger.d(TAG, "report " + url + " failed: " + e);
                }
            }
        }).start();
    }
}
