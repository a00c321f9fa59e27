/*
 * Adds nothing to CCSupportNetworkActivity; the plan's cc_task entry starts it with no extras.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

public class MyTaskActivity extends CCSupportNetworkActivity {
}
