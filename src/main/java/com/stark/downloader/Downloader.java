/*
 * Downloads one url with the shared BaseApi.CLIENT and streams the body into a file. The builder
 * methods only store fields, and start reads them, so url, saveToPublic and fileName must be set
 * before it is called. start returns at once; the copy runs on OkHttp's callback thread, while
 * every report to ICallback is posted to the main thread.
 */
package com.stark.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stark.common.basic.retrofit.BaseApi;

/**
 * Downloads one url into a file, public (the Download folder) or private to the app, and reports
 * progress and the end on the main thread.
 */
public class Downloader {

    public interface ICallback {
        void onStart(int status);

        void onProgress(long curLen, long totalLen, int progress);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    private final Context context;
    /**
     * Every ICallback method is posted through this handler, so listeners run on the main thread,
     * whichever thread raised the event.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private boolean saveToPublic;
    private String fileName;

    private Downloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader saveToPublic(boolean saveToPublic) {
        this.saveToPublic = saveToPublic;
        return this;
    }

    public Downloader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void start(ICallback callback) {
        Request request;
        try {
            // A null or malformed url makes Request.Builder throw; onFail reports it and no call
            // is enqueued.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            handler.post(() -> callback.onFail(new FailCause(e)));
            return;
        }
        // true picks the shared Download directory and false the app's private files directory;
        // the name comes from fileName in both cases.
        File dir = saveToPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : context.getFilesDir();
        File file = new File(dir, fileName);
        BaseApi.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFail(new FailCause(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status is turned into an IOException, so it takes the same
                    // delete-and-fail path as a broken stream.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    dir.mkdirs();
                    // contentLength is -1 when the length is unknown; the percent then stays 0
                    // while curLen still grows.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            long cur = done;
                            // One post for each read of up to 8192 bytes; for example, 4096 of
                            // 16384 bytes gives 4096 * 100 / 16384 = 25.
                            handler.post(() -> callback.onProgress(cur, total, total > 0 ? (int) (cur * 100 / total) : 0));
                        }
                    }
                    handler.post(() -> callback.onComplete(Uri.fromFile(file)));
                } catch (IOException e) {
                    // Runs for every IOException, including an HTTP error before any write, so an
                    // existing file with this name is removed as well.
                    file.delete();
                    handler.post(() -> callback.onFail(new FailCause(e)));
                }
            }
        });
    }
}
