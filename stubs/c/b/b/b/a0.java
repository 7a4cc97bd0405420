// Stand-in for ExoPlayer 2.11 (not served here; a renderer): a playback error.
package c.b.b.b;

/**
 * Carries no error type or cause, unlike ExoPlayer's playback exception.
 */
public class a0 extends Exception {
}
