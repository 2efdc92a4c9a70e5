/*
 * Static helpers that convert between Calendar, Date, epoch milliseconds and text in a few fixed
 * patterns, compare dates by calendar day, shift dates by a number of days, and turn elapsed time
 * into short Chinese phrases. Most methods build a new SimpleDateFormat on each call. mDateFormat
 * and trackFormat are shared static instances, and dateList is filled lazily from dateTrace the
 * first time checkCalendarCanTrack runs. Parse failures are handled differently from method to
 * method: some return null, some return 0, and some print the stack trace and carry on. The
 * Calendar day comparisons format to "yyyyMMdd" and parse the result back, so the time fields
 * become midnight before comparing.
 */
package com.taotao.driver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** 时间工具类 */
public class DateUtils {


    //yyyy年MM月dd日 时间格式
    public static final String CALENDAR_FORMAT_SINICIZATION = "yyyy年MM月dd日";

    //yyyy-MM-dd 时间格式
    public static final String CALENDAR_FORMAT = "yyyy-MM-dd";

    //HH:mm 时间格式
    public static final String CALENDAR_TIME_FORMAT = "HH:mm";

    // 详细时间格式：yyyy-MM-dd HH:mm:ss
    public static final String CALENDAR_ALL_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // 精简时间格式：yyyy-MM-dd HH:mm
    public static final String CALENDAR_NOS_FORMAT = "yyyy-MM-dd HH:mm";

    // 毫秒
    public static final long minute = 60 * 1000;
    // 毫秒
    public static final long hour = 60 * minute;
    // 毫秒
    public static final long day = 24 * hour;
    // 毫秒
    public static final long month = 31 * day;
    // 毫秒
    public static final long year = 12 * month;
    /**
     * Shared formatter used only by formatDateTime; its output keeps month, day and hour and drops
     * minutes, in the default locale.
     */
    public static SimpleDateFormat mDateFormat = new SimpleDateFormat(
            "MM-dd HH", Locale.getDefault());
    /**
     * Shared formatter used by checkCalendarCanTrack to reduce a time to hour and minute, which is
     * then looked up in dateTrace.
     */
    public static SimpleDateFormat trackFormat = new SimpleDateFormat(
            "HH:mm");
    /**
     * The exact "HH:mm" values for which checkCalendarCanTrack returns true; 09:01 does not match
     * 09:00.
     */
    public static String[] dateTrace = new String[]{"00:00", "05:00", "09:00",
            "11:00", "13:00", "17:00", "19:00", "22:00"};

    /**
     * Built from dateTrace by Arrays.asList, which gives a fixed-size list backed by the array, so
     * adding or removing entries throws UnsupportedOperationException.
     */
    public static List<String> dateList;
    
