// Stand-in for ExoPlayer 2.11 (not served here; a renderer): a timeline.
package c.b.b.b;

/**
 * Empty, unlike ExoPlayer's abstract timeline.
 */
public class b1 {
}
