/*
 * Builds the health plan tab, a grid of entries that each open a training, a history chart, a diet
 * article list or a video list, plus a pedometer panel showing steps, distance, calories, coins, a
 * progress arc and an hourly line chart. onViewCreated calls initView, which attaches every click
 * handler, hides some entries when the app language is not Chinese, looks up the pedometer widgets
 * and can load a banner ad. onResume reads today's record again from the shared PedometerManager,
 * refreshes the numbers and rebuilds the chart. The step broadcast handler refreshes the numbers
 * on every broadcast but rebuilds the chart only after more than ten broadcasts. The widget fields
 * are assigned in initView and used by onResume and the broadcast handler, which swallow any
 * exception.
 */
package comm.cchong.HealthPlan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BBS.News.UpgradeHelper;
import comm.cchong.BBS.Video.VideoListActivity;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.c.DailyStepData;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.c.PedometerManager;
import comm.cchong.Common.BaseActivity.CCDoctorNetworkActivity40;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.Common.Widget.ArcViewNew;
import comm.cchong.Common.Widget.CYLineChartView;
import comm.cchong.Common.Widget.CYNumberSwitcher;
import comm.cchong.DataRecorder.MPChart.HistoryGrapActivity;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainBTVActivity;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainExericeActivity;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainTeaActivity;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainZhuyuActivity;
import comm.cchong.HealthPlan.listen.ListenTrainExericeActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainFengmiActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainShuiqianActivity;
import comm.cchong.HealthPlan.reminder.ReminderListActivity;
import comm.cchong.HealthPlan.vision.VisionTrainBlindMoveActivity;
import comm.cchong.HealthPlan.vision.VisionTrainCloseTwoEyeActivity;
import comm.cchong.HealthPlan.vision.VisionTrainExericeActivity;
import comm.cchong.HealthPlan.vision.VisionTrainFocusActivity;
import comm.cchong.HealthPlan.vision.VisionTrainLeftRightBallActivity;
import comm.cchong.HealthPlan.vision.VisionTrainRandomBallActivity;
import comm.cchong.HealthPlan.vision.VisionTrainTwoObjectActivity;
import comm.cchong.HealthPlan.vision.VisionTrainUpDownBallActivity;
import comm.cchong.HealthPlan.vision.VisionTrainZayanActivity;
import comm.cchong.HealthPlan.workout.FastExeActivity;
import comm.cchong.HealthPlan.workout.NeckExeActivity;
import comm.cchong.HealthPlan.workout.SixPackExeActivity;
import comm.cchong.HealthPlan.workout.WorkoutLevelActivity;
import comm.cchong.HealthPlan.xinli.XinliKangyaTrainActivity;
import comm.cchong.HealthPlan.xinli.XinliYiyuzhengTrainActivity;
import comm.cchong.HealthPlan.xinli.XinliZibizhengTrainActivity;
import comm.cchong.PersonCenter.Share.ShareHelper;
import comm.cchong.Pedometer.R;

import java.util.ArrayList;
import java.util.Calendar;

public class HealthPlanFragment extends CCCheckFragment{
	
	/**
	 * Shared pedometer singleton, fetched again in initView and onResume; it supplies today's
	 * record, the user's height for the distance and the calorie count.
	 */
	private PedometerManager mPedometerManager;
	/**
	 * Today's record: getStep gives the total shown, and stepArray holds the half-hourly running
	 * totals that fillList pads in place.
	 */
	private DailyStepData mDailyData;
	
	private TextView mDistanceNum;
    private TextView mCaloriesNum;
    private CYNumberSwitcher mStepInfo;
    private CYLineChartView mGraphContentView;
    /**
     * When true, the chart stops at the current hour and step broadcasts may rebuild it; when
     * false, the chart covers all 24 hours and ends with a zero point at x = 1.0.
     */
    private boolean mIsToday = true;
	/**
	 * Shows whole coins by integer division, so 250 steps show 2 and 99 steps show 0.
	 */
	private TextView mTextTakeGold;
	
