/*
 * Holds the id 2131755008 of the only plurals resource, mtrl_badge_content_description.
 */
package com.obmevia.yoga;

public final class R$plurals {
	private R$plurals() {
		super();
	}

	public static final int mtrl_badge_content_description = 2131755008;
}
