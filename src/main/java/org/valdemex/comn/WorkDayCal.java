/*
 * Provides date helpers that name a weekday in Chinese, number it 0 for Sunday through 6 for
 * Saturday, and count forward by weekdays only. getWorkDate relies on getIntWeek to skip weekends,
 * while add shifts a Date by plain calendar days.
 */
package org.valdemex.comn;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WorkDayCal{
	/**
	 * 返回中文星期
	 * @param date
	 * @return
	 */
	public String getChineseWeek(Calendar date) {
		final String[] dayNames = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
				"星期六" };
		int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus one.
		return dayNames[dayOfWeek - 1];
	}

	/**
	 * 返回整数型星期
	 * @param date
	 * @return
	 */
	public Integer getIntWeek(Calendar date) {
		final Integer[] dayNames = { 0, 1, 2, 3, 4, 5, 6 };
		int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
		return dayNames[dayOfWeek - 1];
    }

    /**
     * 根据d1以及指定的天数x，计算该x天的工作日
     *
     * @param d1
     * @param x
     * @return
     */
    public Calendar getWorkDate(Calendar d1, Integer x) {
		Calendar result = (Calendar) d1.clone();
		for (int i = 0; i < x; i++) {
			result.add(Calendar.DATE, 1);
			// A weekend day undoes the loop increment so it is not counted. For example, from a
			// Friday with x = 1, Saturday and Sunday are skipped and Monday is returned. With x =
			// 0 the copy of d1 is returned as is.
			if ((getIntWeek(result) == 0) || (getIntWeek(result) == 6)) {
				i--;
			}
		}

		return result;
    }

    /**
     * 按指定天数，取得日期
     *
     * @param d
     * @param amount
     * @return
     */
    public Date add(Date d, int amount) {
	    Calendar c = Calendar.getInstance();
	    c.setTime(d);
	    c.add(Calendar.DATE, amount);
	    return c.getTime();
    }

    public static void main(String[] args) {
		try {
			WorkDayCal workDayCal = new WorkDayCal();

			Calendar d1 = Calendar.getInstance();
			d1.setTime(new Date());
			Calendar d2 = workDayCal.getWorkDate(d1, 8);

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			System.out.println(sdf.format(d2.getTime()));
		}catch(Exception e){
		}
    }
}
