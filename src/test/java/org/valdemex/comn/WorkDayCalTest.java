/*
 * Checks WorkDayCal's weekday names and numbers, its stepping over weekends by working days, and
 * its plain addition of calendar days.
 */
package org.valdemex.comn;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

public class WorkDayCalTest {
	private final WorkDayCal workDayCal = new WorkDayCal();
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

	@Test
	public void weekOfAKnownDate() throws Exception {
		Calendar wednesday = calendar("2026-12-16");
		assertEquals("星期三", workDayCal.getChineseWeek(wednesday));
		assertEquals(Integer.valueOf(3), workDayCal.getIntWeek(wednesday));
		assertEquals("星期日", workDayCal.getChineseWeek(calendar("2026-12-20")));
	}

	@Test
	public void workDateSkipsTheWeekend() throws Exception {
		Calendar friday = calendar("2026-12-18");
		// One working day after a Friday is the following Monday, and the calendar the caller
		// passed in must stay unchanged.
		assertEquals("2026-12-21", format.format(workDayCal.getWorkDate(friday, 1).getTime()));
		assertEquals("the caller's start stays", "2026-12-18", format.format(friday.getTime()));
		// Eight working days from a Wednesday skip two weekends and land on a Monday twelve
		// calendar days later.
		assertEquals("2026-12-28", format.format(workDayCal.getWorkDate(calendar("2026-12-16"), 8).getTime()));
	}

	@Test
	public void addAcrossAMonthEnd() throws Exception {
		// add counts calendar days and rolls over both the month and the year.
		assertEquals("2027-01-02", format.format(workDayCal.add(format.parse("2026-12-30"), 3)));
	}

	private Calendar calendar(String date) throws Exception {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(date));
		return calendar;
	}
}
