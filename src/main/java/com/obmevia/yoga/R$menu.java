/*
 * Holds int ids for two menu resources, 2131623936 and 2131623937.
 */
package com.obmevia.yoga;

public final class R$menu {
	private R$menu() {
		super();
	}

	public static final int bottom_nav_menu = 2131623936;
	public static final int ucrop_menu_activity = 2131623937;
}
