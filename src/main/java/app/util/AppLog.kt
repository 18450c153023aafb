/*
 * Holds one companion-level enabled flag, initially true, which each of the three level-named
 * functions checks before building an "AppUpdate."-prefixed tag.
 */
package app.util

class AppLog {
    companion object {
        private var isEnabled = true

        // Only the tag is built here; nothing is written out.
        fun logDebug(tag: String, msg: String) {
            if (isEnabled()) {
                val logTag = "AppUpdate.$tag"
            }
        }
        fun logInfo(tag: String, msg: String) {
            if (isEnabled()) {
                val logTag = "AppUpdate.$tag"
            }
        }
        fun logError(tag: String, msg: String) {
            if (isEnabled()) {
                val logTag = "AppUpdate.$tag"
            }
        }
        /**
         * this.isEnabled names the private property, not this function, so there is no recursion.
         */
        fun isEnabled(): Boolean {
            return this.isEnabled
        }
    }
}
