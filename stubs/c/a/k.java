// Stand-in for PRDownloader (not served here): the status of a download.
package c.a;

/**
 * This stub has no PAUSED or CANCELLED status, unlike PRDownloader's Status.
 */
public enum k {
    QUEUED, RUNNING, COMPLETED, FAILED
}
