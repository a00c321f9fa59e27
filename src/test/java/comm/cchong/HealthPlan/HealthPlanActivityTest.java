/*
 * Drives the real launcher screen under Robolectric and checks what each tap starts. It covers the
 * target class, the exact set of extras, the titles the started screens show, the share dialog and
 * chooser, the store link, the Chinese-only entries and the ad flag. Each test launches a fresh
 * activity and reads the started intents one at a time from the shadow's queue.
 */
package comm.cchong.HealthPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.DataRecorder.MPChart.HistoryGrapActivity;
import comm.cchong.HealthPlan.workout.WorkoutLevelActivity;
import comm.cchong.Pedometer.R;

@RunWith(RobolectricTestRunner.class)
public class HealthPlanActivityTest {

    /**
     * Idling the main looper runs work posted during launch, such as the fragment transaction that
     * commit() only schedules, so the fragment's views exist before any lookup.
     */
    static HealthPlanActivity launch() {
        HealthPlanActivity activity = Robolectric.buildActivity(HealthPlanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns and removes the oldest intent started since the last read, so each click needs its
     * own read. A click that starts nothing yields null.
     */
    static Intent click(HealthPlanActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsThePlanAndAnEntryOpensItsScreen() {
        HealthPlanActivity activity = launch();
        // isShown also needs every parent to be visible, so this proves the fragment's layout is
        // attached.
        assertTrue(activity.findViewById(R.id.random_move).isShown());
        assertEquals("comm.cchong.HealthPlan.vision.VisionTrainRandomBallActivity",
                click(activity, R.id.random_move).getComponent().getClassName());
    }

    @Test
    public void everyEntryOpensItsScreenWithItsExtras() {
        // Expected titles in the default English resources; the diet and video lists prefix them.
        String diet = "Diet - ", video = "Videos - ", vision = "Vision plan", listen = "Hearing plan",
                weight = "Weight control", bp = "Blood pressure control", mind = "Mental health plan";
        String v = "HealthPlan.vision.VisionTrain", w = "HealthPlan.workout.", l = "HealthPlan.listen.ListenTrainExericeActivity",
                lw = "HealthPlan.loseWeight.LoseWeightTrain", b = "HealthPlan.bloodPressure.BloodPressTrain",
                x = "HealthPlan.xinli.Xinli", news = "BBS.News.NewsListActivity", videos = "BBS.Video.VideoListActivity",
                level = w + "WorkoutLevelActivity", history = "DataRecorder.MPChart.HistoryGrapActivity";
        // Each row holds a view id, the class name after "comm.cchong.", then the expected extra
        // keys and values in pairs. A row with no pairs expects no extras.
        Object[][] table = {
                {R.id.cc_task, "BloodAssistant.Modules.CoinModule.MyTaskActivity"},
                {R.id.random_move, v + "RandomBallActivity"}, {R.id.up_down, v + "UpDownBallActivity"},
                {R.id.left_right, v + "LeftRightBallActivity"}, {R.id.two_object, v + "TwoObjectActivity"},
                {R.id.circle_focus, v + "FocusActivity"}, {R.id.blind_move, v + "BlindMoveActivity"},
                {R.id.zayan, v + "ZayanActivity"}, {R.id.close_two_eye, v + "CloseTwoEyeActivity"},
                {R.id.yanbaojiancao, v + "ExericeActivity"},
                {R.id.vision_fenxi, history, "d5", vision},
                {R.id.vision_food, news, "d5", diet + vision, "z0", 2},
                {R.id.vision_video, videos, "d5", video + vision, "z0", 8},
                {R.id.nieerlang, l, "step", 1}, {R.id.nieerping, l, "step", 2}, {R.id.songerlang, l, "step", 3},
                {R.id.ningertuo, l, "step", 4}, {R.id.laerlang, l, "step", 5},
                {R.id.listen_fenxi, history, "d5", listen},
                {R.id.listen_food, news, "d5", diet + listen, "z0", 3},
                {R.id.listen_video, videos, "d5", video + listen, "z0", 9},
                {R.id.weight_plan_hiit, level, "z4", WorkoutLevelActivity.LEVEL_TYPE_HIIT},
                {R.id.weight_plan_abs, level, "z4", WorkoutLevelActivity.LEVEL_TYPE_ABS},
                {R.id.weight_plan_ass, level, "z4", WorkoutLevelActivity.LEVEL_TYPE_ASS},
                {R.id.weight_plan_leg, level, "z4", WorkoutLevelActivity.LEVEL_TYPE_LEG},
                {R.id.workout_fast, w + "FastExeActivity"}, {R.id.workout_abs, w + "SixPackExeActivity"},
                {R.id.kuaisujianfei, lw + "ExericeActivity"}, {R.id.shuiqianjianfei, lw + "ShuiqianActivity"},
                {R.id.fengmijianfei, lw + "FengmiActivity"},
                {R.id.weight_fenxi, history, "d5", weight},
                {R.id.weight_food, news, "d5", diet + weight, "z0", 5},
                {R.id.weight_video, videos, "d5", video + weight, "z0", 11},
                {R.id.btv_workout, b + "BTVActivity"}, {R.id.jiangyacao, b + "ExericeActivity"},
                {R.id.zhuyu, b + "ZhuyuActivity"}, {R.id.tea, b + "TeaActivity"},
                {R.id.bp_fenxi, history, "d5", bp},
                {R.id.bp_food, news, "d5", diet + bp, "z0", 4},
                {R.id.bp_video, videos, "d5", video + bp, "z0", 10},
                {R.id.yiyuzheng, x + "YiyuzhengTrainActivity"}, {R.id.zibizheng, x + "ZibizhengTrainActivity"},
                {R.id.kangya, x + "KangyaTrainActivity"},
                {R.id.xinli_fenxi, history, "d5", mind},
                {R.id.xinli_food, news, "d5", diet + mind, "z0", 6},
                {R.id.xinli_video, videos, "d5", video + mind, "z0", 12},
                {R.id.hot_plan_1, level, "z4", WorkoutLevelActivity.LEVEL_TYPE_HIIT},
                {R.id.hot_plan_2, level, "z4", WorkoutLevelActivity.LEVEL_TYPE_ABS},
                {R.id.hot_plan_3, v + "FocusActivity"},
                {R.id.hot_plan_4, level, "z4", WorkoutLevelActivity.LEVEL_TYPE_ASS},
                {R.id.hot_plan_5, level, "z4", WorkoutLevelActivity.LEVEL_TYPE_LEG},
                {R.id.hot_plan_6, v + "LeftRightBallActivity"}, {R.id.hot_plan_7, v + "CloseTwoEyeActivity"},
                {R.id.hot_plan_8, w + "FastExeActivity"}, {R.id.hot_plan_9, b + "BTVActivity"},
                {R.id.hot_plan_10, w + "NeckExeActivity"}, {R.id.neck_workout, w + "NeckExeActivity"},
                {R.id.remider, "HealthPlan.reminder.ReminderListActivity"}, {R.id.ly_hr_zone, "HealthPlan.HRCalActivity"},
                {R.id.step_ly, "BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity", "att", false},
        };
        HealthPlanActivity activity = launch();
        // One activity serves the whole table, and each click is read back before the next one.
        for (Object[] row : table) {
            Intent intent = click(activity, (Integer) row[0]);
            assertEquals("comm.cchong." + row[1], intent.getComponent().getClassName());
            // Counts extras exactly; for example, the 6-entry vision_food row expects 2. A screen
            // started with no extras has a null Bundle, which counts as 0.
            assertEquals((row.length - 2) / 2, intent.getExtras() == null ? 0 : intent.getExtras().size());
            for (int i = 2; i < row.length; i += 2)
                assertEquals(row[1] + " " + row[i], row[i + 1], intent.getExtras().get((String) row[i]));
        }
        // Building the started screens from the captured intents checks that each one reads its
        // title from "d5".
        Intent dietList = click(activity, R.id.bp_food), analysis = click(activity, R.id.bp_fenxi);
        assertEquals("Diet - Blood pressure control",
                Robolectric.buildActivity(NewsListActivity.class, dietList).setup().get().getTitle());
        assertEquals("Blood pressure control",
                Robolectric.buildActivity(HistoryGrapActivity.class, analysis).setup().get().getTitle());
    }

    @Test
    public void shareOpensTheDialogAndAPickStartsTheChooser() {
        HealthPlanActivity activity = launch();
        // The title bar's share button should leave a dialog as the latest one shown.
        activity.findViewById(R.id.cc_title_share).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Share the app", shadowOf(dialog).getTitle());
        // Item 1 is WeChat, so the subject and text checked below are the linkTitle and linkText
        // arguments.
        shadowOf(dialog).clickOnItem(1);
        // The started intent is the chooser, and the send intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("体检宝-用手机测血压视力心率情绪", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I check my vision, hearing, weight and blood pressure with this app.",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upgradeOpensTheStorePageOfTheApp() {
        Intent intent = click(launch(), R.id.upgrade_ly);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=comm.cchong.Pedometer", intent.getDataString());
    }

    @Test
    public void chineseOnlyEntriesShowOnlyInChinese() {
        // Ids of the entries meant only for Chinese users; hot_plan_9 is the hot-list entry that
        // also opens the BTV screen.
        int[] cnOnly = {R.id.jiangyacao, R.id.yanbaojiancao, R.id.nieerlang, R.id.nieerping, R.id.songerlang,
                R.id.ningertuo, R.id.laerlang, R.id.shuiqianjianfei, R.id.fengmijianfei, R.id.zhuyu, R.id.tea,
                R.id.yiyuzheng, R.id.zibizheng, R.id.kangya, R.id.btv_workout, R.id.hot_plan_9};
        HealthPlanActivity english = launch();
        // Only launches after this point get the Chinese locale; the English activity was built
        // before it.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        HealthPlanActivity chinese = launch();
        for (int id : cnOnly) {
            // Each listed entry must be GONE in English and VISIBLE in Chinese, while a shared
            // entry stays visible in English.
            assertEquals(View.GONE, english.findViewById(id).getVisibility());
            assertEquals(View.VISIBLE, chinese.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, english.findViewById(R.id.random_move).getVisibility());
    }

    @Test
    public void theAdShowsOnceLoadedOnlyWhileTheIndexAdIsOn() {
        // The first launch sees mbIndexAD at its default of true. Clearing it on the application
        // instance affects only the next launch.
        assertEquals(View.VISIBLE, launch().findViewById(R.id.adView).getVisibility());
        ((BloodApp) RuntimeEnvironment.getApplication()).mbIndexAD = false;
        assertEquals(View.GONE, launch().findViewById(R.id.adView).getVisibility());
    }
}
