package comm.cchong.HealthPlan.loseWeight;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/**
 * Adds nothing to its base; the plan's fengmijianfei entry starts it with no extras.
 */
public class LoseWeightTrainFengmiActivity extends CCSupportNetworkActivity {
}
