/*
 * Shows the library's calls from a main method: it fills a prepared SQL's marks with values,
 * formats one date three ways, logs a caught parse error together with the current thread's trace,
 * prints two error responses through their shared base type, and prints the API version.
 */
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;

import com.syveto.datautilsapi.db.DBUtils;
import com.syveto.datautilsapi.log.LoggerUtils;
import com.syveto.datautilsapi.version.version;
import com.syveto.datautilsapi.web.BadActionResponse;
import com.syveto.datautilsapi.web.BadResponse;
import com.syveto.datautilsapi.web.ForbiddenResponse;
import com.syveto.datautilsapi.web.WebBindUtil;

/**
 * Uso de la api desde un servicio web, con el jar en el classpath.
 *
 */
public class Example {

	public static void main( final String[] args) {
		// GregorianCalendar counts months from zero, so the named constant gives December; the
		// calendar uses the default time zone.
		final Date date = new GregorianCalendar( 2026, Calendar.DECEMBER, 16, 23, 5).getTime();

		// The four values fill the four marks in list order, and the tests expect the null to
		// appear as the bare word null.
		final String sql = "SELECT * FROM orders WHERE client = ? AND total > ? AND created < ? AND note = ?";
		System.out.println( DBUtils.getQueryFromprepareStatement( sql,
			Arrays.<Object>asList( "O'Brien $1", new BigDecimal( "99.50"), date, null)));

		System.out.println( WebBindUtil.getDateBind( date) + " | " + WebBindUtil.getTimeBind( date) + " | " + WebBindUtil.getDateTimeBind( date));

		try {
			// A non-numeric string always makes the parse throw, so the catch block runs.
			Integer.parseInt( "abc");
		} catch ( final NumberFormatException e ) {
			// Passing the current thread's trace lets the log show frames of the call site as well
			// as of the exception; the tests expect three of each by default.
			LoggerUtils.printLog( Example.class, Level.WARNING, e, "Importe invalido", Thread.currentThread().getStackTrace());
		}

		print( new BadActionResponse( "export", "/api/orders/export"));
		print( new ForbiddenResponse( "role USER cannot read", "/api/admin"));
		System.out.println( "version " + new version().version());
	}

	/**
	 * Takes the base type, so both response subclasses print through the same getters.
	 */
	private static void print( final BadResponse r) {
		System.out.println( r.getStatus() + " " + r.getCode() + " " + r.getMessage() + " [" + r.getDevMessage() + "] " + r.getSelflink());
	}
}
