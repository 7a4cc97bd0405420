// Stand-in for PRDownloader (not served here): the executor that runs downloads (a).
package c.a.l;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    public final ExecutorService a = Executors.newFixedThreadPool(3);
}
