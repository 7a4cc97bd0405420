// Stand-in for PRDownloader (not served here): a download's progress: b bytes of c.
package c.a;

public class i {
    public final long b;
    public final long c;

    public i(long currentBytes, long totalBytes) {
        b = currentBytes;
        c = totalBytes;
    }
}
