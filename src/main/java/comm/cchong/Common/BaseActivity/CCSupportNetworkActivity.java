package comm.cchong.Common.BaseActivity;

import android.app.Activity;

/** Base of the app's screens. */
public class CCSupportNetworkActivity extends Activity {
}
