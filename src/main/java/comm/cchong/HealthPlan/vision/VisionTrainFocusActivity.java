package comm.cchong.HealthPlan.vision;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/**
 * Adds nothing to its base; the circle_focus and hot_plan_3 entries start it.
 */
public class VisionTrainFocusActivity extends CCSupportNetworkActivity {
}
