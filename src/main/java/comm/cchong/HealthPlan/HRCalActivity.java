/*
 * Adds nothing to its base; the plan's ly_hr_zone entry starts it with no extras.
 */
package comm.cchong.HealthPlan;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

public class HRCalActivity extends CCSupportNetworkActivity {
}
