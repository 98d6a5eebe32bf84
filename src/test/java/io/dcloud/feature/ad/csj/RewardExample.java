/*
 * Runs the reward module from system properties instead of assertions, printing every listener
 * call, log line and report. The appid, adpid, adId and urlCallback properties feed the module,
 * and steps is a comma list of load, show and destroy applied in order.
 */
package io.dcloud.feature.ad.csj;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import adstats.AdStatsServer;

/**
 * Plays the host runtime's part: run by name, see README.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardExample {
    @Test
    public void run() throws Exception {
        // Routes Android log output, including the SDK request line, to standard output.
        ShadowLog.stream = System.out;
        AdStatsServer stats = new AdStatsServer(0);
        ADCSJRewardModuleTest.settings(System.getProperty("appid", ""), stats.url);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String urlCallback = System.getProperty("urlCallback");
        ADCSJRewardModule module = new ADCSJRewardModule(System.getProperty("adId", ""),
                urlCallback == null ? null : new JSONObject(urlCallback), activity);
        ADCSJRewardModuleTest.Recorder listener = new ADCSJRewardModuleTest.Recorder();
        // Defaults to load then show; an unknown step name is skipped silently.
        for (String step : System.getProperty("steps", "load,show").split(",")) {
            System.out.println("step " + step);
            if (step.equals("load")) {
                module.loadReward(System.getProperty("adpid", ""), System.getProperty("adId", ""), listener);
            } else if (step.equals("show")) {
                module.showReward();
            } else if (step.equals("destroy")) {
                module.destroyReward();
            }
        }
        // Gives the background report thread a second to reach the server, so a later report is
        // missing from the printout.
        Thread.sleep(1000);
        System.out.println("reports received: " + stats.reports);
    }
}
