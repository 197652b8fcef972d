package com.syveto.datautilsapi.web;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formateo de fechas y horas para la capa web.
 *
 */
public class WebBindUtil {

	/**
	 * Formatea la fecha como dd/MM/yyyy.
	 * @param d
	 * @return
	 */
	public static String getDateBind( final Date d) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
		// default time zone and locale apply.
		final DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		// Leniency only affects parsing, so the formatted output is the same either way.
		df.setLenient(false); // Modo estricto
		return df.format(d);
	}
	
	/**
	 * Formatea la hora como HH:mm.
	 * @param d
	 * @return
	 */
	public static String getTimeBind( final Date d) {
		// HH is the 24-hour clock, 00 to 23.
		final DateFormat df = new SimpleDateFormat("HH:mm");
		df.setLenient(false); // Modo estricto
		return df.format(d);
	}
	
	/**
	 * Formatea la fecha y hora como dd/MM/yyyy HH:mm.
	 * @param d
	 * @return
	 */
	public static String getDateTimeBind( final Date d) {
		final DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		df.setLenient(false); // Modo estricto
		return df.format(d);
	}
}
