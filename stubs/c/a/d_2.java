// Stand-in for PRDownloader (not served here): hears a download's progress.
package c.a;

public interface d_2 {
    void a(i progress);
}
