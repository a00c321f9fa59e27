/*
 * Tests HealthPlanActivity under Robolectric by registering a shadow step-detector sensor, sending
 * fake step events to its listeners and idling the main looper, then reading TextViews and private
 * fields of custom views through reflection. setUp must run before launch so that the sensor
 * exists and the PedometerManager singleton is reset. Each test then calls launch before steps,
 * resume or settle, because these all use mController. Tests that shift the default time zone rely
 * on tearDown to restore it.
 */
package comm.cchong.HealthPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.c.PedometerManager;
import comm.cchong.Common.Widget.CYLineChartView;
import comm.cchong.Pedometer.R;

@RunWith(RobolectricTestRunner.class)
public class StepCounterTest {

    /**
     * Each test gets a new instance, so this holds the zone from before the test, which tearDown
     * puts back.
     */
    private final TimeZone mTimeZone = TimeZone.getDefault();
    private ActivityController<HealthPlanActivity> mController;

    @Before
    public void setUp() throws Exception {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // steps() finds this sensor again through getDefaultSensor, so it must be added before any
        // events are sent.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        // One manager per process: start each test with a new one, listening to this test's sensor.
        field(PedometerManager.class, "sInstance").set(null, null);
    }

    @After
    public void tearDown() {
        // The default zone is process-wide, so without this a shifted zone would leak into later
        // tests.
        TimeZone.setDefault(mTimeZone);
    }

    private Activity launch() {
        // setup() takes the activity through create, start and resume and makes it visible.
        mController = Robolectric.buildActivity(HealthPlanActivity.class).setup();
        return settle();
    }

    private Activity resume() {
        mController.pause().resume();
        return settle();
    }

    private Activity settle() {
        // Advancing the looper clock by a second also runs delayed posts due in that second, not
        // only work that is ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return mController.get();
    }

    private static void steps(int count) {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        for (int i = 0; i < count; i++) {
            // The looper is idled after every event, so the work each step posts runs before the
            // next step is sent.
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                    sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), new float[]{1}).build());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object get(Activity activity, int id, String name) throws Exception {
        Object view = activity.findViewById(id);
        // getDeclaredField only sees fields declared on the view's exact runtime class, not on its
        // superclasses.
        return field(view.getClass(), name).get(view);
    }

    /** Sets the time zone so that it is hour o'clock here now. */
    private static void setHour(int hour) {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        // Example: if the GMT hour is 9 and hour is 12, offset is 3 and the zone becomes "GMT+3";
        // a negative offset formats as "GMT-9". Minutes are left as they are.
        int offset = hour - Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    @Test
    public void countedStepsShowWithTheirDistanceCaloriesCoinsAndArc() throws Exception {
        launch();
        steps(250);
        Activity activity = resume();
        assertEquals("250", text(activity, R.id.pedometer_textview_steps));
        assertEquals("170", text(activity, R.id.cpe_distance));
        assertEquals("11", text(activity, R.id.cpe_calories));
        assertEquals("2", text(activity, R.id.cpe_coin));
        assertEquals(-72, get(activity, R.id.pedometer_arcview_step, "mDegreeTo"));

        // commit() writes synchronously, so the resume below already sees height 180 and weight
        // 80.
        activity.getSharedPreferences("cchong", Context.MODE_PRIVATE).edit().putInt("Height", 180).putInt("Weight", 80).commit();
        PedometerManager.sharedInstance().getDataToday().stepArray.add(5000);
        activity = resume();
        // The shown count follows the appended 5000 rather than adding it to the earlier 250.
        assertEquals("5000", text(activity, R.id.pedometer_textview_steps));
        assertEquals("3600", text(activity, R.id.cpe_distance));
        assertEquals("298", text(activity, R.id.cpe_calories));
        assertEquals("50", text(activity, R.id.cpe_coin));
        assertEquals(269, get(activity, R.id.pedometer_arcview_step, "mDegreeTo"));
    }

    @Test
    public void theChartShowsEachHoursRiseUpToNow() throws Exception {
        setHour(12);
        PedometerManager.sharedInstance().getDataToday().stepArray.addAll(Arrays.asList(0, 0, 0, 120, 120, 300, 300, 300));
        @SuppressWarnings("unchecked")
        ArrayList<CYLineChartView.DataPoint> points =
                (ArrayList<CYLineChartView.DataPoint>) get(launch(), R.id.pedometer_linegraphcontentview_chart, "mDataList");
        // At hour 12 there is one point per hour from 0 to 12.
        assertEquals(13, points.size());
        // x is the hour over 24, and y is that hour's rise over the largest rise, 180 (from 120 to
        // 300). Hours past the data lie at 0.
        float[][] expected = {{0, 0}, {2 / 48f, 120 / 180f}, {4 / 48f, 1}, {6 / 48f, 0}, {24 / 48f, 0}};
        int[] index = {0, 1, 2, 3, 12};
        for (int i = 0; i < index.length; i++) {
            assertEquals(expected[i][0], points.get(index[i]).x, 1e-6);
            assertEquals(expected[i][1], points.get(index[i]).y, 1e-6);
        }
    }

    @Test
    public void eachBroadcastUpdatesTheNumbersAndTheChartAfterMoreThanTen() throws Exception {
        Activity activity = launch();
        mController.pause().resume(); // the count-up to 0 still runs when the first step comes
        // The list reference is kept so that identity, not content, shows whether the chart was
        // rebuilt.
        Object chart = get(activity, R.id.pedometer_linegraphcontentview_chart, "mDataList");
        for (int i = 1; i <= 10; i++) {
            steps(1);
            settle();
            assertEquals("" + i, text(activity, R.id.pedometer_textview_steps));
        }
        assertSame(chart, get(activity, R.id.pedometer_linegraphcontentview_chart, "mDataList"));
        steps(1);
        // No settle is needed here, because steps() already idles the looper after the event.
        assertEquals("11", text(activity, R.id.pedometer_textview_steps));
        assertNotSame(chart, get(activity, R.id.pedometer_linegraphcontentview_chart, "mDataList"));
    }

    @Test
    public void theResponderHearsTheBroadcastOnlyWhileTheFragmentIsThere() {
        Activity activity = launch();
        // The action must match the one the screen's receiver listens for. setPackage limits
        // delivery to this app.
        Intent changed = new Intent("STEP_COUNTER_STEPS_CHANGED").setPackage(activity.getPackageName());
        PedometerManager.sharedInstance().getDataToday().stepArray.add(77);
        activity.sendBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("77", text(activity, R.id.pedometer_textview_steps));

        TextView shown = activity.findViewById(R.id.pedometer_textview_steps);
        // The TextView reference outlives the activity, so it shows whether a broadcast after
        // destroy still reaches the screen.
        mController.pause().stop().destroy();
        PedometerManager.sharedInstance().getDataToday().stepArray.add(99);
        RuntimeEnvironment.getApplication().sendBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("77", shown.getText().toString());
    }

    @Test
    public void aNewDayStartsFromZero() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14"));
        launch();
        steps(3);
        assertEquals("3", text(resume(), R.id.pedometer_textview_steps));
        // GMT+14 and GMT-12 are 26 hours apart, so the local date at this resume is always earlier
        // than at the last one.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12"));
        assertEquals("0", text(resume(), R.id.pedometer_textview_steps));
    }
}
