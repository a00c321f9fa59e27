/*
 * Keeps the running Application in a static field, set in onCreate, for code that has no Context.
 * It also holds a shared ad flag and a check that is true for any "zh" locale.
 */
package comm.cchong.BloodApp;

import android.app.Application;

public class BloodApp extends Application {

    private static BloodApp sInstance;

    /** The ad on the health plan screen is shown unless something turns this off. */
    public boolean mbIndexAD = true;

    public static BloodApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public boolean isLanguageCN() {
        return "zh".equals(getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
