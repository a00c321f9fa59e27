/*
 * Counts steps from the device's step detector into today's DailyStepData and sends an in-app
 * broadcast after each step. One shared instance, built from the Application on first use, owns
 * the sensor listener and today's data. getDataToday swaps in an empty day once the date changes.
 * getCalories turns a step count into kcal from the height and weight stored in the "cchong"
 * preferences.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.c;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Calendar;

import comm.cchong.BloodApp.BloodApp;

/** Counts the device's detected steps into today's data and tells the app of each one. */
public class PedometerManager implements SensorEventListener {

    private static final String ACTION_STEPS_CHANGED = "STEP_COUNTER_STEPS_CHANGED";

    private static PedometerManager sInstance;

    private final Context mContext;
    private DailyStepData mDataToday;
    /**
     * Year times 1000 plus day of year, so each calendar day gets its own value, since day of year
     * stays under 1000.
     */
    private int mDay;

    private PedometerManager(Context context) {
        mContext = context;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // Without a step detector no listener is registered, and the counts stay at zero.
        if (detector != null)
            sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * BloodApp.onCreate must have run first, because the constructor gets the sensor service from
     * that instance.
     */
    public static synchronized PedometerManager sharedInstance() {
        if (sInstance == null)
            sInstance = new PedometerManager(BloodApp.getInstance());
        return sInstance;
    }

    /** Today's data; a fresh one once the date has changed. */
    public DailyStepData getDataToday() {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        if (mDataToday == null || day != mDay) {
            mDataToday = new DailyStepData();
            mDay = day;
        }
        return mDataToday;
    }

    /** One detected step: today's total rises by one from the current slot on. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        DailyStepData data = getDataToday();
        ArrayList<Integer> steps = data.stepArray;
        Calendar now = Calendar.getInstance();
        // Example: at 14:40 the slot is 14*2+1 = 29. With entries [5, 5, 7] the total is 7, so
        // slots 3 to 28 are filled with 7 and slot 29 becomes 8.
        int slot = now.get(Calendar.HOUR_OF_DAY) * 2 + (now.get(Calendar.MINUTE) >= 30 ? 1 : 0);
        int total = data.getStep();
        while (steps.size() <= slot)
            steps.add(total);
        // Any slot after the current one is raised as well, so the last entry stays the day's
        // total.
        for (int i = slot; i < steps.size(); i++)
            steps.set(i, total + 1);
        mContext.sendBroadcast(new Intent(ACTION_STEPS_CHANGED).setPackage(mContext.getPackageName()));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** The user's height in cm. */
    public int getHeight(Context context) {
        return prefs(context).getInt("Height", 170);
    }

    /** kcal burnt by steps: weight in kg times distance in km times 1.036. */
    public int getCalories(int steps, Context context) {
        // The stride is 40% of height. For example, 170 cm and 10000 steps give 0.68 m * 10000 =
        // 6.8 km.
        float km = getHeight(context) * 0.4f / 100.0f * steps / 1000.0f;
        // With the default 60 kg this gives 60 * 6.8 * 1.036 = 422.7, rounded to 423.
        return Math.round(prefs(context).getInt("Weight", 60) * km * 1.036f);
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cchong", Context.MODE_PRIVATE);
    }
}
