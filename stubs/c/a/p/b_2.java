// Stand-in for PRDownloader (not served here): the queue of downloads, by id (a), and the last sequence number (b).
package c.a.p;

import c.a.q.a_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    private static final b_2 instance = new b_2();
    public final Map<Integer, a_2> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static b_2 b() {
        return instance;
    }
}
