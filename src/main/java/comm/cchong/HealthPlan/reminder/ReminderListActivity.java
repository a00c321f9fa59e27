package comm.cchong.HealthPlan.reminder;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/**
 * Adds nothing to its base; the plan's remider entry starts it with no extras.
 */
public class ReminderListActivity extends CCSupportNetworkActivity {
}
