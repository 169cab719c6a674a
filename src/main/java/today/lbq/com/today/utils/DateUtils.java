/*
 * Keeps one Calendar taken at construction, so every getter reports that instant; a long-lived
 * instance does not move on at midnight.
 */
package today.lbq.com.today.utils;

import java.util.Calendar;

/**
 * Today's date in the device's time zone, read when the object is created.
 */
public class DateUtils {

    private Calendar calendar = Calendar.getInstance();

    /**
     * @return 1 to 12
     */
    public int getMonth() {
        // Calendar counts months from 0, so January gives 0 + 1 = 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @return milliseconds since 1970
     */
    public long getTime() {
        return calendar.getTimeInMillis();
    }
}
