/*
 * Checks DBUtils against an in-memory H2 database and plain values. close must shut only the
 * resources it is given, skip nulls and keep going when one close throws.
 * getQueryFromprepareStatement must replace each question mark with the next value in list order.
 */
package com.syveto.datautilsapi.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.Test;

public class DBUtilsTest {

	@Test
	public void closeClosesTheGivenResources() throws SQLException {
		// An unnamed jdbc:h2:mem: URL opens a private in-memory database, so no server or files
		// are needed.
		final Connection con = DriverManager.getConnection( "jdbc:h2:mem:");
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery( "SELECT 1");
		DBUtils.close( stmt, rs);
		assertTrue( rs.isClosed() && stmt.isClosed());
		// The connection was not passed to close, so it must stay open, and it is reused for the
		// second round.
		assertFalse( con.isClosed());

		stmt = con.createStatement();
		rs = stmt.executeQuery( "SELECT 1");
		DBUtils.close( stmt, rs, con);
		assertTrue( rs.isClosed() && stmt.isClosed() && con.isClosed());
	}

	@Test
	public void closeIgnoresNullsAndSwallowsEachError() throws SQLException {
		DBUtils.close( null, null, null);

		final Connection con = DriverManager.getConnection( "jdbc:h2:mem:");
		// Both proxies throw on close, yet the real connection after them still gets closed, so
		// each error must be swallowed on its own.
		DBUtils.close( failing( Statement.class), failing( ResultSet.class), con);
		assertTrue( con.isClosed());
		DBUtils.close( failing( Connection.class));
	}

	/** A resource whose every method, close included, throws an SQLException. */
	private static <T> T failing( final Class<T> type) {
		// The proxy implements the one interface, and its handler throws for every method call, so
		// close fails without needing a real driver.
		return type.cast( Proxy.newProxyInstance( type.getClassLoader(), new Class<?>[] { type }, ( proxy, method, args) -> {
			throw new SQLException( "close failed");
		}));
	}

	@Test
	public void getQueryFromprepareStatementWritesEachTypeInPlace() {
		final Timestamp ts = Timestamp.valueOf( "2026-12-16 23:05:00.0");
		final String sql = DBUtils.getQueryFromprepareStatement( "? ? ? ? ? ? ?", Arrays.<Object>asList(
			"a$1\\b", Date.valueOf( "2026-12-16"), Time.valueOf( "23:05:00"), ts, new java.util.Date( ts.getTime()), null, 42));
		// Strings, dates, times and timestamps are quoted, a java.util.Date prints like the
		// timestamp of the same instant, null and numbers print bare, and $ and backslash stay
		// literal.
		assertEquals( "'a$1\\b' '2026-12-16' '23:05:00' '2026-12-16 23:05:00.0' '2026-12-16 23:05:00.0' null 42", sql);
	}

	@Test
	public void getQueryFromprepareStatementMatchesValuesToMarksInOrder() {
		// Surplus values are dropped, a missing value leaves its mark in place, and a question
		// mark inside a filled-in string is not taken as a new mark.
		assertEquals( "a = 1 AND b = 2", DBUtils.getQueryFromprepareStatement( "a = ? AND b = ?", Arrays.<Object>asList( 1, 2, 3)));
		assertEquals( "a = 1 AND b = ?", DBUtils.getQueryFromprepareStatement( "a = ? AND b = ?", Arrays.<Object>asList( 1)));
		assertEquals( "a = 'why?' AND b = 2", DBUtils.getQueryFromprepareStatement( "a = ? AND b = ?", Arrays.<Object>asList( "why?", 2)));
	}
}
