/*
 * Holds int ids 2131820544 through 2131820546 for three raw resources, as compile-time constants.
 */
package com.obmevia.yoga;

public final class R$raw {
	private R$raw() {
		super();
	}

	public static final int keep = 2131820544;
	public static final int ps_click_music = 2131820545;
	public static final int zxing_beep = 2131820546;
}
