/*
 * Each load runs fetch on a shared thread pool and posts one callback to the main looper of the
 * context given at construction.
 */
package adsdk.ads.platform.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches and decodes an image off the main thread and reports on the main thread: the bitmap
 * (null when the bytes are not an image), or a failure when it can't be fetched.
 */
public class ImageLoader {
    /**
     * A cached pool gives concurrent loads their own threads, reuses idle ones, and is shared by
     * every loader.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler;

    public ImageLoader(Context context) {
        this.mainHandler = new Handler(context.getMainLooper());
    }

    public void load(String url, ImageLoadCallback callback) {
        executor.execute(() -> {
            try {
                Bitmap bitmap = fetch(url);
                mainHandler.post(() -> callback.onImageLoaded(bitmap));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(callback::onImageLoadFailed);
            }
        });
    }

    private static Bitmap fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each time out after 5000 ms, surfacing as an IOException and so as a
        // failure.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status but 200, even another 2xx such as 204, counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                // Bytes that don't decode give null here, which goes to onImageLoaded, not the
                // failure path.
                return BitmapFactory.decodeStream(in);
            }
        } finally {
            // Runs after the stream is closed, on success and on every throw.
            connection.disconnect();
        }
    }

    public interface ImageLoadCallback {
        void onImageLoaded(Bitmap bitmap);

        void onImageLoadFailed();
    }
}
