/*
 * Holds the log tag used by the arm score methods' angle logging.
 */
package com.valmedor.yogasdk.utilities

val label = "Score"
