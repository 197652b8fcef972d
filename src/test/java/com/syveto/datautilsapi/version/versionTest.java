/*
 * Checks that a new version object reports the API version 1.0.0.
 */
package com.syveto.datautilsapi.version;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class versionTest {

	@Test
	public void reportsTheApiVersion() {
		assertEquals( "1.0.0", new version().version());
	}
}
