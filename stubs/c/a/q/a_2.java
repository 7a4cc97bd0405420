// Stand-in for PRDownloader (not served here): one download: its URL (c_4), folder (d), file name (e), listeners (l, m), id (p), status (r)
// and sequence number (f).
package c.a.q;

import c.a.d_2;
import c.a.k;

public class a_2 {
    public final String c_4;
    public final String d;
    public final String e;
    public int f;
    public d_2 l;
    public c.a.b_2 m;
    public int p;
    public k r;

    public a_2(c.a.q.b_2 builder) {
        c_4 = builder.url;
        d = builder.dirPath;
        e = builder.fileName;
    }
}
