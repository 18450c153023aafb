/*
 * Callback passed with each guide play request, with one no-argument completion method.
 */
package app.guide;

public interface PlayerCompletionListener {

    void onCompletion();
}
