package comm.cchong.HealthPlan.xinli;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/**
 * Adds nothing to its base; the plan's kangya entry starts it with no extras.
 */
public class XinliKangyaTrainActivity extends CCSupportNetworkActivity {
}