    /** 获取几天之前或几天之后的日期  type：true-代表之后，false-代表之前*/
	public static String getWeekDayComparedToDay(boolean type, int compareDay) {
		Calendar calendar = Calendar.getInstance(); 
		if (type) {
			// A lenient Calendar rolls a DAY_OF_YEAR past the end of the year into the next year,
			// so December 30 plus 5 lands on January 4.
			calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + compareDay);
		} else {
			calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - compareDay);
		}
		// getWeek returns the full weekday name in the default locale.
		return getWeek(calendar.getTime());
	}
	 
	/** 获取星期几 */
	public static String getWeek(Date date) {
		// "EEEE" is the full weekday name; it is localized, so the text depends on the default
		// locale, for example "Monday" in English.
		SimpleDateFormat formatter = new SimpleDateFormat("EEEE");
		String week = formatter.format(date);
		return week;
	}
	     
	/** 获取星期（一周从周日开始时转为 周一=1 … 周日=7） */
	public static int getWeekDay() {	 
		Calendar calExt = Calendar.getInstance();
		// DAY_OF_WEEK is always SUNDAY=1 through SATURDAY=7 whatever the first day of the week is.
		// When that first day is Sunday, 1 is subtracted, so Monday=1 and Sunday=0, and Sunday
		// then becomes 7. In any other case the raw DAY_OF_WEEK value is returned.
		boolean flag = calExt.getFirstDayOfWeek() == Calendar.SUNDAY;
		 
		int dayOfWeek = calExt.get(Calendar.DAY_OF_WEEK);
		if (flag) {
			dayOfWeek = dayOfWeek - 1;
		}
		// Reached only when the subtraction above was applied to Sunday (1).
		if (dayOfWeek == 0) {
			dayOfWeek = 7;
		}
		return dayOfWeek;
	}
	
	/** 获取指定日期的星期（一周从周日开始时转为 周一=1 … 周日=7） */
	public static int getWeekDay(Calendar cal) {	 
		// Same mapping as getWeekDay() but for the given calendar; cal is only read, never
		// changed.
		boolean flag = cal.getFirstDayOfWeek() == Calendar.SUNDAY;
		 
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		if (flag) {
			dayOfWeek = dayOfWeek - 1;
		}
		if (dayOfWeek == 0) {
			dayOfWeek = 7;
		}
		return dayOfWeek;
	}

	/** 分钟数转为“天/小时/分钟”形式 */
	private String caculateTime(int totalMinutes) {
		// Zero minutes gets its own text. Example: 1500 gives days=1, hours=25-24=1 and
		// minutes=1500-60-1440=0, so "1天1小时0分钟".
		if (totalMinutes == 0) {
			return "1分钟内";
		}
		int days = totalMinutes / 1440;
		int hours = totalMinutes / 60 - days * 24;
		int minutes = totalMinutes - hours * 60 - days * 24 * 60;
		if (days == 0 && hours == 0) {
			// With no days and no hours, totalMinutes is already below 60 and is used as is.
			return totalMinutes + "分钟";
		} else if (days == 0) {
			return hours + "小时" + minutes + "分钟";
		}
		return days + "天" + hours + "小时" + minutes + "分钟";
	}

	/**
	 * 比较两个时间(忽略时分秒)
	 * @param calBefore 之前的时间
	 * @param calAfter 之后的时间
	 * @return boolean 是否在之后时间
	 */
	public static boolean CalendarAfterIgnoreTime(Calendar calBefore, Calendar calAfter) {
		// The calendars are cloned so that resetting the time below does not change the caller's
		// objects.
		Calendar calendar_before = (Calendar) calBefore.clone();
		Calendar calendar_after = (Calendar) calAfter.clone();
		// Formatting to "yyyyMMdd" and parsing back sets both clones to midnight, so after()
		// compares days only. The result is true only when calBefore's day is strictly later than
		// calAfter's; the same day gives false.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String strBeforeDate = sdf.format(calendar_before.getTime());
		String strAfterDate = sdf.format(calendar_after.getTime());
		try {
			Date dateBefore = sdf.parse(strBeforeDate);
			Date dateAfter = sdf.parse(strAfterDate);
			calendar_before.setTime(dateBefore);
			calendar_after.setTime(dateAfter);
			return calendar_before.after(calendar_after);
		} catch (ParseException e) {
			// Reached only if the method's own output fails to parse; the result is then false.
			e.printStackTrace();
		}
		return false;
	}

	/** 比較二个時間(忽略時分秒) */
	public static boolean CalendarAfterIgnoreTimeString(String strBeforeDate, String strAfterDate) {
        // Expects "y-M-d" text split on "-". Fewer than three parts throws
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException. Year, then
        // month, then day are compared as numbers, so "2024-3-5" against "2024-03-04" is true
        // because 5>4, and zero padding does not matter.
        String[] strBefore_tmp = strBeforeDate.split("-");
        String[] strAfter_tmp = strAfterDate.split("-");
        int beforeYear = Integer.parseInt(strBefore_tmp[0]);
        int beforeMonth = Integer.parseInt(strBefore_tmp[1]);
        int beforeDay = Integer.parseInt(strBefore_tmp[2]);
        int afterYear = Integer.parseInt(strAfter_tmp[0]);
        int afterMonth = Integer.parseInt(strAfter_tmp[1]);
        int afterDay = Integer.parseInt(strAfter_tmp[2]);
        if (beforeYear > afterYear) {
            return true;
        } else if (beforeYear == afterYear) {
            if (beforeMonth > afterMonth)
                return true;
            else if (beforeMonth == afterMonth) {
                if (beforeDay > afterDay) {
                    return true;
                }
            }
        }
        return false;
    }

	/**
	 * 比較二個時間(忽略時分秒)
	 * @param calBefore 之前的時間
	 * @param calAfter 之后的時間
	 * @return boolean 是否在之前時間
	 */
	public static boolean CalendarBeforeIgnoreTime(Calendar calBefore, Calendar calAfter) {
		// Mirror of CalendarAfterIgnoreTime: true only when calBefore's day is strictly earlier
		// than calAfter's, after both clones are reset to midnight.
		Calendar calendar_before = (Calendar) calBefore.clone();
		Calendar calendar_after = (Calendar) calAfter.clone();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String strBeforeDate = sdf.format(calendar_before.getTime());
		String strAfterDate = sdf.format(calendar_after.getTime());
		try {
			Date dateBefore = sdf.parse(strBeforeDate);
			Date dateAfter = sdf.parse(strAfterDate);
			calendar_before.setTime(dateBefore);
			calendar_after.setTime(dateAfter);
			return calendar_before.before(calendar_after);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/** 比較二個時間(忽略時分秒) */
	public static boolean CalendarBeforeIgnoreTimeString(String strBeforeDate, String strAfterDate) {
        // Mirror of the string "after" check. "2023-12-31" against "2024-1-1" is true as soon as
        // the years are compared.
        String[] strBefore_tmp = strBeforeDate.split("-");
        String[] strAfter_tmp = strAfterDate.split("-");
        int beforeYear = Integer.parseInt(strBefore_tmp[0]);
        int beforeMonth = Integer.parseInt(strBefore_tmp[1]);
        int beforeDay = Integer.parseInt(strBefore_tmp[2]);
        int afterYear = Integer.parseInt(strAfter_tmp[0]);
        int afterMonth = Integer.parseInt(strAfter_tmp[1]);
        int afterDay = Integer.parseInt(strAfter_tmp[2]);
        if (beforeYear < afterYear) {
            return true;
        } else if (beforeYear == afterYear) {
            if (beforeMonth < afterMonth)
                return true;
            else if (beforeMonth == afterMonth) {
                if (beforeDay < afterDay) {
                    return true;
                }
            }
        }
        return false;
    }

	/** CalendarEqualsIgnoreTime(Calendar c1,Calendar c2): */
	public static boolean CalendarEqualsIgnoreTime(Calendar c1, Calendar c2) {
		// Same day in the formatter's default time zone; hours, minutes and seconds are ignored.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String date1 = sdf.format(c1.getTime());
		String date2 = sdf.format(c2.getTime());
		return date1.equals(date2);
	}

	/** CalendarEqualsIgnoreTimeString(String c1,String c2): */
	public static boolean CalendarEqualsIgnoreTimeString(String c1, String c2) {
		// Plain string equality, so "2024-3-5" and "2024-03-05" differ here even though the
		// numeric comparisons above treat them as the same day.
		return (c1.equals(c2));
	}

	/** DateEqualsIgnoreTime(Date date1, Date date2): */
	public static boolean DateEqualsIgnoreTime(Date date1, Date date2) {
		// Same day-only check as CalendarEqualsIgnoreTime, taking Date values.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String d1 = sdf.format(date1);
		String d2 = sdf.format(date2);
		return d1.equals(d2);
	}

	/**
	 * 判断当前时间是否在硬件轨迹查询时间段
	 * @return
	 */
	public static boolean checkCalendarCanTrack(Calendar cal) {
		Date date = cal.getTime();
		// Only hour and minute are kept, so 09:00:59 still matches "09:00".
		String curHour = trackFormat.format(date);
		if (dateList == null || dateList.size() == 0)
			dateList = Arrays.asList(dateTrace);

		if (dateList.contains(curHour)) {
			return true;
		}
		return false;
	}

	/**
	 * 函数名: formatTime()
	 * 函数功能描述：格式化时间 将：yyyy-MM-dd HH:mm:ss 格式化为 MM/dd HH:mm
	 * @param pTime 传入时间
	 * Returns：String 返回格式化后的时间
	 */
	public static String formatTime(String pTime) {

		String[] pDate;
		// Example: "2014-04-08 16:23:00" becomes "2014/04/08 16:23:00". Splitting on "/" gives
		// ["2014","04","08 16:23:00"], and the loop skips index 0 (the year) and rejoins the rest
		// as "04/08 16:23:00".
		pTime = pTime.replace("-", "/");

		// 2014/04/08 16:23:00
		pDate = pTime.split("/");
		StringBuilder time = new StringBuilder();
		for (int i = 0; i < pDate.length; i++) {
			if (i != 0) {
				if (time.length() > 0) {
					time.append("/");
				}
				time.append(pDate[i]);
			}

		}

		// 04/08 16:23:00
		pDate = time.toString().split(":");
		// Splitting "04/08 16:23:00" on ":" gives ["04/08 16","23","00"]. The last piece is
		// dropped, giving "04/08 16:23". Input without seconds would lose its minutes instead.
		StringBuilder date = new StringBuilder();
		for (int i = 0; i < pDate.length; i++) {
			if (i < pDate.length - 1) {
				if (date.length() > 0) {
					date.append(":");
				}
				date.append(pDate[i]);
			}
		}

		// 返回MM/dd HH:mm
		return date.toString();
	}

	/**
	 * 函数名: getNowTimeStr()
	 * 函数功能描述：获取当前的时间,-->format: yyyy-MM-dd HH:mm:ss .
	 * Returns: String
	 */
	public static String getNowTimeStr() {
		// Current system time in the default time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		return (df.format(System.currentTimeMillis()));
	}

	 /**
	  * 概    述：日期变换
	  * @param intervalDays 间隔天数
	  */
	public static String getPastDate(int intervalDays) {
		Calendar cal = Calendar.getInstance();
		// The lenient Calendar rolls back into the previous year when needed. A negative
		// intervalDays moves the date forward.
		cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - intervalDays);
		Date d = cal.getTime();
		return (new SimpleDateFormat("yyyy-MM-dd")).format(d);
	}

	/**
	 * 概    述：日期变换
	 * @param interval (间隔)
	 * @return 类型：list
	 */
	public static ArrayList<String> getListTimeByNumber(int interval) {

		// Index 0 is today and each later entry is one day earlier, for example interval 3 gives
		// today, yesterday and the day before. An interval of zero or less gives an empty list.
		ArrayList<String> dateString = new ArrayList<String>();
		for (int i = 0; i < interval; i++) {
			dateString.add(getPastDate(i));

		}
		return dateString;
	}

	/**
	 * 概    述：时间变换
	 * @param date(时间)
	 * @return (时间转换为毫秒)
	 */
	public static Long getTime(String date) {
		// On ParseException this returns null, so callers must check before unboxing to long.
		long date_seconds = 0l;

		Date newDate;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			newDate = sdf.parse(date);

			date_seconds = newDate.getTime();

		} catch (ParseException e) {

			e.printStackTrace();
			return null;
		}

		return (date_seconds);

	}

	public static Long strToDate(String strDate, String dateFormat) {
		try {
			// Uses the caller's pattern. Any exception, including an invalid pattern or null
			// input, gives null. The extra Date wrapper returns the same milliseconds as dt.
			SimpleDateFormat sD = new SimpleDateFormat(dateFormat);
			Date dt = sD.parse(strDate);
			return new Date(dt.getTime()).getTime();
		} catch (Exception e) {
			return null;
		}
	}

	/** 获取时间戳 */
	public static long getTimestamp(String time, String format) {
		long timestamp = 0;
		// Locale.CHINA affects only text fields such as month or weekday names. A parse failure
		// returns 0, which cannot be told apart from the epoch instant.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
		try {
			timestamp = simpleDateFormat.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			timestamp = 0;
		}
		return timestamp;
	}

	/** 计算2个时间相差的天数(忽略时分秒) */
	public static long getValiday(Calendar oldTime, Calendar newTime) {

		int betweenDays = 0;                                                                                            
		// Both working calendars are clones of one current-time instance and their milliseconds
		// are never reset, so the leftover milliseconds are equal and cancel in the subtraction.
		Calendar aCalendar = Calendar.getInstance();
		Calendar bCalendar = (Calendar) aCalendar.clone();
		Calendar cCalendar = (Calendar) aCalendar.clone();

		bCalendar.set(Calendar.YEAR, oldTime.get(Calendar.YEAR));
		bCalendar.set(Calendar.MONTH, oldTime.get(Calendar.MONTH));
		bCalendar.set(Calendar.DAY_OF_MONTH, oldTime.get(Calendar.DAY_OF_MONTH));
		bCalendar.set(Calendar.HOUR_OF_DAY, 0);
		bCalendar.set(Calendar.MINUTE, 0);
		bCalendar.set(Calendar.SECOND, 0);

		cCalendar.set(Calendar.YEAR, newTime.get(Calendar.YEAR));
		cCalendar.set(Calendar.MONTH, newTime.get(Calendar.MONTH));
		cCalendar.set(Calendar.DAY_OF_MONTH, newTime.get(Calendar.DAY_OF_MONTH));
		cCalendar.set(Calendar.HOUR_OF_DAY, 0);
		cCalendar.set(Calendar.MINUTE, 0);
		cCalendar.set(Calendar.SECOND, 0);

		// 这里一定要用cCalendar.getTimeInMillis（）后去long型数据  相减  
		betweenDays = (int) Math.round((cCalendar.getTimeInMillis() - bCalendar.getTimeInMillis()) / (1000.0 * 3600 * 24));

		// The millisecond gap divided by 86,400,000 and rounded, so a daylight-saving hour does not
		// change the count. Old 2024-03-01 23:59 and new
		// 2024-03-03 00:01 give 2, and a newTime earlier than oldTime gives a negative count.
		return betweenDays;
	}

	/** 时间差返回天数 */
	public static long timeCalculate(String oldtime) {
		long minute = 0;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Formatting and reparsing now drops its milliseconds to match the second-level
			// precision of oldtime.
			String nowTime = sdf.format(System.currentTimeMillis());
			Date one = sdf.parse(nowTime);
			Date two = sdf.parse(oldtime);
			
			// Difference in seconds; days truncates it, so 2 days 23 hours ago gives 2, and a
			// future oldtime gives zero or a negative value. A parse failure returns 0.
			long difference = (one.getTime() - two.getTime()) / 1000;
			// 计算差几天
			final long days = difference / (24 * 60 * 60);
			// 计算差几小时
			final long hours = (difference - (days * 24 * 60 * 60)) / (60 * 60);
			// 计算差几分钟
			minute = ((difference - (days * 24 * 60 * 60) - (hours * 60 * 60))) / 60;
			
			return days;
		} catch (ParseException e) {
			e.printStackTrace();
			return 0L;
		}

	}

	/** 概    述：日期格式转换 */
	public static String timedate(String tempDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// tempDate must be a decimal millisecond string; otherwise Long.valueOf throws
		// NumberFormatException, which is not caught.
		long lcc_time = Long.valueOf(tempDate);
		java.util.Date date = new Date(lcc_time);
		String time = sdf.format(date);

		return time;
	}

	/**
	 * 函数名: getTimeFormat()
	 * 函数功能描述：获取时间格式
	 * @param tempDate 传入时间戳
	 * @return 类型：String，说明：返回 yyyy-MM-dd HH:mm:ss
	 */
	public static String getTimeFormat(String tempDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lcc_time = Long.valueOf(tempDate);
		// format(Object) takes the boxed long as a Number and treats it as epoch milliseconds.
		return sdf.format(lcc_time);
	}

	 /**
	  * 函数名：getTimeFormatText()
	  * 概    述：时间戳转为“多久之前”的描述
	  * @param tempDate 时间戳
	  */
	public static String getTimeFormatText(String tempDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lcc_time = Long.valueOf(tempDate);
		// Formatting then parsing drops the milliseconds before the age is measured.
		String time = sdf.format(lcc_time);
		Date date = null;
		try {
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (date == null)
			return null;
		// Each threshold is strictly greater than. 3 days 2 hours gives "3天前", more than 7 whole
		// days returns the full date text, exactly 24 hours falls to the hours branch as 24, and
		// future timestamps give a negative diff and so "刚刚".
		long diff = new Date().getTime() - date.getTime();
		long r = 0;
		if (diff > day) {
			r = (diff / day);
			if (r > 7) return time;
			return r + "天前";
		}
		if (diff > hour) {
			r = (diff / hour);
			return r + "个小时前";
		}
		if (diff > minute) {
			r = (diff / minute);
			return r + "分钟前";
		}
		return "刚刚";


	}

	/**
	 * 函数名：initLongRentCalendar()
	 * 概    述：分钟向上取整到下一个15分钟 传入参数为日历类型
	 * @param cal
	 * @return calendar
	 */
	public static Calendar initLongRentCalendar(Calendar cal) {
		// Works on a clone. A time already on a quarter also moves up, so 10:00 becomes 10:15, and
		// 14:50 becomes 15:00. add() carries 23:50 into the next day. Seconds and milliseconds are
		// left as they were.
		Calendar calendar = (Calendar) cal.clone();
		int minute = calendar.get(Calendar.MINUTE);
		if (minute >= 0 && minute < 15) {
			calendar.set(Calendar.MINUTE, 15);
		} else if (minute >= 15 && minute < 30) {
			calendar.set(Calendar.MINUTE, 30);
		} else if (minute >= 30 && minute < 45) {
			calendar.set(Calendar.MINUTE, 45);
		} else {
			calendar.set(Calendar.MINUTE, 0);
			calendar.add(Calendar.HOUR_OF_DAY, 1);
		}

		return calendar;
	}

	/**
	 * 函数名：getDateAfter()
	 * 概  述：获取若干天之后的日期
	 * @param origDate
	 * @param recoverySignNum(天)
	 * @return Calendar
	 */
	public static Calendar getDateAfter(Calendar origDate, int recoverySignNum) {
		Calendar newDate = (Calendar) origDate.clone();
		// add() normalizes across month and year ends; a negative count moves back in time.
		newDate.add(Calendar.DATE, recoverySignNum);
		return newDate;
	}

	/**
	 * 函数名：printCalendar()
	 * Summary：格式化时间
	 *
	 * @param cal
	 */
	public static String printCalendar(Calendar cal) {
		// Date only, with slashes; printFullCalendar adds the time in the same style.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		return sdf.format(cal.getTime());
	}

	/**
	 * 函数名：printFullCalendar()
	 * Summary:格式化时间
	 *
	 * @param cal
	 */
	public static String printFullCalendar(Calendar cal) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return sdf.format(cal.getTime());
	}

	 /**
	  * 函数名：printCalendar()
	  * Summary：格式化时间.
	  * 概述：    日期转字符串
	  * @param date
	  */
	public static String printCalendar(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		return sdf.format(date);
	}

	/**
	  * Summary：格式化时间
	  *　概述：　时间转设定格式
	  *　@param calendar 日期
	  *　@return		字符串-转换的日期
	  */
	public static String calendarToStrFormat(Calendar calendar) {
		// Same pattern as dateToStrFormat, taking a Calendar.
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_ALL_FORMAT);
		return sdf.format(calendar.getTime());
	}

	/**
	  * 函数名：calendarToDateFormat()
	  * Summary：将时间转换成日历对象
	  *　概述：　将时间转为日历对象:
	  *　@param date 日期
	  *　@return     日历           */
	public static Calendar calendarToDateFormat(Date date) {
		// A new Calendar in the default time zone and locale, set to the given instant.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	 /**
	  * 函数名：dateToStrFormat()
	  * Summary：格式化时间
	  * 概述：    时间转日期
	  * @param date 日期
	  * @return 类型：String，说明：返回转换后的时间
	  */
	public static String dateToStrFormat(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_ALL_FORMAT);
		return sdf.format(date);
	}

	/**
	 * 函数名：strToCalendarFormat()
	 * Summary概述：字符串转日历
	 * @param strDate 字符串-传入的日期 yyyy-MM-dd HH:mm:ss
	 */
	public static Calendar strToCalendarFormat(String strDate) {

		// If parsing fails, an IllegalArgumentException naming the input is thrown.
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_ALL_FORMAT);
		Date dateTmp = null;
		try {
			dateTmp = sdf.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("Unparseable date: " + strDate, e);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dateTmp);
		return calendar;
	}

	/**
	 * Summary：日期转格式
	 * 概述：    字符串转"yyyy/MM/dd HH:mm"
	 * @param strDate 传入日期
	 * @reture 类型：String,说明：返回格式化后的日期
	 */
	public static String strToDateFormat1(String strDate) {
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_ALL_FORMAT);

		// Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
		// over. A rejected string throws IllegalArgumentException.
		sdf.setLenient(false);
		Date date = null;
		try {
			date = sdf.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("Unparseable date: " + strDate, e);
		}
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		String dataString = sdf1.format(date);

		return dataString;
	}

	/**
	 * Summary：日期转格式
	 * 概述：时间字符串转换格式
	 * @param strDate yyyy-MM-dd HH:mm:ss 形式的时间
	 * 返回类型：String，说明：返回"MM月dd日 HH:mm"形式
	 */
	public static String strToDateFormat(String strDate) {
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_ALL_FORMAT);
		sdf.setLenient(false);
		Date date = null;
		try {
			date = sdf.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("Unparseable date: " + strDate, e);
		}
		// Example: "2024-03-05 09:07:00" gives "03月05日 09:07"; seconds and year are dropped.
		SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日 HH:mm");
		String dateString = sdf1.format(date);
		return dateString;
	}

	/** 概述：将时间转为字符串形式  格式：yyyy-MM-dd HH:mm */
	public static String getCalendarToDateStr_CH(Calendar cal) {
		Date date = cal.getTime();
		// Gives minute precision, for example "2024-03-05 09:07".
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_NOS_FORMAT);
		return sdf.format(date);
	}

	/**
	 * Summary：日期转格式
	 * @param cal 日期对象
	 */
	public static String getCalendarToStr(Calendar cal) {
		Date date = cal.getTime();
		// Same result as getCalendarToDateStr.
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_FORMAT);
		return sdf.format(date);
	}

	/**
	 * 函数名：getCalendarToDateStr()
	 * 概述：　日期转换为str　:yyyy-MM-dd
	  *　@param　　cal 　日期
	  *　@return 类型：String,描述：返回转为str的类型yyyy-MM-dd
	  */
	public static String getCalendarToDateStr(Calendar cal) {
		Date date = cal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_FORMAT);
		return sdf.format(date);
	}

	/** Summary：  日期转格式 ： HH:mm */
	public static String getCalendarToDateTime(Calendar cal) {
		Date date = cal.getTime();
		// Time of day only, in 24-hour form.
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_TIME_FORMAT);
		return sdf.format(date);
	}

	/** 日历转str格式:yyyy-M-d */
	public static String checkCalendarToStr(Calendar cal) {
		int y = cal.get(Calendar.YEAR);
		// MONTH is zero-based, hence the +1. No zero padding is applied, so March 5 gives
		// "2024-3-5", which the numeric string comparisons above can parse.
		int m = cal.get(Calendar.MONTH) + 1;
		int d = cal.get(Calendar.DAY_OF_MONTH);
		return y + "-" + m + "-" + d;
	}

	/** 概述：　含时间的时间格式转换  yyyy-MM-dd HH:mm:ss */
	public static String getCalendarToDateAll(Calendar cal) {
		// A null calendar gives an empty string rather than an exception.
		if (null == cal) return "";
		Date date = cal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_ALL_FORMAT);
		return sdf.format(date);
	}

	/**
	 * 函数名：printFullTimeInMillis()
	 * 概况：格式化时间
	   * 返回值说明：类型：String，说明：返回--天---小时---分秒
	   */
	public static String printFullTimeInMillis(long timeInMillis) {
		// 一天毫秒数ms
		final long daysMs = 24 * 3600 * 1000;
		// 一小时ms
		final long hoursMs = 3600 * 1000;
		// 计算有多少天
		final long days1 = timeInMillis / daysMs;
		// 剩余时间
		final long hours1 = timeInMillis % daysMs;
		// 计算有多少小时
		final long hours = hours1 / hoursMs;
		// 剩余时间
		final long mins1 = hours1 % hoursMs;
		// 计算有多少分钟
		final long mins = mins1 / (60 * 1000);
		// 剩余时间
		final long seconds1 = mins1 % (60 * 1000);
		// 计算有多少秒
		final long seconds = seconds1 / 1000;

		// Example: 90,061,000 ms gives 1 day with a remainder of 3,661,000 ms, which is 1 hour, so
		// "1天1小时". Only the two largest units are shown, so under a day gives hours and minutes,
		// and under an hour gives minutes and seconds.
		if (days1 > 0) {
			return days1 + "天" + hours + "小时";
		} else if (hours > 0) {
			return hours + "小时" + mins + "分";
		} else {
			return mins + "分" + seconds + "秒";
		}
	}

	/** 函数名:  年 */
	public static boolean isThisYear(long mTimeMillis) {

		// Compares the four-digit year of the timestamp with the current year in the default time
		// zone.
		return isThisYearTime(mTimeMillis, "yyyy");
	}

	/***
	 * 跟当前月份一样则返回true；
	 * @param mTimeMillis
	 * @return
	 */
	public static boolean isThisMonth(long mTimeMillis) {

		// "yyyy-MM" includes the year, so the same month of last year does not match.
		return isThisTime(mTimeMillis, "yyyy-MM");
	}

	 /**
	  * 概述:函数参数：参数名：mTimeMillis，类型：long，参数描述：时间戳
	  * 格式化时间
	  * @param mTimeMillis 传入时间
	  * @param partern 格式
	  */
	public static boolean isThisYearTime(long mTimeMillis, String partern) {
		// True when both instants render identically under the pattern; "yyyy-MM-dd", for example,
		// tests for the same day.
		Date mDate = new Date(mTimeMillis);
		SimpleDateFormat sdf = new SimpleDateFormat(partern);
		if (sdf.format(mDate).equals(sdf.format(new Date()))) {
			return true;
		}
		return false;
	}

	 /**
	  * 函数名：isThisTime()
	  * 概述：函数参数：参数名：mTimeMillis,类型：long，参数描述：时间戳
	  * 效果：格式化时间
	  * @param mTimeMillis 传入时间
	  * @param partern 格式
	  */
	public static boolean isThisTime(long mTimeMillis, String partern) {
		Date mDate = new Date(mTimeMillis);
		// Same logic as isThisYearTime.
		SimpleDateFormat sdf = new SimpleDateFormat(partern);
		if (sdf.format(mDate).equals(sdf.format(new Date()))) {
			return true;
		}
		return false;
	}

	/**  时间戳格式化为 "MM-dd HH"，为0时返回空串 */
	public static String formatDateTime(long l) {
		String time = "";

		// 0 is treated as no time and gives an empty string; any other value goes through the
		// shared mDateFormat.
		if (0 == l) {
			return time;
		}

		time = mDateFormat.format(new Date(l));
		return time;
	}

	/**
	 * Summary: 设置最后更新时间
	      * @return 类型：String;描述：时间
	      */
	public static String setLastUpdateTime() {
		// The current time as "MM-dd HH".
		String text = formatDateTime(System.currentTimeMillis());
		return text;
	}

	/**
	 * 时间戳转为 yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String getCalendarToDateAll(long time) {
		Date date = new Date();
		date.setTime(time);
		// Millisecond timestamp to full date-time text in the default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_ALL_FORMAT);
		return sdf.format(date);
	}

	/**
	 * 获取指定日期若干天后的日(dd)
	 * @param cal  日历对象
	 * @param interval 间隔天数
	 * @return
	 */
	public static String getOldDate(Calendar cal, int interval) {

		Date dateTmp = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd");

		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTime(cal.getTime());
		// Lenient rollover handles month ends, so January 30 plus 5 becomes February 4 and the
		// result is "04". The format-parse-format round trip returns the same two-digit day.
		mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + interval);

		try {
			dateTmp = sdf.parse(sdf.format(mCalendar.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return (sdf.format(dateTmp));

	}

	/**
	 * 获取当前日期若干天后的日(dd)
	 * @param interval 间隔天数
	 * @return
	 */
	public static String getOldDate(int interval) {

		Date dateTmp = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd");
		Date date = new Date();

		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTime(date);
		// Same computation as the Calendar overload, starting from the current date.
		mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + interval);
		try {
			dateTmp = sdf.parse(sdf.format(mCalendar.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return (sdf.format(dateTmp));

	}

	 /**
	  * Summary: 获取若干天之后的时间 yyyy-MM-dd HH:mm:ss
	  * @param time 日历对象
	  * @param str  间隔天数
	  */
	public static String getAfterTime(Calendar time, int str) {
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_ALL_FORMAT);
		Calendar c = Calendar.getInstance(); //获得日历对象
		c.setTime(time.getTime());
		// Moves the date by str days through lenient rollover. The format-parse round trip drops
		// only the milliseconds, so the time of day is kept.
		c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + str);
		Date d = null;
		try {
			String format = sdf.format(c.getTime());
			d = sdf.parse(format);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return sdf.format(d);
	}

	 /**
	  * Summary: 代入时间和获取 “距离当前时间已经过去了多少毫秒”
	  * 概述:　返回值类型：long，未来时间返回0
	  * @param checkInTime 格式化后的时间
	  * @return
	  */
	public static long getCalendarFromNowInterval(String checkInTime) {
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_ALL_FORMAT);
		String date = checkInTime;
		Date d = null;
		try {
			d = sdf.parse(date);
			//减去当前时间
			return (System.currentTimeMillis() - d.getTime()) > 0 ? (System.currentTimeMillis() - d.getTime()) : 0L;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0L;
	}

	 /**
	  * 概述:　把时间字符串转化为日历类型
	  * @param date yyyy-MM-dd HH:mm:ss
	  * @return 类型:Calendar
	  */
	public static Calendar getCalendarFromStr(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(CALENDAR_ALL_FORMAT);
		Date d = null;
		try {
			// Returns null when parsing fails, so callers must check before using the result.
			d = sdf.parse(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(d);
			return cal;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
}