	private ArcViewNew mArcViewStep;
	
	
	/**
	 * Counts step broadcasts since the last chart rebuild. Being static, it is shared by every
	 * instance of this fragment and outlives a recreated view; resetLineChart sets it back to 0.
	 */
	private static int stepsChangedNum = 0;
	/**
	 * First slot read from stepArray; with a stride of 2, getMaxStep and getPedometerData only
	 * ever read the odd slots 1, 3, 5 and so on.
	 */
	private final static int START_INDEX = 1;
	
	
	
	
	protected void gotoShareApp(View v)
    {
		String s = getString(R.string.cc_measure_result_share_content);
		
		// Joins the result text, the try text and a hashtag line with newlines; this joined text
		// is passed last to the dialog, and the result text on its own goes just before it.
		final String shareContent = s + "\n" +
				getString(R.string.cc_measure_result_share_try) + "\n " + "#health @SampleHealthApp\n";
		
		// Both branches pass the same arguments and differ only in the host activity type they
		// accept; a host of any other type gets no share dialog.
		if(getActivity() instanceof CCSupportNetworkActivity){
			ShareHelper.initDlg(getActivity(),
					getString(R.string.share_app),"我在用#体检宝#测量血压、心率、血氧、视力、情绪，小伙伴们也用#体检宝#测测吧！ 无需外设，只用手机就好哦~","体检宝-用手机测血压视力心率情绪",
					getString(R.string.share_app),s,shareContent 
					);
		}else if(getActivity() instanceof CCDoctorNetworkActivity40){
			ShareHelper.initDlg(getActivity(),
					getString(R.string.share_app),"我在用#体检宝#测量血压、心率、血氧、视力、情绪，小伙伴们也用#体检宝#测测吧！ 无需外设，只用手机就好哦~","体检宝-用手机测血压视力心率情绪",
					getString(R.string.share_app),s,shareContent 
					);
		}
    }
	
	/**
	 * GONE removes the title bar from layout, so the content below moves up instead of leaving an
	 * empty gap as INVISIBLE would.
	 */
	public void hideTitle()
    {
    	findViewById(R.id.ly_title).setVisibility(View.GONE);
    }
	
