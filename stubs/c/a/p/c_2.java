// Stand-in for PRDownloader (not served here): the task that fetches a download over HTTP into its folder and file name, on a background
// thread, and reports progress, then completion or the error, on the main thread.
package c.a.p;

import android.os.Handler;
import android.os.Looper;

import c.a.i;
import c.a.k;
import c.a.q.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each run sets the request's status to running and then to its end state, removing its id from
 * the shared queue map before the listener is posted; a failure deletes the partial file.
 */
public class c_2 implements Runnable {
    private final a_2 request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public c_2(a_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.r = k.RUNNING;
        File file = new File(request.d, request.e);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.c_4).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLengthLong();
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        final i progress = new i(done, total);
                        if (request.l != null) {
                            mainHandler.post(() -> request.l.a(progress));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            finish(k.COMPLETED, null);
        } catch (IOException | RuntimeException e) {
            file.delete();
            finish(k.FAILED, new c.a.a_2(e));
        }
    }

    private void finish(k status, c.a.a_2 error) {
        request.r = status;
        b_2.b().a.remove(request.p);
        mainHandler.post(() -> {
            if (request.m == null) {
                return;
            }
            if (error == null) {
                request.m.a();
            } else {
                request.m.b(error);
            }
        });
    }
}
