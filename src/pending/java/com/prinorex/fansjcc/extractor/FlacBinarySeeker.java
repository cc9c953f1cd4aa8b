/*
 * Finds FLAC frame timestamps for media3's BinarySearchSeeker by peeking forward byte by byte
 * until FlacFrameReader accepts a frame. The constructor passes values taken from streamInfo to
 * the base class together with an inner FrameTimestampSeeker, and the base class calls
 * searchForTimestamp during a seek. searchForTimestamp reads two frames a fixed gap apart and
 * compares their timestamps with the target. readTimestamp does the scanning and reuses one
 * FrameResult per seeker.
 */
package com.prinorex.fansjcc.extractor;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.g;

import com.prinorex.fansjcc.media.FlacFrameReader;
import com.prinorex.fansjcc.media.FlacFrameReader.FrameResult;
import com.prinorex.fansjcc.media.FlacSeekHelper;

import java.io.IOException;

/**
 * Binary-search seeker for FLAC streams that finds frame timestamps by scanning
 * forward for a parsable frame header.
 */
public final class FlacBinarySeeker extends BinarySearchSeeker {

    public FlacBinarySeeker(
            g streamInfo,
            int fileEncoding,
            long earliestMediaPtsUs,
            long lastMediaPtsUs) {
        // Arguments follow BinarySearchSeeker's constructor order; the last one is never below 6.
        super(
                streamInfo::i,
                new FrameTimestampSeeker(streamInfo, fileEncoding),
                streamInfo.f(),
                0,
                streamInfo.j,
                earliestMediaPtsUs,
                lastMediaPtsUs,
                streamInfo.d(),
                Math.max(6, streamInfo.c));
    }

    public static final class FrameTimestampSeeker implements TimestampSeeker {

        public final g streamInfo;
        public final int fileEncoding;
        /**
         * Filled by each successful readFrameAt call and read back by readTimestamp, so two
         * overlapping searches on one seeker would overwrite each other's result.
         */
        public final FrameResult frameResult;

        public FrameTimestampSeeker(g streamInfo, int fileEncoding) {
            this.streamInfo = streamInfo;
            this.fileEncoding = fileEncoding;
            this.frameResult = new FrameResult();
        }

        @Override
        public void onSeekFinished() {
            FlacSeekHelper.onSeekFinished(this);
        }

        @Override
        public d searchForTimestamp(ExtractorInput input, long targetSamplePts) throws IOException {
            long startPosition = input.getPosition();

            // positionA and positionB hold frame timestamps, while tsA and tsB hold the peek
            // position reached after each frame.
            long positionA = readTimestamp(input);
            long tsA = input.getPeekPosition();

            input.advancePeekPosition(Math.max(6, streamInfo.c));

            long positionB = readTimestamp(input);
            long tsB = input.getPeekPosition();

            // Example: timestamps 1000 and 2000 with target 1500 take the first branch with the
            // position after the first frame; target 2500 takes the second branch, and target 500
            // takes the third with the start position.
            if (positionA <= targetSamplePts && positionB > targetSamplePts) {
                return d.e(tsA);
            } else if (positionB <= targetSamplePts) {
                return d.f(positionB, tsB);
            } else {
                return d.d(positionA, startPosition);
            }
        }

        /**
         * Scans one byte at a time from the current peek position until a frame parses or the peek
         * position reaches the length minus 6. In that end case it moves the peek position to the
         * length and returns streamInfo.j instead of a frame timestamp; for example, a scan ending
         * at 994 with length 1000 advances 6 bytes to 1000.
         */
        public final long readTimestamp(ExtractorInput input) throws IOException {
            while (input.getPeekPosition() < input.getLength() - 6 &&
                    !FlacFrameReader.readFrameAt(input, streamInfo, fileEncoding, frameResult)) {
                input.advancePeekPosition(1);
            }

            if (input.getPeekPosition() >= input.getLength() - 6) {
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                return streamInfo.j;
            }

            return frameResult.timestamp;
        }
    }
}
