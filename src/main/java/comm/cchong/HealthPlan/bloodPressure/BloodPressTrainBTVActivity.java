package comm.cchong.HealthPlan.bloodPressure;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/**
 * Adds nothing to its base; the btv_workout and hot_plan_9 entries start it.
 */
public class BloodPressTrainBTVActivity extends CCSupportNetworkActivity {
}
