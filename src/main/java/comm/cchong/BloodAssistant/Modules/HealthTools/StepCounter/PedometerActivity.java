/*
 * Adds nothing to its base; the plan's step_ly entry starts it with "att" false.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

public class PedometerActivity extends CCSupportNetworkActivity {
}
