package util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import dzy.zjtech.cc.ElectricSmokeApplication;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder of the app's external files, named after the last part of the
 * URL. The transfer runs on OkHttp's thread; the listener hears on the main thread. The file
 * appears under its name only once it is complete.
 */
public class FileDownloader {

    /**
     * Created lazily in getInstance, which is synchronized so two threads cannot build two
     * instances.
     */
    private static FileDownloader instance;

    /**
     * One client shared by all downloads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface DownloadListener {
        void onSuccess();

        /** Percent done, 0 to 99, each value once. */
        void onProgress(int progress);

        void onFailure();
    }

    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Path of the file for url in dir, e.g. ".../files/download/app.apk" for
     * "http://host/app.apk?v=2".
     */
    public String buildFilePath(String dir, String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // Without a '/', lastIndexOf gives -1 and the whole remaining string is the name.
        name = name.substring(name.lastIndexOf('/') + 1);
        File folder = ElectricSmokeApplication.getInstance().getExternalFilesDir(dir);
        return new File(folder, name).getAbsolutePath();
    }

    public void download(String url, String dir, final DownloadListener listener) {
        final File target = new File(buildFilePath(dir, url));
        // Data goes to a sibling ".part" file first, so a half-written download never sits under
        // the final name.
        final File part = new File(target.getPath() + ".part");
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Not a 2xx status: close the response to free the connection, then report
                // failure.
                if (!response.isSuccessful()) {
                    response.close();
                    failed();
                    return;
                }
                ResponseBody body = response.body();
                // -1 when the length is unknown; then no progress is reported at all.
                long total = body.contentLength();
                InputStream in = body.byteStream();
                OutputStream out = null;
                try {
                    // The result of mkdirs is not checked; a folder that cannot be made surfaces
                    // as an IOException when the part file is opened.
                    target.getParentFile().mkdirs();
                    out = new FileOutputStream(part);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Long arithmetic, so done * 100 cannot overflow; 3,000 of 12,000
                            // bytes gives 25.
                            int percent = (int) (done * 100 / total);
                            // 100 is held back for onSuccess. Each percent is posted once, not
                            // once per 8 KB buffer.
                            if (percent != lastPercent && percent < 100) {
                                lastPercent = percent;
                                progress(percent);
                            }
                        }
                    }
                    // Closed before the rename so all bytes are written; null keeps the finally
                    // block from closing it twice.
                    out.close();
                    out = null;
                    // A failed rename goes through the catch below: the part file is deleted and
                    // failure reported.
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot rename " + part);
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess();
                        }
                    });
                } catch (IOException e) {
                    // Also reached on read errors mid-transfer. Only the part file is removed; an
                    // existing file under the final name is left.
                    part.delete();
                    failed();
                } finally {
                    // Still set only when an error came before the close above.
                    if (out != null) {
                        out.close();
                    }
                    // Closing the response also releases the body stream.
                    response.close();
                }
            }

            private void progress(final int percent) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(percent);
                    }
                });
            }

            private void failed() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure();
                    }
                });
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
