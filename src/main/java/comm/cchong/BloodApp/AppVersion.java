/*
 * Reads the installed versionName of the app's own package. A NameNotFoundException becomes an
 * empty string. BloodApp must already be created.
 */
package comm.cchong.BloodApp;

import android.content.pm.PackageManager;

public class AppVersion {

    /** The app's versionName, as the manifest gives it. */
    public static String getShortApiVersion() {
        BloodApp app = BloodApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
