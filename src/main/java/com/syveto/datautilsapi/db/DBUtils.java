package com.syveto.datautilsapi.db;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The DBUtils class is responsible for close databases 
 * connections, statements, and result sets.
 *
 */
public final class DBUtils {
	
	/**
	 * This method closes a resultset.
	 * @param rs the resultset object to be closed.
	 */
	public static void close( final ResultSet rs) {
		// Any SQLException is swallowed, so cleanup in a finally block never throws. A null
		// argument does nothing.
		try {
			if ( rs != null ) {
				rs.close();
			}
		} catch ( final SQLException ignore ) { /**/ }
	}
	
	/**
	 * This method closes a connection.
	 * @param con the Connection object to be closed.
	 */
	public static void close( final Connection con) {
		try {
			if ( con != null) {
				con.close();
			}
		} catch ( final SQLException ignore ) { /**/ }
	}
	
	/**
	 * This method closes a statement object.
	 * @param stmt The statement object to be closed.
	 */
	public static void close( final Statement stmt) {
		try {
			if ( stmt != null) {
				stmt.close();
			}
		} catch ( final SQLException ignore ) { /**/ }
	}

	/**
	 * This method closes a resultset and a statement object.
	 * @param stmt The statement object to be closed.
	 * @param rs resultset to close
	 */
	public static void close( final Statement stmt, final ResultSet rs) {
		// The result set is closed before its statement. Each close swallows its own error, so the
		// second close still runs.
		close(rs);
		close(stmt);
	}

	/**
	 * This method closes a resultset, a statement object and a connection.
	 * @param stmt The statement object to be closed.
	 * @param rs resultset to close
	 * @param con connection to close
	 */
	public static void close( final Statement stmt, final ResultSet rs, final Connection con) {
		// Resources are closed from innermost to outermost, and a failure on one does not stop the
		// others.
		close(rs);
		close(stmt);
		close(con);
	}
	
	/**
	 * Builds a readable query by replacing each '?' of the prepared SQL
	 * with the matching value of the list.
	 * @param sql prepared SQL
	 * @param valuesList values for the parameters, in order
	 * @return the SQL with the values in place
	 */
	public static String getQueryFromprepareStatement( final String sql, final List<Object> valuesList) {
		
		// Each value replaces the next '?' after the text already filled, so a '?' inside an
		// inserted value is not taken for a mark; values must be in parameter order.
		// Extra values find no '?' and change nothing; if values run out, the remaining '?' marks
		// stay.
		final Matcher marks = Pattern.compile( "\\?").matcher( sql);
		final StringBuffer filled = new StringBuffer();
		for ( int i = 0; i < valuesList.size() && marks.find(); i++) {
			if ( valuesList.get(i) instanceof String) {
				// quoteReplacement stops appendReplacement from reading '$' or '\' in the value as
				// group references.
				final String temp = Matcher.quoteReplacement(valuesList.get(i).toString());
				marks.appendReplacement( filled, "'" + temp + "'");
			}
			else if ( valuesList.get(i) instanceof Date || valuesList.get(i) instanceof Time
				|| valuesList.get(i) instanceof Timestamp) {
				
				marks.appendReplacement( filled, ( valuesList.get(i) != null ? "'"
					+ valuesList.get(i).toString() + "'" : "null"));
			}
			else if ( valuesList.get(i) instanceof java.util.Date) {
				
				// This branch is tested after the java.sql types, which all extend java.util.Date;
				// moving it above them would send those values here instead.
				Timestamp objeto = null;
				
				if ( valuesList.get(i) != null) {
					final java.util.Date temp = (java.util.Date) valuesList.get(i);
					objeto = new Timestamp(temp.getTime());
				}
				
				marks.appendReplacement( filled, ( objeto != null ? "'" +  objeto.toString() + "'" : "null"));
			}
			else {
				// A null value of any type ends up here and is written as the bare word null.
				String temp = null;
				
				if ( valuesList.get(i) != null ) {
					temp = Matcher.quoteReplacement(valuesList.get(i).toString());
				}
				
				marks.appendReplacement( filled,  valuesList.get(i) != null ? temp : "null" );
			}
		}
		return marks.appendTail( filled).toString();
	}
}
