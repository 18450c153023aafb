/*
 * Holds the int ids of 28 mipmap images, 2131689472 through 2131689499 with no gaps, for code that
 * sets icons or backgrounds. As static final ints, they are copied into each caller when it
 * compiles, and the private constructor keeps the class from being created.
 */
package com.obmevia.yoga;

public final class R$mipmap {
	private R$mipmap() {
		super();
	}

	/**
	 * card_free_bg, card_free_bg1 and card_free_bg2 are three distinct images, 2131689472 to
	 * 2131689474; the digit is part of the name.
	 */
	public static final int card_free_bg = 2131689472;
	public static final int card_free_bg1 = 2131689473;
	public static final int card_free_bg2 = 2131689474;
	public static final int check_circle_48dp = 2131689475;
	public static final int copy_ico = 2131689476;
	public static final int date_arrow_left_n = 2131689477;
	public static final int date_arrow_left_s = 2131689478;
	public static final int date_arrow_right_n = 2131689479;
	public static final int date_arrow_right_s = 2131689480;
	public static final int feed_activity_bg = 2131689481;
	public static final int feed_enter_bg = 2131689482;
	/**
	 * ic_launcher and ic_launcher_round are separate values, 2131689483 and 2131689484.
	 */
	public static final int ic_launcher = 2131689483;
	public static final int ic_launcher_round = 2131689484;
	public static final int income_empty_ico = 2131689485;
	public static final int nbi_ico = 2131689486;
	public static final int new_ico = 2131689487;
	public static final int online_bg = 2131689488;
	public static final int online_ico = 2131689489;
	public static final int report_ico = 2131689490;
	public static final int sale_ico = 2131689491;
	public static final int service_email_ico = 2131689492;
	public static final int service_wecht_ico = 2131689493;
	public static final int share_ico1 = 2131689494;
	public static final int share_ico2 = 2131689495;
	public static final int share_ico3 = 2131689496;
	public static final int try_see_ico = 2131689497;
	public static final int union_pass_bg1 = 2131689498;
	public static final int union_pass_text = 2131689499;
}
