// Stand-in for ExoPlayer 2.11 (not served here; a renderer): the track groups.
package c.b.b.b.l1;

/**
 * Holds no groups.
 */
public class c0 {
}
