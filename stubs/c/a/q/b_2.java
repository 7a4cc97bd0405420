// Stand-in for PRDownloader (not served here): what a download fetches and where it saves it.
package c.a.q;

public class b_2 {
    final String url;
    final String dirPath;
    final String fileName;

    public b_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
