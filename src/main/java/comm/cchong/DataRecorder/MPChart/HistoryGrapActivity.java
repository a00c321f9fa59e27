/*
 * Opens the analysis screen for each health plan through NV, passing a "d5" extra with that plan's
 * title, and sets the screen title from that extra on create. The public helpers differ only in
 * the string resource they pass.
 */
package comm.cchong.DataRecorder.MPChart;

import android.app.Activity;
import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Pedometer.R;

/** A plan's analysis, titled by the "d5" extra. */
public class HistoryGrapActivity extends CCSupportNetworkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("d5"));
    }

    public static void openHistoryGrapActivity_VisionPlan(Activity activity) {
        open(activity, R.string.cc_health_plan_vision);
    }

    public static void openHistoryGrapActivity_ListenPlan(Activity activity) {
        open(activity, R.string.cc_health_plan_listen);
    }

    public static void openHistoryGrapActivity_LoseweightPlan(Activity activity) {
        open(activity, R.string.cc_weight_ctrl);
    }

    public static void openHistoryGrapActivity_BPPlan(Activity activity) {
        open(activity, R.string.cc_bloodpressure_ctrl);
    }

    public static void openHistoryGrapActivity_XinliPlan(Activity activity) {
        open(activity, R.string.cc_health_plan_xinli);
    }

    /**
     * The title is resolved with the caller's resources, so it is in the caller's language, and it
     * travels as a plain String rather than a resource id.
     */
    private static void open(Activity activity, int titleId) {
        NV.open(activity, HistoryGrapActivity.class, "d5", activity.getString(titleId));
    }
}
