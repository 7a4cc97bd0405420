// Stand-in for PRDownloader (not served here): hears how a download ends.
package c.a;

public interface b_2 {
    /**
     * The download has completed.
     */
    void a();

    /**
     * The download has failed.
     */
    void b(a_2 error);
}
