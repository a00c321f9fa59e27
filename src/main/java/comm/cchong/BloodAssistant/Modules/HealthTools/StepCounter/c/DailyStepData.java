/*
 * Holds one day's steps as running totals per half-hour slot, so a day has at most 48 entries and
 * the last one is the total.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.c;

import java.util.ArrayList;

/** One day's steps. */
public class DailyStepData {

    /** Running step totals per half-hour slot: hour * 2, plus 1 from minute 30. */
    public ArrayList<Integer> stepArray = new ArrayList<Integer>();

    /** The day's total, the last entry; 0 when there is none. */
    public int getStep() {
        return stepArray.isEmpty() ? 0 : stepArray.get(stepArray.size() - 1);
    }
}
