/*
 * Checks the fixed status, code and message each response subclass hands to BadResponse. A bad
 * action puts the action name into the message and leaves the developer message empty. Forbidden
 * uses the given text as the developer message.
 */
package com.syveto.datautilsapi.web;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResponsesTest {

	@Test
	public void badActionResponseNamesTheAction() {
		final BadResponse r = new BadActionResponse( "export", "/orders/export");
		assertEquals( 1000, r.getStatus());
		assertEquals( 500, r.getCode());
		assertEquals( "Accion no soportada: export", r.getMessage());
		assertEquals( "", r.getDevMessage());
		assertEquals( "/orders/export", r.getSelflink());
	}

	@Test
	public void forbiddenResponseHasItsFixedValues() {
		final BadResponse r = new ForbiddenResponse( "no role", "/admin");
		assertEquals( 1001, r.getStatus());
		assertEquals( 403, r.getCode());
		assertEquals( "Acceso restringido al recurso", r.getMessage());
		assertEquals( "no role", r.getDevMessage());
		assertEquals( "/admin", r.getSelflink());
	}
}
