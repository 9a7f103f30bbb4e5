package com.lorvera.phantom.static_method;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ChangeDateFormat {

    /**
     * Rewrites a date from one pattern into another, for example "1990-3-5" with "yyyy-MM-dd" and
     * "dd MMMM yyyy" gives "05 March 1990". A date that does not parse is returned unchanged.
     */
    public static String getDateFormatFromOneToOther(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String getDateTimeFromMillisecond(String pattern, long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
