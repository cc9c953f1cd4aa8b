/*
 * Handles a GIF InputStream by buffering it fully in memory and delegating to the wrapped
 * ByteBuffer decoder. b accepts the stream only when options.b(GifOptions.DISABLE_ANIMATION) is
 * false and Glide's header parsers, given arrayPool, report GIF. a reads the stream through
 * toBytes and passes the wrapped bytes, with width, height and options, to gifDecoder.
 */
package com.prinorex.fansjcc.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements com.prinorex.fansjcc.load.ResourceDecoder<InputStream, GifDrawable> {

    public final com.prinorex.fansjcc.pool.ArrayPool arrayPool;
    public final com.prinorex.fansjcc.load.ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final List<ImageHeaderParser> parsers;

    public StreamGifDecoder(List<ImageHeaderParser> parsers,
                            com.prinorex.fansjcc.load.ResourceDecoder<ByteBuffer, GifDrawable> wrapped, com.prinorex.fansjcc.pool.ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = wrapped;
        this.arrayPool = arrayPool;
    }

    /**
     * Copies the stream in 16 KB chunks until read returns -1. On an IOException the partial data
     * is discarded, a warning is logged when the tag allows level 5 (Log.WARN), and null is
     * returned. The stream is not closed here.
     */
    public static byte[] toBytes(InputStream is) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);

        int read;
        try {
            byte[] data = new byte[16384];
            while ((read = is.read(data)) != -1) {
                byteArrayOutputStream.write(data, 0, read);
            }

            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }

            return null;
        }

        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public boolean b(@NonNull InputStream source, @NonNull com.prinorex.fansjcc.load.Options options)
            throws IOException {
        return !options.b(GifOptions.DISABLE_ANIMATION) && com.bumptech.glide.load.ImageHeaderParserUtils
                .getType(this.parsers, source, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public com.prinorex.fansjcc.engine.Resource<GifDrawable> a(@NonNull InputStream source, int width, int height,
                                                 @NonNull com.prinorex.fansjcc.load.Options options)
            throws IOException {
        byte[] data = toBytes(source);
        // A failed read yields a null resource rather than an exception.
        return data == null ? null : this.gifDecoder.a(ByteBuffer.wrap(data), width, height, options);
    }
}
