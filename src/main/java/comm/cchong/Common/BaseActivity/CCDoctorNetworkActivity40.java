package comm.cchong.Common.BaseActivity;

import android.app.Activity;

/** Base of the app's doctor screens. */
public class CCDoctorNetworkActivity40 extends Activity {
}
