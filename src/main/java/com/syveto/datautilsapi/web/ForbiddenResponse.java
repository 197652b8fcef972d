/*
 * Builds a forbidden reply on BadResponse, fixing 1001, the 403 constant and a restricted-access
 * message.
 */
package com.syveto.datautilsapi.web;

/**
 * Forbidden response
 *
 */
public class ForbiddenResponse extends BadResponse {

	/**
	 * Only the developer message and self link vary between calls.
	 */
	public ForbiddenResponse(final String devMessage, final String selflink) {
		super( 1001, GenericResponse.STATUS_FORBIDDEN, "Acceso restringido al recurso", devMessage, selflink);
	}
}