	/**
	 * Every step runs in one try block, so an exception at any step, such as a view id missing
	 * from the layout, silently skips all the steps after it, including the widget lookups that
	 * onResume depends on.
	 */
	@Override
    protected void initView(View view)
    {
    	super.initView(view);

		try {
			findViewById(R.id.cc_task).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), MyTaskActivity.class);
				}
			});

			findViewById(R.id.cc_title_share).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					HealthPlanFragment.this.gotoShareApp(view);
				}
			});

			// Each vision training entry opens its own activity with no extras.
			findViewById(R.id.random_move).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainRandomBallActivity.class);

				}
			});

			findViewById(R.id.up_down).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainUpDownBallActivity.class);
				}
			});

			findViewById(R.id.left_right).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainLeftRightBallActivity.class);
				}
			});

			findViewById(R.id.two_object).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainTwoObjectActivity.class);
				}
			});

			findViewById(R.id.circle_focus).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainFocusActivity.class);
				}
			});

			findViewById(R.id.blind_move).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainBlindMoveActivity.class);
				}
			});

			findViewById(R.id.zayan).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainZayanActivity.class);
				}
			});

			findViewById(R.id.close_two_eye).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainCloseTwoEyeActivity.class);
				}
			});

			findViewById(R.id.yanbaojiancao).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainExericeActivity.class);
				}
			});

			// Each plan's analysis entry opens the history chart for that plan through its own
			// HistoryGrapActivity helper.
			findViewById(R.id.vision_fenxi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					HistoryGrapActivity.openHistoryGrapActivity_VisionPlan(getActivity());
				}
			});

			findViewById(R.id.vision_food).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Diet and video entries pass a "d5" title built as "section - plan name" and
					// a "z0" number; the pairs in use are 2 and 8 for vision, 3 and 9 for
					// listening, 5 and 11 for weight, 4 and 10 for blood pressure, and 6 and 12
					// for the xinli plan.
					NV.open(getActivity(), NewsListActivity.class, "d5", getString(R.string.tab_bar_forum_diet) + " - " + getString(R.string.cc_health_plan_vision),
							"z0", 2);
				}
			});

			findViewById(R.id.vision_video).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VideoListActivity.class, "d5", getString(R.string.cc_health_video) + " - " + getString(R.string.cc_health_plan_vision),
							"z0", 8);
				}
			});

			// Five listening entries open the same activity and differ only in the "step" extra,
			// which runs from 1 to 5 in the order of these ids.
			findViewById(R.id.nieerlang).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), ListenTrainExericeActivity.class, "step", 1);
				}
			});

			findViewById(R.id.nieerping).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), ListenTrainExericeActivity.class, "step", 2);
				}
			});

			findViewById(R.id.songerlang).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), ListenTrainExericeActivity.class, "step", 3);
				}
			});

			findViewById(R.id.ningertuo).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), ListenTrainExericeActivity.class, "step", 4);
				}
			});

			findViewById(R.id.laerlang).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), ListenTrainExericeActivity.class, "step", 5);
				}
			});

			findViewById(R.id.listen_fenxi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					HistoryGrapActivity.openHistoryGrapActivity_ListenPlan(getActivity());
				}
			});

			findViewById(R.id.listen_food).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), NewsListActivity.class, "d5", getString(R.string.tab_bar_forum_diet) + " - " + getString(R.string.cc_health_plan_listen),
							"z0", 3);
				}
			});

			findViewById(R.id.listen_video).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VideoListActivity.class, "d5", getString(R.string.cc_health_video) + " - " + getString(R.string.cc_health_plan_listen),
							"z0", 9);
				}
			});

			findViewById(R.id.weight_plan_hiit).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Weight entries open WorkoutLevelActivity with one of four level type
					// constants under "z4"; the hot plan entries reuse the same four.
					NV.open(getActivity(), WorkoutLevelActivity.class, "z4", WorkoutLevelActivity.LEVEL_TYPE_HIIT);
				}
			});

			findViewById(R.id.weight_plan_abs).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), WorkoutLevelActivity.class, "z4", WorkoutLevelActivity.LEVEL_TYPE_ABS);
				}
			});

			findViewById(R.id.weight_plan_ass).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), WorkoutLevelActivity.class, "z4", WorkoutLevelActivity.LEVEL_TYPE_ASS);
				}
			});

			findViewById(R.id.weight_plan_leg).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), WorkoutLevelActivity.class, "z4", WorkoutLevelActivity.LEVEL_TYPE_LEG);
				}
			});

			findViewById(R.id.workout_fast).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), FastExeActivity.class);
				}
			});

			findViewById(R.id.workout_abs).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), SixPackExeActivity.class);
				}
			});

			findViewById(R.id.kuaisujianfei).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), LoseWeightTrainExericeActivity.class);
				}
			});

			findViewById(R.id.shuiqianjianfei).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), LoseWeightTrainShuiqianActivity.class);
				}
			});

			findViewById(R.id.fengmijianfei).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), LoseWeightTrainFengmiActivity.class);
				}
			});

			findViewById(R.id.weight_fenxi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					HistoryGrapActivity.openHistoryGrapActivity_LoseweightPlan(getActivity());
				}
			});

			findViewById(R.id.weight_food).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), NewsListActivity.class, "d5", getString(R.string.tab_bar_forum_diet) + " - " + getString(R.string.cc_weight_ctrl),
							"z0", 5);
				}
			});

			findViewById(R.id.weight_video).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VideoListActivity.class, "d5", getString(R.string.cc_health_video) + " - " + getString(R.string.cc_weight_ctrl),
							"z0", 11);
				}
			});

			findViewById(R.id.btv_workout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), BloodPressTrainBTVActivity.class);
				}
			});

			findViewById(R.id.jiangyacao).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), BloodPressTrainExericeActivity.class);
				}
			});

			findViewById(R.id.zhuyu).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), BloodPressTrainZhuyuActivity.class);
				}
			});

			findViewById(R.id.tea).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), BloodPressTrainTeaActivity.class);
				}
			});

			findViewById(R.id.bp_fenxi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					HistoryGrapActivity.openHistoryGrapActivity_BPPlan(getActivity());
				}
			});

			findViewById(R.id.bp_food).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), NewsListActivity.class, "d5", getString(R.string.tab_bar_forum_diet) + " - " + getString(R.string.cc_bloodpressure_ctrl),
							"z0", 4);
				}
			});

			findViewById(R.id.bp_video).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VideoListActivity.class, "d5", getString(R.string.cc_health_video) + " - " + getString(R.string.cc_bloodpressure_ctrl),
							"z0", 10);
				}
			});

			findViewById(R.id.yiyuzheng).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), XinliYiyuzhengTrainActivity.class);
				}
			});

			findViewById(R.id.zibizheng).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), XinliZibizhengTrainActivity.class);
				}
			});

			findViewById(R.id.kangya).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), XinliKangyaTrainActivity.class);
				}
			});

			findViewById(R.id.xinli_fenxi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					HistoryGrapActivity.openHistoryGrapActivity_XinliPlan(getActivity());
				}
			});

			findViewById(R.id.xinli_food).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), NewsListActivity.class, "d5", getString(R.string.tab_bar_forum_diet) + " - " + getString(R.string.cc_health_plan_xinli),
							"z0", 6);
				}
			});

			findViewById(R.id.xinli_video).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VideoListActivity.class, "d5", getString(R.string.cc_health_video) + " - " + getString(R.string.cc_health_plan_xinli),
							"z0", 12);
				}
			});

			// The ten hot plan entries are shortcuts to targets used elsewhere in this method: 1
			// HIIT, 2 abs, 3 focus, 4 ass, 5 leg, 6 left-right ball, 7 close both eyes, 8 fast
			// workout, 9 BTV workout, 10 neck. If the target of an entry changes, the matching
			// shortcut has to change with it.
			findViewById(R.id.hot_plan_1).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), WorkoutLevelActivity.class, "z4", WorkoutLevelActivity.LEVEL_TYPE_HIIT);
				}
			});

			findViewById(R.id.hot_plan_2).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), WorkoutLevelActivity.class, "z4", WorkoutLevelActivity.LEVEL_TYPE_ABS);
				}
			});

			findViewById(R.id.hot_plan_3).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainFocusActivity.class);
				}
			});

			findViewById(R.id.hot_plan_4).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), WorkoutLevelActivity.class, "z4", WorkoutLevelActivity.LEVEL_TYPE_ASS);
				}
			});

			findViewById(R.id.hot_plan_5).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), WorkoutLevelActivity.class, "z4", WorkoutLevelActivity.LEVEL_TYPE_LEG);
				}
			});

			findViewById(R.id.hot_plan_6).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainLeftRightBallActivity.class);
				}
			});

			findViewById(R.id.hot_plan_7).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), VisionTrainCloseTwoEyeActivity.class);
				}
			});

			findViewById(R.id.hot_plan_8).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), FastExeActivity.class);
				}
			});

			findViewById(R.id.hot_plan_9).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), BloodPressTrainBTVActivity.class);
				}
			});

			findViewById(R.id.hot_plan_10).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), NeckExeActivity.class);
				}
			});

			findViewById(R.id.neck_workout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), NeckExeActivity.class);
				}
			});

			findViewById(R.id.remider).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), ReminderListActivity.class);
				}
			});

			findViewById(R.id.ly_hr_zone).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NV.open(getActivity(), HRCalActivity.class);
				}
			});

			findViewById(R.id.upgrade_ly).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UpgradeHelper.gotoUpgrade(getActivity());
				}
			});


			// When the language is not Chinese, fifteen entries are hidden, and so is hot_plan_9,
			// because it opens the same activity as the hidden btv_workout entry. The click
			// listeners stay attached but cannot be reached while the views are GONE.
			if (!BloodApp.getInstance().isLanguageCN()) {
				findViewById(R.id.jiangyacao).setVisibility(View.GONE);
				findViewById(R.id.yanbaojiancao).setVisibility(View.GONE);
				findViewById(R.id.nieerlang).setVisibility(View.GONE);
				findViewById(R.id.nieerping).setVisibility(View.GONE);
				findViewById(R.id.songerlang).setVisibility(View.GONE);
				findViewById(R.id.ningertuo).setVisibility(View.GONE);
				findViewById(R.id.laerlang).setVisibility(View.GONE);
				findViewById(R.id.shuiqianjianfei).setVisibility(View.GONE);
				findViewById(R.id.fengmijianfei).setVisibility(View.GONE);
				findViewById(R.id.zhuyu).setVisibility(View.GONE);
				findViewById(R.id.tea).setVisibility(View.GONE);
				findViewById(R.id.yiyuzheng).setVisibility(View.GONE);
				findViewById(R.id.zibizheng).setVisibility(View.GONE);
				findViewById(R.id.kangya).setVisibility(View.GONE);
				findViewById(R.id.btv_workout).setVisibility(View.GONE);

				findViewById(R.id.hot_plan_9).setVisibility(View.GONE);
			}

			// First load of the manager and today's record; onResume loads both again each time
			// the fragment resumes.
			mPedometerManager = PedometerManager.sharedInstance();
			mDailyData = mPedometerManager.getDataToday();

			mGraphContentView = (CYLineChartView)findViewById(R.id.pedometer_linegraphcontentview_chart);
			mStepInfo = (CYNumberSwitcher)findViewById(R.id.pedometer_textview_steps);
			mCaloriesNum = (TextView) findViewById(R.id.cpe_calories);
			mDistanceNum = (TextView) findViewById(R.id.cpe_distance);
			mTextTakeGold = (TextView) findViewById(R.id.cpe_coin);
			mArcViewStep = (ArcViewNew) findViewById(R.id.pedometer_arcview_step);

			findViewById(R.id.step_ly).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The step panel opens the full pedometer screen with the "att" extra set to
					// false.
					NV.open(getActivity(), PedometerActivity.class, "att", false);
				}
			});

			// The ad is requested only when the app's mbIndexAD flag is set. The view is made
			// VISIBLE only in onAdLoaded, so after a failed load it keeps the visibility given in
			// the layout.
			if ( BloodApp.getInstance().mbIndexAD ) {
				final AdView adView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				adView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						adView.setVisibility(View.VISIBLE);
					}

				});
			}
		}catch (Exception e) {

		}
	}

	/**
	 * The layout is inflated with a null parent, so the root's layout parameters are not resolved
	 * against the container. The value returned by super is ignored.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_health_plan, null);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Fetching the record on every resume lets the panel show whatever PedometerManager now
		// returns for today, not the object captured in initView.
		try {
			mPedometerManager = PedometerManager.sharedInstance();
			mDailyData = mPedometerManager.getDataToday();

			updateStepInfo();
			resetLineChart();

			// Each widget's start runs only after the new number, arc angles and chart data are in
			// place.
			mGraphContentView.start();
			mStepInfo.start();
			mArcViewStep.start();
		}catch ( Exception e ) {

		}
	}

	/**
	 * Pads the list in place up to destCount by repeating its last value, or 0 if it is empty; a
	 * list already that long is left unchanged. For example, [0, 50, 80] with destCount 5 becomes
	 * [0, 50, 80, 80, 80]. Because the values are running totals, the padded slots add a rise of
	 * zero.
	 */
	private  void fillList( ArrayList<Integer> array, int destCount )
	{
		int recent = array.size() == 0 ? 0 : array.get(array.size()-1);
		while ( array.size() < destCount )
			array.add(recent);
	}


	/**
	 * Returns the largest rise between consecutive odd slots across the whole list. The result
	 * starts at 1, so the factor in getPedometerData never divides by zero. Totals of 100, 400 and
	 * 450 at slots 1, 3 and 5 give rises of 100, 300 and 50, so the result is 300; a day with no
	 * steps gives 1.
	 */
	private int getMaxStep( ArrayList<Integer> stepsArray )
	{
		int maxStep = 1, lastStep = 0;

		for ( int i = START_INDEX ; i < stepsArray.size() ; i += 2 ) {
			maxStep = Math.max( maxStep , stepsArray.get(i) - lastStep );
			lastStep = stepsArray.get(i);
		}

		return maxStep;
	}

	/**
	 * Builds one chart point per hour from mDailyData.stepArray, which is read as running totals
	 * in half-hour slots. Odd slots 1, 3, 5 … 47 are sampled and each point is the rise since the
	 * previous sampled slot. So totals 0, 120, 300, 300 at slots 1, 3, 5, 7 give rises of 120,
	 * 180 and 0 for slots 3, 5 and 7.
	 */
	private ArrayList<CYLineChartView.DataPoint> getPedometerData()
	{
		ArrayList<Integer> stepsArray = mDailyData.stepArray;
		ArrayList<CYLineChartView.DataPoint> array = new ArrayList<CYLineChartView.DataPoint>();

		// 填充数据
		fillList(stepsArray, 49);

		// 寻找最大值, 以便归一化
		int maxStep = getMaxStep ( stepsArray );

		// Scales each rise into the range 0 to 1 against the day's largest rise; with a maximum of
		// 300, a rise of 150 plots at 0.5.
		float factor = (float) 1 / maxStep;

		// Today's chart ends at odd slot 1 + 2 × hour, so at 14:20 endIdx is 29 and the loop adds
		// 15 points for slots 1, 3 and so on up to 29. The largest hour, 23, gives 47.
		int endIdx = 48;
		if ( mIsToday ) {
			Calendar calendar = Calendar.getInstance();
			endIdx = 1 + calendar.get(Calendar.HOUR_OF_DAY) * 2 ;
			if ( endIdx >= 48 )
				endIdx = 48;
		}

		int lstep = 0;
		for ( int k = START_INDEX ; k <= endIdx ; k += 2 ) {
			float v = factor * (stepsArray.get(k) - lstep);
			// x is the slot's position in the day: slot 1 maps to 0, slot 29 to 28/48 ≈ 0.58 and
			// slot 47 to 46/48 ≈ 0.96.
			array.add( new CYLineChartView.DataPoint((k-1) / 48.0f, v));
			lstep = stepsArray.get(k);
		}

		// A past day's line is closed with a zero point at the right edge, x = 1.0.
		if ( mIsToday == false ) {
			array.add( new CYLineChartView.DataPoint( 1.0f, 0.0f ));
		}

		return array;
	}

	/**
	 * Resetting the counter means the next automatic rebuild from stepCounterChanged needs another
	 * eleven broadcasts.
	 */
	private void resetLineChart()
	{
		stepsChangedNum = 0;
		mGraphContentView.setDataList(getPedometerData());
		mGraphContentView.redraw();
	}

	/**
	 * Maps steps onto the arc, which starts at -90 so that zero steps point straight up, and 5000
	 * steps would fill a full turn. For example, 1250 steps give 360 × 1250 / 5000 − 90 = 0 and
	 * 2500 steps give 90. From 5000 steps up the angle is capped at 269.
	 */
	private int getAngle(int step)
	{
		if ( step >= 5000 )
			return 269;
		return 360 * step / 5000 - 90;
	}

	/**
	 * Sets the step number, distance, calories, coins and arc from today's total. Distance uses a
	 * step length of 0.4 × height / 100, so a height of 170 gives 0.68 per step, and 1000 steps
	 * show 680, truncated to a whole number.
	 */
	private void updateStepInfo()
	{
		int stepsToday = mDailyData.getStep();
		mStepInfo.setNumber(stepsToday);
		// length = 0.4 * height / 100;
		float stepLeng = mPedometerManager.getHeight(getActivity()) * 0.4f / 100.0f;
		mDistanceNum.setText("" + (int) (stepLeng * stepsToday));
		// The calorie count is computed by PedometerManager from the step total and the host
		// activity.
		int cal = mPedometerManager.getCalories(stepsToday, getActivity());
		mCaloriesNum.setText("" + cal);

		// 100步 , 1金币
		mTextTakeGold.setText("" + stepsToday / 100);
		// The arc is redrawn from the fixed start at -90 to the angle for today's steps, matching
		// the zero point used in getAngle.
		mArcViewStep.setDegreeFrom(-90);
		mArcViewStep.setDegreeTo(getAngle(stepsToday));
	}



	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// initView runs after super so that the inflated view is in place when the listeners and
		// widgets are looked up. The invalidate that follows asks for a redraw with the new
		// visibility.
		initView(view);

		view.invalidate();
	}

	/**
	 * Bound to the "STEP_COUNTER_STEPS_CHANGED" broadcast through the annotation. The numbers
	 * refresh on every broadcast from the mDailyData object last loaded, and the chart is rebuilt
	 * only on the eleventh broadcast since the last reset. For example, broadcasts 1 to 10 update
	 * only the text, and broadcast 11 rebuilds the chart and sets the counter back to 0.
	 */
	@BroadcastResponder(action= "STEP_COUNTER_STEPS_CHANGED" )
	public void stepCounterChanged(Context ctx, Intent intent ) {
		updateStepInfo();

		stepsChangedNum++;
		if (mIsToday == true && stepsChangedNum > 10)
			resetLineChart();
	}
}
