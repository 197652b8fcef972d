package com.syveto.datautilsapi.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Util for printLog.
 *
 */
public class LoggerUtils {

	private static final int DEFAULT_TRACES = 3;

	/**
	 * Metodo que imprime un log con la informacion obtenida en el stack trace de la excepcion y en
	 * el stack trace del thread actual. Se imprime toda la informacion dependiendo del parametro
	 * numTraces, el default es 3 que se imprimen.<br>
	 * Si desea mostrar todos, pase Integer.MAX_VALUE, o agregue algun numero "X" de traces que quiera mostrar.
	 * @param clase
	 * @param level
	 * @param e
	 * @param msg
	 * @param numTraces 
	 * @param currentThread
	 */
	public static void printLog( final Class<?> clase, final Level level, final Exception e, final String msg, final int numTraces, final StackTraceElement[] currentThread) {
		
		// A null or empty msg selects the pattern without the message line. e must not be null in
		// either case.
		if ( msg != null && !msg.equals("") ) {
			// {0} to {3} are MessageFormat slots, filled from the array in this order.
			Logger.getLogger( clase.getName()).log(
				level, " [" + getProyectName(clase) + "] - {0}\n\t{1}\n\t{2}{3}", new Object[] {
					e.toString(), msg, getCurrentMethodName(currentThread, numTraces), getTraceMethods( e.getStackTrace(), numTraces)});
		}
		else {
			Logger.getLogger( clase.getName()).log(
				level, " [" + getProyectName(clase) + "] - {0}\n\t{1}{2}", new Object[] {
					e.toString(), getCurrentMethodName(currentThread, numTraces), getTraceMethods( e.getStackTrace(), numTraces)});
		}
	}
	
	/**
	 * Este metodo es para imprimir solo 3 traces.
	 * @param clase
	 * @param level
	 * @param e
	 * @param msg
	 * @param currentThread
	 */
	public static void printLog( final Class<?> clase, final Level level, final Exception e, final String msg, final StackTraceElement[] currentThread) {
		printLog( clase, level, e, msg, DEFAULT_TRACES, currentThread);
	}
	
	/**
	 * Este metodo obtiene los traces de la excepcion, basado en el parametro de 
	 * cantidad, que indica que tantos traces se van a desenrrollar.
	 * @param stackTrace
	 * @param cantidad
	 * @return
	 */
	private static String getTraceMethods( final StackTraceElement[] stackTrace, final int cantidad) {
		
		final StringBuilder sb = new StringBuilder();
		int count = 0;
		
		// Keeps at most cantidad frames from the top of the trace; zero or a negative value gives
		// an empty string.
		for ( final StackTraceElement s : stackTrace) {
			
			if ( count >= cantidad ) {
				break;
			}
			
			sb.append( s.toString()).append( "\n\t");
			count++;
		}
		
		return sb.toString();
	}
	
	/**
	 * Este metodo obtiene el metodo en donde se encuentra actualmente el thread.
	 * @param currentThread Current thread.
	 * @param cantidad Cantidad de los stack trace a mostrar.
	 * @return Inf. del trace actual.
	 */
	private static String getCurrentMethodName( final StackTraceElement[] currentThread, final int cantidad) {
		
		final StringBuilder sb = new StringBuilder();
		int count = 0;

		for ( final StackTraceElement s : currentThread) {

			// Skips frames named getStackTrace, so a trace taken with
			// Thread.currentThread().getStackTrace() starts at the caller. Only kept frames count
			// toward cantidad.
			if ( !s.getMethodName().equals( "getStackTrace") ) {
				
				if ( count >= cantidad ) {
					break;
				}
				
				sb.append( s.toString()).append( "\n\t");
				count++;
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Obtiene el nombre del proyecto a partir de la ruta
	 * del war o jar que contiene la clase.
	 * @param clase
	 * @return
	 */
	private static String getProyectName(final Class<?> clase) {
		
		// This is a '/'-separated URL path. For example, "/srv/app/foo.war/WEB-INF/classes/"
		// becomes "foo".
		String proyectName = clase.getProtectionDomain().getCodeSource().getLocation().getPath();

		if ( proyectName.indexOf( ".war") >= 0 ) {
			proyectName = proyectName.substring( 0, proyectName.indexOf( ".war"));
			
			if ( proyectName.indexOf( "/") >= 0 ) {
				proyectName = proyectName.substring(proyectName.lastIndexOf( "/") + 1, proyectName.length());
			}
		}
		
		// For a jar, only the part after the last file.separator is kept, extension included:
		// "/lib/x.jar" gives "x.jar" where the separator is '/'.
		if ( proyectName.indexOf( ".jar") >= 0 ) {
			if ( proyectName.indexOf( System.getProperty( "file.separator")) >= 0 ) {
				proyectName = proyectName.substring( proyectName.lastIndexOf( System.getProperty( "file.separator")) + 1, proyectName.length());
			}
		}
		
		return proyectName;
	}
}
