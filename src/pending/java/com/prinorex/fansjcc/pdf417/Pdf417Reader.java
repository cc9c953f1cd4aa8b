package com.prinorex.fansjcc.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.prinorex.fansjcc.common.DecoderResult;
import com.prinorex.fansjcc.scanresult.BarcodeReader;
import com.prinorex.fansjcc.scanresult.BarcodeResult;
import com.prinorex.fansjcc.scanresult.BinaryBitmap;
import com.prinorex.fansjcc.scanresult.ResultPoint;
import com.prinorex.fansjcc.pdf417decoder.Pdf417ScanDecoder;
import com.prinorex.fansjcc.pdf417detector.DetectorResult;
import com.prinorex.fansjcc.pdf417detector.Pdf417Detector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements BarcodeReader {

  /**
   * Shared zero-length array; toArray returns a new right-sized array whenever the list is not
   * empty.
   */
  public static final BarcodeResult[] EMPTY_RESULT_ARRAY = new BarcodeResult[0];

  /**
   * Locates and decodes a PDF417 code in an image.
   *
   * @return the first decoded result
   * @throws NotFoundException if a PDF417 code cannot be found,
   * @throws FormatException if a PDF417 cannot be decoded
   */
  @Override
  public BarcodeResult decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    // Passes multiple=false, so at most the first symbol the detector reports is asked for.
    BarcodeResult[] result = decode(image, hints, false);
    // An empty array is turned into NotFoundException, so this method never returns null.
    if (result.length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

  @Override
  public void reset() {
    // nothing needs to be reset
  }

  /**
   * Detects the PDF417 codes in the image and decodes each of them.
   *
   * @param image The pixel data to decode
   * @param hints The hints to use
   * @return The decoded results
   * @throws NotFoundException Error thrown when there is nothing to decode
   * @throws FormatException Couldn't decode the contents correctly
   * @throws ChecksumException Error thrown when a checksum failure occurs
   */
  public static BarcodeResult[] decode(BinaryBitmap image, Map<DecodeHintType,?> hints,
      boolean multiple) throws NotFoundException, FormatException, ChecksumException {

    List<BarcodeResult> results = new ArrayList<>();
    DetectorResult detectorResult = Pdf417Detector.detect(image, hints, multiple);
    // Each detected symbol is decoded in turn. If any one throws, the exception leaves the method
    // and the results already built for earlier symbols are lost.
    for (ResultPoint[] points : detectorResult.getPoints()) {
      // The decoder gets only points 4 to 7, plus a width range worked out from all eight points.
      DecoderResult decoderResult = Pdf417ScanDecoder.decode(detectorResult.getBits(),
                                                      points[4],
                                                      points[5],
                                                      points[6],
                                                      points[7],
                                                      getMinWidth(points),
                                                      getMaxWidth(points));
      BarcodeResult result = new BarcodeResult(
          decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
      result.putMetadata(ResultMetadataType.ERASURES_CORRECTED, decoderResult.getErasures());
      // getOther() must hold a Pdf417Metadata or null. Any other type fails this cast with
      // ClassCastException.
      Pdf417Metadata pdf417Metadata = (Pdf417Metadata) decoderResult.getOther();
      if (pdf417Metadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417Metadata);
      }
      result.putMetadata(ResultMetadataType.ORIENTATION, detectorResult.getRotation());
      // Symbology identifier is "]L" plus the decoder's modifier. For example, modifier 2 gives
      // "]L2".
      result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]L" + decoderResult.getSymbologyModifier());
      results.add(result);
    }
    // With no detected symbols, the shared EMPTY_RESULT_ARRAY itself is returned.
    return results.toArray(EMPTY_RESULT_ARRAY);
  }

  /**
   * Largest of four horizontal spans. Two of them are scaled by 17/18, multiplying before the
   * integer division: a span of 36 gives 36*17/18 = 34, and 10 gives 170/18 = 9.
   */
  public static int getMaxWidth(ResultPoint[] p) {
    return Math.max(Math.max(distanceBetween(p[0], p[4]), distanceBetween(p[6], p[2]) * 17 / 18),
                    Math.max(distanceBetween(p[1], p[5]), distanceBetween(p[7], p[3]) * 17 / 18));
  }

  /**
   * A null point gives 0, and no span is negative, so a missing pair never raises the maximum.
   */
  public static int distanceBetween(ResultPoint a, ResultPoint b) {
    if (a == null || b == null) {
      return 0;
    }
    return (int) Math.abs(a.getX() - b.getX());
  }

  /**
   * Same four spans and the same 17/18 scaling as getMaxWidth, but the smallest is kept.
   */
  public static int getMinWidth(ResultPoint[] p) {
    return Math.min(Math.min(minDistanceBetween(p[0], p[4]), minDistanceBetween(p[6], p[2]) * 17 / 18),
                    Math.min(minDistanceBetween(p[1], p[5]), minDistanceBetween(p[7], p[3]) * 17 / 18));
  }

  /**
   * A null point gives Integer.MAX_VALUE here, where distanceBetween gives 0.
   */
  public static int minDistanceBetween(ResultPoint a, ResultPoint b) {
    if (a == null || b == null) {
      return Integer.MAX_VALUE;
    }
    return (int) Math.abs(a.getX() - b.getX());
  }

}
