package com.prinorex.fansjcc.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.prinorex.fansjcc.common.BitMatrix;
import com.prinorex.fansjcc.common.DecoderResult;
import com.prinorex.fansjcc.common.DetectionData;
import com.prinorex.fansjcc.decoder.DataDecoder;
import com.prinorex.fansjcc.detector2.QRCodeDetector;
import com.prinorex.fansjcc.scanresult.BarcodeReader;
import com.prinorex.fansjcc.scanresult.BarcodeResult;
import com.prinorex.fansjcc.scanresult.BinaryBitmap;
import com.prinorex.fansjcc.scanresult.ResultPoint;

import java.util.List;
import java.util.Map;

/**
 * Reads a Data Matrix from a bitmap, either by direct sampling (PURE_BARCODE hint) or through
 * QRCodeDetector.
 */
public final class DataMatrixReader implements BarcodeReader {
    /**
     * Shared empty array returned as the points of a pure-mode result, since no corners are
     * located there.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final DataDecoder decoder = new DataDecoder();

    @Override
    public void reset() {
        // do nothing
    }

    @Override
    public BarcodeResult decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the key's presence counts; any value for PURE_BARCODE, even false, selects pure
        // sampling.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBits(image.getBlackMatrix());
            decoderResult = decoder.decode(bits);
            points = NO_POINTS;
        } else {
            QRCodeDetector detector=new QRCodeDetector(image.getBlackMatrix());
            DetectionData detectorResult = detector.detect();
            decoderResult = decoder.decode(detectorResult.getBits());
            points = detectorResult.getPoints();
        }

        //把解析结果和一些相关属性整理并封装完成
        BarcodeResult result = new BarcodeResult(decoderResult.getText(), decoderResult.getRawBytes(), points,BarcodeFormat.DATA_MATRIX);

        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        //错误更正计数
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
        // The identifier is "]d" followed by the modifier the decoder reports.
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + decoderResult.getSymbologyModifier()); // d = Data Matrix

        return result;
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it. This is a specialized method that works exceptionally fast in this special
     * case.
     */
    public static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.a();
        }

        // Measured along the row of the top-left dark pixel; see computeModuleSize.
        int moduleSize = computeModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];

        // Integer division drops a partial module. Example: left 10, right 49, module 4 gives (49
        // - 10 + 1) / 4 = 10 columns.
        int matrixWidth = (right - left + 1) / moduleSize;
        int matrixHeight = (bottom - top + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.a();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module. Just in case the image is a
        // little off, this will help recover.
        int nudge = moduleSize / 2;
        // With module 4, nudge is 2, so columns are sampled at x = 12, 16, ..., 48, each in the
        // middle of its module.
        top += nudge;
        left += nudge;

        // Now just read off the bits
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + y * moduleSize;
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + x * moduleSize, iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Counts the dark run to the right of the top-left dark pixel and takes its length as the
     * module size. Example: first dark at x = 10 and first light at x = 14 give 4.
     */
    public static int computeModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        while (x < width && image.get(x, y)) {
            x++;
        }
        // A run that reaches the right edge has no end, so no module size can be taken.
        if (x == width) {
            throw NotFoundException.a();
        }

        int moduleSize = x - leftTopBlack[0];
        // Zero only when the given top-left pixel is itself light.
        if (moduleSize == 0) {
            throw NotFoundException.a();
        }
        return moduleSize;
    }

}
