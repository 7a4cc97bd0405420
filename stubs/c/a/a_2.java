// Stand-in for PRDownloader (not served here): the error that ends a failed download.
package c.a;

public class a_2 {
    public final Exception cause;

    public a_2(Exception cause) {
        this.cause = cause;
    }
}
