/*
 * Supplies FLAC extractors through media3's ExtractorsFactory interface. The no-argument form
 * returns FlacExtractor.a() directly, while the Uri form passes this factory, the Uri and the
 * response headers to FlacExtractorsHelper.
 */
package com.prinorex.fansjcc.extractor;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;

import com.prinorex.fansjcc.media.FlacExtractorsHelper;

import java.util.List;
import java.util.Map;

/**
 * Extractors factory that produces FLAC extractors.
 */
public final class FlacExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return FlacExtractor.a();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return FlacExtractorsHelper.createExtractors(this, uri, responseHeaders);
    }
}
