package com.prinorex.fansjcc.maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.prinorex.fansjcc.common.BitMatrix;
import com.prinorex.fansjcc.common.DecoderResult;
import com.prinorex.fansjcc.reedsolomon.GaloisField;
import com.prinorex.fansjcc.reedsolomon.ReedSolomonDecoder;

import java.util.Map;

public final class MaxiCodeDecoder {

  public final ReedSolomonDecoder rsDecoder;

  public MaxiCodeDecoder() {
    rsDecoder = new ReedSolomonDecoder(GaloisField.MAXICODE_FIELD);
  }

  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType,?> hints)
      throws FormatException, ChecksumException {

    // 提取码字
    BitMatrixExtractor extractor = new BitMatrixExtractor(bits);

    int totalBytes;
    int errorsCorrected = 0;

    byte[] codewordBytes = extractor.extract();

    // Correct the primary message: 10 data codewords followed by 10 EC codewords
    int errors = correctErrors(codewordBytes, 0, 10, 10, 0);
    // The primary message has to be corrected before the mode is read from it, or a damaged first
    // codeword would select the wrong layout.
    errorsCorrected += errors;

    // The mode is held in the low four bits of the first codeword
    int mode = codewordBytes[0] & 0x0F;

    // Mode determines error correction capacity / size of the secondary message,
    // which starts at offset 20
    byte[] fullData;
    int dataSizes;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        dataSizes = 84;

        // The secondary message is interleaved. The even positions and the odd positions form two
        // separate Reed-Solomon blocks, and each gets half the EC count: (84+40)/2 = 62 codewords,
        // 20 of them EC.
        errorsCorrected += correctErrors(codewordBytes, 20, dataSizes, 40, 1);
        errorsCorrected += correctErrors(codewordBytes, 20, dataSizes, 40, 2);
        // This is 10 primary data codewords plus 84 secondary data codewords; mode 5 gives 10 + 68
        // = 78.
        totalBytes = 94;
        fullData = new byte[totalBytes];
        break;
      case 5:
        dataSizes = 68;

        errorsCorrected += correctErrors(codewordBytes, 20, dataSizes, 56, 1);
        errorsCorrected += correctErrors(codewordBytes, 20, dataSizes, 56, 2);
        totalBytes = 78;
        fullData = new byte[totalBytes];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    // Copy all of the data into a single byte array
    System.arraycopy(codewordBytes, 0, fullData, 0, 10); // Mode message
    // Starting at 20 skips the 10 primary EC codewords, so fullData holds only data.
    System.arraycopy(codewordBytes, 20, fullData, 10, totalBytes - 10);

    DecoderResult result = MaxiCodeBitStreamParser.decode(fullData, mode);
    result.setErrorsCorrected(errorsCorrected);

    return result;
  }

  // Performs RS error correction on an interleaved codeword array
  public final int correctErrors(byte[] codewordBytes, int start, int dataCodewords,
                            int ecCodewords, int mode) throws ChecksumException {

    int codewords = dataCodewords + ecCodewords;

    // mode 0 takes every codeword, mode 1 the even positions, mode 2 the odd ones
    int divisor = mode == 0 ? 1 : 2;

    // First read into an array of ints
    int[] codewordsInts = new int[codewords/divisor];

    for (int i = 0; i < codewords; i++) {
      if (mode == 0 || i % 2 == (mode - 1)) {
        // i/divisor packs the chosen positions densely: in mode 2, odd i = 1, 3, 5 land at 0, 1,
        // 2.
        codewordsInts[i/divisor] = codewordBytes[i + start] & 0xFF;
      }
    }

    int numECCodewords = ecCodewords / divisor;
    int errorsCorrected;

    try {
      errorsCorrected = rsDecoder.decode(codewordsInts, numECCodewords);
    } catch (ReedSolomonException ignored) {
      // An uncorrectable block surfaces as ChecksumException, so one bad half fails the whole
      // decode.
      throw ChecksumException.getChecksumInstance();
    }

    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < dataCodewords; i++) {
      if (mode == 0 || i % 2 == (mode - 1)) {
        codewordBytes[i + start] = (byte) codewordsInts[i/divisor];
      }
    }

    return errorsCorrected;
  }
}
