package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide's request chain: into() reads the URL on a background thread and shows it
 * decoded by BitmapFactory (a GIF's first frame); with no URL it shows the fallback drawable,
 * on failure the error one.
 */
public final class Glide {
    private String mUrl;
    private RequestOptions mOptions;

    public static Glide with(Context context) {
        return new Glide();
    }

    /**
     * Returns itself unchanged, unlike Glide, which switches to GIF decoding.
     */
    public Glide asGif() {
        return this;
    }

    public Glide load(String url) {
        mUrl = url;
        return this;
    }

    public Glide apply(RequestOptions options) {
        mOptions = options;
        return this;
    }

    public void into(ImageView view) {
        if (mUrl == null || mUrl.isEmpty()) {
            view.setImageResource(mOptions.getFallbackId());
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(mUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap shown = bitmap;
            view.post(() -> {
                if (shown != null) view.setImageBitmap(shown);
                else view.setImageResource(mOptions.getErrorId());
            });
        }).start();
    }
}
