/*
 * Glide transformation that blurs a bitmap with a separable box blur. transform copies the pixels
 * into an int array, then runs three rounds, each a horizontal pass into a scratch array and a
 * vertical pass back. It writes the result into an ARGB_8888 bitmap taken from the pool. equals,
 * hashCode and updateDiskCacheKey depend only on the radius, so two instances with the same radius
 * count as the same transformation for Glide's caches.
 */
package com.soltanor.lib.base.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 模糊变换
 * Blurs the image with three box-blur passes per direction (close to a Gaussian blur of the given
 * radius in pixels).
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.soltanor.lib.base.utils.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    /**
     * The context is not used; only the radius is kept.
     */
    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size; outWidth and outHeight are ignored.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // A radius of 0 or less skips blurring, so the source pixels are copied unchanged into the
        // result.
        if (radius > 0) {
            int[] temp = new int[pixels.length];
            // Each round goes horizontal into temp and then vertical back into pixels, so after
            // the last round the result is in pixels again.
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, temp, width, height, radius, true);
                boxBlur(temp, pixels, width, height, radius, false);
            }
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, with the edge pixels repeated.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Example: radius 2 gives a window of 5, so each output channel is the mean of 5 inputs,
        // rounded down by integer division.
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            // Primes the sums with the window centred on position 0. Out-of-range positions clamp
            // to the edge, so with r = 2 the first pixel of the line is counted three times.
            for (int i = -r; i <= r; i++) {
                int c = in[index(line, clamp(i, length), width, horizontal)];
                // The unsigned shift keeps alpha in 0 to 255 instead of sign-extending a high
                // alpha byte.
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                green += (c >> 8) & 0xff;
                blue += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each sum is at most 255 times the window, so each quotient stays in 0 to 255 and
                // the channels do not overlap when shifted together.
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((red / window) << 16)
                        | ((green / window) << 8) | (blue / window);
                // Slides the window by removing the pixel at i - r and adding the one at i + r +
                // 1, so each line costs time proportional to its length whatever the radius.
                int cOut = in[index(line, clamp(i - r, length), width, horizontal)];
                int cIn = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                a += (cIn >>> 24) - (cOut >>> 24);
                red += ((cIn >> 16) & 0xff) - ((cOut >> 16) & 0xff);
                green += ((cIn >> 8) & 0xff) - ((cOut >> 8) & 0xff);
                blue += (cIn & 0xff) - (cOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        // Indices below 0 map to 0 and indices from length upward map to length - 1, which repeats
        // the edge pixels.
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Pixels are stored row by row, so a horizontal pass steps by 1 along a row and a vertical
        // pass steps by width down a column.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added as four big-endian bytes after the ID, so different radii produce
        // different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
