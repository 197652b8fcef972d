package com.syveto.datautilsapi.web;

/**
 * Respuesta de error, base de las respuestas
 * de tipo Bad Action y Forbidden.
 *
 */
public class BadResponse implements GenericResponse {

	private final int status;
	private final int code;
	private final String message;
	private final String devMessage;
	private final String selflink;

	/**
	 * Crea la respuesta con los valores tal como se reciben.
	 * @param status estatus de la respuesta
	 * @param code codigo de la respuesta
	 * @param message mensaje para el usuario
	 * @param devMessage mensaje para el desarrollador
	 * @param selflink liga al recurso solicitado
	 */
	public BadResponse( final int status, final int code, final String message, final String devMessage, final String selflink) {
		this.status = status;
		this.code = code;
		this.message = message;
		this.devMessage = devMessage;
		this.selflink = selflink;
	}

	/**
	 * @return estatus de la respuesta.
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return codigo de la respuesta.
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @return mensaje para el usuario.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return mensaje para el desarrollador.
	 */
	public String getDevMessage() {
		return devMessage;
	}

	/**
	 * @return liga al recurso solicitado.
	 */
	public String getSelflink() {
		return selflink;
	}
}
