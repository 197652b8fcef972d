/*
 * Formats one date with WebBindUtil and expects day before month, zero padding (day 1 gives 01)
 * and 24-hour time, so 23:05 rather than 11:05.
 */
package com.syveto.datautilsapi.web;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class WebBindUtilTest {

	@Test
	public void formatsDayBeforeMonthAndTheTwentyFourHourClock() {
		final Date d = new GregorianCalendar( 2026, Calendar.DECEMBER, 1, 23, 5).getTime();
		assertEquals( "01/12/2026", WebBindUtil.getDateBind( d));
		assertEquals( "23:05", WebBindUtil.getTimeBind( d));
		assertEquals( "01/12/2026 23:05", WebBindUtil.getDateTimeBind( d));
	}
}
