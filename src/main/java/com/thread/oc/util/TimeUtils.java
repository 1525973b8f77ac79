/*
 * Time helpers over the device clock. They give the current time in several units, parse and
 * format with SimpleDateFormat, find day, week and month boundaries through Calendar, and measure
 * day distance. They also format durations in a player style and map an hour to an index. Most
 * parse methods print the exception and return 0, so callers see epoch zero rather than an error.
 * Several conversions treat any value with fewer than 12 digits as seconds and multiply it by 1000
 * first.
 */
package com.thread.oc.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * A shared pattern used by the parameterless format and parse methods; it works in the default
     * locale and time zone.
     */
    private static final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private TimeUtils() {
    }

    /**
     * 获取当前时间
     */
    public static Long getCurrentMillisecond() {
        return System.currentTimeMillis();
    }

    public static Long getCurrentSecond() {
        // Integer division truncates; for example, 1999 ms gives 1 s.
        return getCurrentMillisecond() / 1000L;
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static String getCurrentTime() {
        return df.format(getCurrentMillisecond());
    }

    public static String getCurrentTime(String format) {
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        return df.format(getCurrentMillisecond());
    }

    /////毫秒单位与秒单位的换算

    public static Long timeToMillisecond(String time) {
        try {
            // Input must match yyyy-MM-dd HH:mm:ss; a parse failure returns 0.
            return df.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }


    public static Long timeToSecond(String time) {
        return timeToMillisecond(time) / 1000L;
    }

    public static String time2String(Long time, String format) {
        // Digit count decides the unit. A 9-digit 123456789 is taken as seconds and becomes
        // 123456789000 ms, while a 12-digit 100000000000 is used as milliseconds.
        if (String.valueOf(time).length() < 12) {
            time = time * 1000;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(time);
    }

    public static String time2String(Long time) {
        if (String.valueOf(time).length() < 12) {
            time = time * 1000;
        }
        return df.format(time);
    }

    /**
     * Parse errors give 0, as in the other overload.
     */
    public static Long string2Time(String str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static Long string2Time(String str) {
        // Null or empty input returns 0 before parsing. Any Throwable, not only ParseException, is
        // caught and turned into 0.
        if (TextUtils.isEmpty(str)) {
            return 0L;
        }
        try {
            return df.parse(str).getTime();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0L;
    }

    //毫秒转时间
    public static Date time2Date(Long time) {
        if (String.valueOf(time).length() < 12) {
            time = time * 1000;
        }
        try {
            // Formatting then parsing drops the milliseconds, so 100000000500 becomes a Date at
            // 100000000000. A parse failure returns the current date.
            return df.parse(df.format(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }


    /**
     * 将yyyy-MM-dd日期转换为星期的中文名和英文名
     */
    public static String[] dateToWeek(String datetime) {
        // An unparseable string leaves the calendar at the current date, so today's weekday is
        // returned.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        String[] weekNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        try {
            datet = f.parse(datetime);
            cal.setTime(datet);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes both arrays;
        // Monday, which is 2, gives index 1.
        int dayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;// 指示一个星期中的某天。
        if (dayIndex < 0) {
            dayIndex = 0;
        }
        return new String[]{weekDays[dayIndex], weekNames[dayIndex].toUpperCase()};
    }


    /**
     * of and end are in seconds and both bounds are inclusive, so of=end=now returns true.
     */
    public static boolean isRigthTime(long of, long end) {
        long currentTime = TimeUtils.getCurrentSecond();
        if (of <= currentTime && end >= currentTime) {
            return true;
        } else {
            return false;
        }
    }

    //周默认从周一开始计算
    public static Date getThisWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 周日算上一周的情况
        if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DATE, -1);
        }
        // 获得当前日期是一个星期的第几天
        // 指示一个星期中的某天。
        cal.setFirstDayOfWeek(Calendar.MONDAY);// 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
        // day is zero or negative. A Wednesday (4) gives 2-4=-2 and lands on Monday, and a Sunday,
        // moved to Saturday (7), gives -5. The time of day is kept.
        int day = cal.getFirstDayOfWeek() - dayWeek;// 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, day);
        return cal.getTime();
    }

    //返回所在周周一的零点

    public static Date getFirstTime(Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(getThisWeekMonday(date));
        // Keeps the Monday's date and resets only the clock fields to midnight.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        return cal.getTime();
    }


    /**
     * 获取月开始时间
     */
    public static Date getFirstTimeOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0); // 控制时
        cal.set(Calendar.MINUTE, 0); // 控制分
        cal.set(Calendar.SECOND, 0); // 控制秒
        return cal.getTime();
    }

    /**
     * 获取下个月第一天的开始时间
     */
    public static Date getLastTimeOfMonth() {
        Calendar cal = Calendar.getInstance();
        // Adding the month first lets Calendar roll December over to January of the next year; the
        // day is then set to 1 at midnight.
        cal.add(Calendar.MONTH, 1);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);
        return cal.getTime();
    }

    /**
     * 获取当天的开始时间
     */
    public static Date getFirstTimeOfDay() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0); // 控制时
        cal.set(Calendar.MINUTE, 0); // 控制分
        cal.set(Calendar.SECOND, 0); // 控制秒
        return cal.getTime();
    }

    /**
     * 获取当天隔天
     */
    public static Date getLastTimeOfDay() {
        Calendar cal = Calendar.getInstance();
        // Adding a day and then zeroing the clock gives the midnight that ends today.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0); // 控制时
        cal.set(Calendar.MINUTE, 0); // 控制分
        cal.set(Calendar.SECOND, 0); // 控制秒
        Date currentDate = cal.getTime();
        return currentDate;
    }

    //根据具体的毫秒数 计算出来刷新时间
    public static Date addDays(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_YEAR, 1);
        // Starts one day after date and keeps adding days until the result is not before today's
        // midnight. A date three days ago at 08:00 yields today at 08:00, while a future date just
        // gains one day.
        while (TimeUtils.getFirstTimeOfDay().getTime() > cal.getTime().getTime()) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return cal.getTime();
    }

    public static int getDistanceDays(long beginDate, long endDate) {
        int days = 0;
        // Subtracts in long and drops partial days by truncating, then takes the absolute value;
        // 36 hours apart gives 1 in either order.
        days = (int) Math.abs((beginDate - endDate) / (24 * 60 * 60 * 1000));
        return days;
    }

    /**
     * 毫秒 解释成 播放时间
     */
    public static String formatMs(long ms) {
        StringBuilder mFormatBuilder = new StringBuilder();
        // Hours appear only when non-zero, while minutes and seconds always take two digits. For
        // example, 3725000 ms is 3725 s and gives 01:02:05, and 65000 ms gives 01:05.
        int sec = (int) (ms / 1000);

        int seconds = sec % 60;
        int minutes = sec / 60 % 60;
        int hours = sec / 3600;
        if (hours > 9) {
            mFormatBuilder.append(hours);
            mFormatBuilder.append(":");
        } else if (hours > 0) {
            mFormatBuilder.append("0").append(hours);
            mFormatBuilder.append(":");
        }
        if (minutes > 9) {
            mFormatBuilder.append(minutes);
            mFormatBuilder.append(":");
        } else if (minutes > 0) {
            mFormatBuilder.append("0").append(minutes);
            mFormatBuilder.append(":");
        } else {
            mFormatBuilder.append("00");
            mFormatBuilder.append(":");
        }
        if (seconds > 9) {
            mFormatBuilder.append(seconds);
        } else if (seconds > 0) {
            mFormatBuilder.append("0").append(seconds);
        } else {
            mFormatBuilder.append("00");
        }

        return mFormatBuilder.toString();
    }


    /**
     * 根据当前小时数 返回对应时辰序号
     */
    public static int getNowHour(int nowHour) {
        int hour;
        // Pairs hours into indices, so 1-2 gives 1 and 21-22 gives 11. Hour 23, hour 0 and any
        // value outside 1-22 fall to 0.
        switch (nowHour) {
            case 1:
            case 2:
                hour = 1;
                break;
            case 3:
            case 4:
                hour = 2;
                break;
            case 5:
            case 6:
                hour = 3;
                break;
            case 7:
            case 8:
                hour = 4;
                break;
            case 9:
            case 10:
                hour = 5;
                break;
            case 11:
            case 12:
                hour = 6;
                break;
            case 13:
            case 14:
                hour = 7;
                break;
            case 15:
            case 16:
                hour = 8;
                break;
            case 17:
            case 18:
                hour = 9;
                break;
            case 19:
            case 20:
                hour = 10;
                break;
            case 21:
            case 22:
                hour = 11;
                break;
            default:
                hour = 0;
                break;
        }
        return hour;
    }
}
