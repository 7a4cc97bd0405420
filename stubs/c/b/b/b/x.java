// Stand-in for ExoPlayer 2.11 (not served here; a renderer): the load control.
package c.b.b.b;

/**
 * Controls no buffering.
 */
public class x {
}
