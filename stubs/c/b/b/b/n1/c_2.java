// Stand-in for ExoPlayer 2.11 (not served here; a renderer): the track selector.
package c.b.b.b.n1;

/**
 * Selects nothing.
 */
public class c_2 {
}
