/*
 * Drives ADCSJRewardModule under Robolectric against the SDK stubs and a local statistics server,
 * asserting the exact listener call sequence and the reports sent. Each test gets a fresh server
 * and fresh meta-data, and the stubbed SDK loads and plays ads synchronously, so calls can be
 * checked right after each step.
 */
package io.dcloud.feature.ad.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import adstats.AdStatsServer;
import io.dcloud.feature.ad.IADBaseModule;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ADCSJRewardModuleTest {
    /** Records and prints each call the module makes on the host's listener. */
    static class Recorder implements IADBaseModule.RewardResultListener {
        /**
         * Calls are kept as text so a whole sequence is compared with one string assertion.
         */
        final List<String> calls = new ArrayList<>();

        void add(String call) { System.out.println("listener " + call); calls.add(call); }
        public void load() { add("load"); }
        public void error(int code, String msg, boolean flag) { add("error " + code + " " + msg + " " + flag); }
        public void close(boolean ended) { add("close " + ended); }
        public void verify(boolean ok) { add("verify " + ok); }
    }

    /** Puts the settings into the running app's meta-data, as the app's manifest would. */
    static void settings(String appid, String reportUrl) {
        Bundle metaData = new Bundle();
        metaData.putString("UNIAD_CSJ_APPID", appid);
        metaData.putString("UNIAD_REPORT_URL", reportUrl);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Writes into the package manager's stored package info, so AdSplashUtil.getAppKey's
        // meta-data lookup returns these values.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.metaData = metaData;
    }

    AdStatsServer stats;
    Recorder recorder = new Recorder();
    Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port; the server's url then becomes the report setting.
        stats = new AdStatsServer(0);
        settings("5001121", stats.url);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    ADCSJRewardModule module(JSONObject urlCallback) {
        return new ADCSJRewardModule("ad1", urlCallback, activity);
    }

    @Test
    public void loadThenShowVerifiesClosesAndReportsShow() throws Exception {
        ADCSJRewardModule module = module(null);
        // A show before any load must produce no listener call: the expected list starts with
        // load.
        module.showReward();
        module.loadReward("945", "ad1", recorder);
        module.showReward();
        // One loaded ad allows one show; the repeat must get error -9999 with flag true, unlike
        // the load-time errors.
        module.showReward();
        assertEquals("[load, verify true, close true, error -9999 请先加载广告 true]", recorder.calls.toString());
        // Only the show is reported (t=40); poll waits because the report comes from a background
        // thread.
        assertEquals("t=40&adpid=945&adid=ad1&pn=" + activity.getPackageName(), stats.reports.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void refusesWithoutAppKeyOrAdpidOrOnX86AndRelaysSdkErrors() {
        settings("", stats.url);
        module(null).loadReward("945", "ad1", recorder);
        settings("5001121", stats.url);
        ADCSJRewardModule module = module(null);
        // An empty adpid is refused with the same -9999 message as a missing app key.
        module.loadReward("", "ad1", recorder);
        // An SDK error is relayed to the host unchanged, with flag false.
        module.onError(40006, "code id invalid");
        // Forcing the x86 ABI must both fail the load and show a toast.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        module(null).loadReward("945", "ad1", recorder);
        assertEquals("[error -9999 appid为空 false, error -9999 appid为空 false, error 40006 code id invalid false, error -9999 appid为空 false]",
                recorder.calls.toString());
        assertEquals("X86平台无法正常运行穿山甲广告！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyDropsTheLoadedAd() {
        ADCSJRewardModule module = module(null);
        module.loadReward("945", "ad1", recorder);
        module.destroyReward();
        module.showReward();
        assertEquals("[load, error -9999 请先加载广告 true]", recorder.calls.toString());
    }

    @Test
    public void barClickIsReported() throws Exception {
        ADCSJRewardModule module = module(null);
        module.loadReward("945", "ad1", recorder);
        module.onAdVideoBarClick();
        // The check uses startsWith because the package name follows adid in the query.
        assertTrue(stats.reports.poll(10, TimeUnit.SECONDS).startsWith("t=41&adpid=945&adid=ad1"));
    }

    @Test
    public void requestCarriesUrlCallbackAndLandscapeOrientation() throws Exception {
        // Switches the configuration to landscape before the activity is built, which the request
        // must log as orientation 2.
        RuntimeEnvironment.setQualifiers("+land");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The amount "10x" is not a number and must reach the request as 0, while userId, name and
        // extra pass through.
        module(new JSONObject("{\"userId\":\"u1\",\"amount\":\"10x\",\"name\":\"coins\",\"extra\":\"x\"}")).loadReward("945", "ad1", recorder);
        // The stub's log line exposes the built request; appId 5001121 shows the SDK was
        // initialised from the meta-data.
        assertEquals("request codeId=945 userId=u1 amount=0 name=coins extra=x orientation=2 appId=5001121",
                ShadowLog.getLogsForTag("TTAdNative").get(0).msg);
    }
}
