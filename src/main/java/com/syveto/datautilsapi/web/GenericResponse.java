package com.syveto.datautilsapi.web;

/**
 * Interfaz generica, de los tipos de respuestas
 * posibles.
 *
 */
public interface GenericResponse {

	/** OK. */
    int STATUS_OK = 200;               // ok
    
    /** expresa el estatus creado. */
    int STATUS_CREATED = 201;          // created
    /** Estatus que define un BAD response. */
    int STATUS_BAD_RESPONSE = 400;     // bad_request
    /** Estatus que define un http forbidden. */
    int STATUS_FORBIDDEN = 403;        // forbidden
    /** Estatus que define un Not Found. */
    int STATUS_NOT_FOUND = 404;        // not_found
    /** Estatus que define un error del servidor. */
    int STATUS_SERVER_ERROR = 500;     // server_error
}
