/*
 * Sends the user to the app's own store listing, using a market: URI built from the running
 * package name.
 */
package comm.cchong.BBS.News;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UpgradeHelper {

    /** Opens the app's own page in the app store. */
    public static void gotoUpgrade(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
