package comm.cchong.HealthPlan.bloodPressure;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/**
 * Adds nothing to its base; the plan's jiangyacao entry starts it with no extras.
 */
public class BloodPressTrainExericeActivity extends CCSupportNetworkActivity {
}
