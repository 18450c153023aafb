/*
 * Holds int ids 2132082688 through 2132082690 for three XML resources, as compile-time constants.
 */
package com.obmevia.yoga;

public final class R$xml {
	private R$xml() {
		super();
	}

	public static final int app_update_file = 2132082688;
	public static final int ps_file_paths = 2132082689;
	public static final int web_files_public = 2132082690;
}
