// Stand-in for ExoPlayer 2.11 (not served here; a renderer): the playback parameters.
package c.b.b.b;

/**
 * Holds no speed or pitch.
 */
public class o0 {
}
