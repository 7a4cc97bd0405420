// Stand-in for PRDownloader (not served here): the core that holds the executors (a).
package c.a.l;

public class a_2 {
    private static final a_2 instance = new a_2();
    public final b_2 a = new b_2();

    public static a_2 b() {
        return instance;
    }
}
