package comm.cchong.HealthPlan.workout;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/**
 * Adds nothing to its base; the neck_workout and hot_plan_10 entries start it.
 */
public class NeckExeActivity extends CCSupportNetworkActivity {
}
