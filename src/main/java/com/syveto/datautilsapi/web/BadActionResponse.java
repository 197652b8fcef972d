package com.syveto.datautilsapi.web;

/**
 * Bad request
 *
 */
public class BadActionResponse extends BadResponse {

	/**
	 * Agrega una respuesta de tipo Bad Action, basada en un nombre
	 * @param actionName
	 * @param selflink
	 */
	public BadActionResponse( final String actionName, final String selflink) {
		// 1000 is passed as status and the 500 constant as code, with an empty devMessage.
		this( 1000, GenericResponse.STATUS_SERVER_ERROR, "Accion no soportada: " + actionName, "", selflink);
	}

	public BadActionResponse(final int status, final int code, final String message, final String devMessage, final String selflink) {
		super( status, code, message, devMessage, selflink);
	}
}
