package comm.cchong.HealthPlan.listen;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/**
 * Adds nothing to its base; five entries start it with int "step" 1 to 5.
 */
public class ListenTrainExericeActivity extends CCSupportNetworkActivity {
}
