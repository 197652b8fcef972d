package com.syveto.datautilsapi.version;

public class version {
	
	/**
	 * Obtencion de la version de la api.
	 * @return Version.
	 */
	public String version() {
		// Hard-coded literal; every call returns the same value.
		return "1.0.0";
	}
}
