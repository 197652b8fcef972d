/*
 * Captures what LoggerUtils.printLog sends to the logger named after a class, through a handler
 * attached only for that call, and checks the formatted text. Traces built by frames have known
 * class, method and line values, so the expected text can be exact. The text starts with the
 * exception, then the message, then frames of the caller's trace and of the exception. A prefix
 * names the jar or war the class was loaded from.
 */
package com.syveto.datautilsapi.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.syveto.datautilsapi.version.version;

public class LoggerUtilsTest {

	@Rule
	public final TemporaryFolder tmp = new TemporaryFolder();

	private final Exception e = new Exception( "boom");
	{
		// The exception's trace is replaced so its frames read E.e1 to E.e4, with line numbers
		// counting from 0.
		e.setStackTrace( frames( "E", "e1", "e2", "e3", "e4"));
	}

	/** The thread's trace as Thread.currentThread().getStackTrace() gives it, its own frame first. */
	private final StackTraceElement[] current = frames( "C", "getStackTrace", "c1", "c2", "c3", "c4");

	/**
	 * Builds one frame per method name, all in one class and file, with the loop index as the line
	 * number; for example, index 2 of "C" gives C.c2(C.java:2).
	 */
	private static StackTraceElement[] frames( final String clase, final String... methods) {
		final StackTraceElement[] frames = new StackTraceElement[methods.length];
		for ( int i = 0; i < methods.length; i++) {
			frames[i] = new StackTraceElement( clase, methods[i], clase + ".java", i);
		}
		return frames;
	}

	/** Runs the call and gives the formatted text of what it logged to the logger of clase, at level. */
	private static String logged( final Class<?> clase, final Level level, final Runnable call) {
		final List<LogRecord> records = new ArrayList<>();
		final Handler handler = new Handler() {
			@Override public void publish( final LogRecord r) { records.add( r); }
			@Override public void flush() { /**/ }
			@Override public void close() { /**/ }
		};
		final Logger logger = Logger.getLogger( clase.getName());
		logger.addHandler( handler);
		// The handler is removed in finally, so a failing call does not leave it attached to the
		// shared named logger for later tests.
		try {
			call.run();
		} finally {
			logger.removeHandler( handler);
		}
		// Exactly one record at the expected level is required before any text is checked.
		assertEquals( 1, records.size());
		assertEquals( level, records.get( 0).getLevel());
		// formatMessage returns only the message text, without the date and level header that
		// format would add.
		return new SimpleFormatter().formatMessage( records.get( 0));
	}

	private static String afterProjectName( final String text) {
		// Drops everything up to and including the first "] - ", four characters, so the bracketed
		// project name is cut off.
		return text.substring( text.indexOf( "] - ") + 4);
	}

	@Test
	public void logsTheMessageAndThreeFramesOfEachTrace() {
		final String text = logged( LoggerUtilsTest.class, Level.WARNING,
			() -> LoggerUtils.printLog( LoggerUtilsTest.class, Level.WARNING, e, "msg", current));
		// The caller's first frame, getStackTrace itself, is skipped, so c1 to c3 follow, then e1
		// to e3, each line ending in a newline and tab.
		assertEquals( "java.lang.Exception: boom\n\tmsg\n\tC.c1(C.java:1)\n\tC.c2(C.java:2)\n\tC.c3(C.java:3)\n\t"
			+ "E.e1(E.java:0)\n\tE.e2(E.java:1)\n\tE.e3(E.java:2)\n\t", afterProjectName( text));
	}

	@Test
	public void leavesOutAnEmptyMessageAndKeepsNumTracesFrames() {
		// Null and empty messages both leave out the message line, and the argument 1 keeps a
		// single frame of each trace.
		for ( final String msg : new String[] { null, "" }) {
			final String text = logged( LoggerUtilsTest.class, Level.SEVERE,
				() -> LoggerUtils.printLog( LoggerUtilsTest.class, Level.SEVERE, e, msg, 1, current));
			assertEquals( "java.lang.Exception: boom\n\tC.c1(C.java:1)\n\tE.e1(E.java:0)\n\t", afterProjectName( text));
		}
	}

	@Test
	public void namesTheProjectAfterItsJarOrWar() throws Exception {
		// Assert is loaded from the JUnit jar, so the prefix is that jar's file name with its
		// extension.
		assertTrue( logged( Assert.class, Level.INFO,
			() -> LoggerUtils.printLog( Assert.class, Level.INFO, e, "", current)).startsWith( " [junit-4.13.2.jar] - "));

		// Builds a war-shaped folder, shop.war/WEB-INF/classes, and copies the compiled version
		// class into the matching package path.
		final File classes = tmp.newFolder( "shop.war", "WEB-INF", "classes");
		final File copy = new File( classes, "com/syveto/datautilsapi/version/version.class");
		copy.getParentFile().mkdirs();
		try ( InputStream in = version.class.getResourceAsStream( "version.class")) {
			Files.copy( in, copy.toPath());
		}
		// With a null parent, the loader finds version only in that folder, so the class's
		// location lies inside shop.war and the prefix drops the .war extension.
		try ( URLClassLoader loader = new URLClassLoader( new URL[] { classes.toURI().toURL() }, null)) {
			final Class<?> inWar = loader.loadClass( version.class.getName());
			assertTrue( logged( inWar, Level.INFO,
				() -> LoggerUtils.printLog( inWar, Level.INFO, e, "", current)).startsWith( " [shop] - "));
		}
	}
}
