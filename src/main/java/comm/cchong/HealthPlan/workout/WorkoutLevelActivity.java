/*
 * The LEVEL_TYPE constants are the int values that the plan's entries pass as "z4", as the test's
 * table shows.
 */
package comm.cchong.HealthPlan.workout;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/** The levels of one workout, chosen by the "z4" extra. */
public class WorkoutLevelActivity extends CCSupportNetworkActivity {

    public static final int LEVEL_TYPE_HIIT = 0;
    public static final int LEVEL_TYPE_ABS = 1;
    public static final int LEVEL_TYPE_ASS = 2;
    public static final int LEVEL_TYPE_LEG = 3;
}
