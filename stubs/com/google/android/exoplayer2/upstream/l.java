// Stand-in for ExoPlayer 2.11 (not served here; a renderer): a source of media data.
package com.google.android.exoplayer2.upstream;

/**
 * Declares none of the open, read or close methods.
 */
public interface l {

    /**
     * Makes data sources.
     */
    interface a_2 {
    }
}
