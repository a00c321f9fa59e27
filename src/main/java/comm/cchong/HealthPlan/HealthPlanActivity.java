/*
 * The entry screen: it hosts HealthPlanFragment in the content area and asks for activity
 * recognition on first start.
 */
package comm.cchong.HealthPlan;

import android.Manifest;
import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/** The launcher: shows the health plan. */
public class HealthPlanActivity extends CCSupportNetworkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on re-creation, where the fragment manager restores the fragment itself, so no
        // second copy is added and the permission is not asked again.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new HealthPlanFragment()).commit();
            // The step detector counts only once this is granted.
            requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 0);
        }
    }
}
