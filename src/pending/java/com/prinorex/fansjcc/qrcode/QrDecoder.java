/*
 * Decodes a QR bit matrix into a DecoderResult. decode builds a parser, and decodeBlocks splits
 * the parser's codewords into DataBlocks and runs Reed-Solomon correction on each block in place
 * through correctErrors. It then joins the data codewords and hands them to
 * DecodedBitStreamParser. If the first attempt throws, decode calls further parser methods and
 * tries once more, tagging a success with MirrorOption(true).
 */
package com.prinorex.fansjcc.qrcode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.prinorex.fansjcc.common.BitMatrix;
import com.prinorex.fansjcc.common.DecoderResult;
import com.prinorex.fansjcc.reedsolomon.GaloisField;
import com.prinorex.fansjcc.reedsolomon.ReedSolomonDecoder;

import java.util.Map;

/**
 * 类名: {@link QrDecoder}
 * <p>
 * 功能描述：解码器
 */
public final class QrDecoder {

    public final ReedSolomonDecoder reedSolomonDecoder;

    public QrDecoder() {
        // One decoder over the QR Galois field is built per instance and reused for every block.
        this.reedSolomonDecoder = new ReedSolomonDecoder(GaloisField.QR_CODE_FIELD);
    }

    public final int correctErrors(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {
        int numCodewords = codewordBytes.length;
        //注意，因为接收到的字节数组中包含0到255之间的无符号字节值，在这个函数来应对无符号
        //字节必须作为一个整数值< = 255,记住。
        int[] codewordsInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            // Masking turns signed bytes into 0 to 255; for example, a byte of -1 becomes 255.
            codewordsInts[i] = codewordBytes[i] & 0xFF;
        }
        // Example: 26 codewords with 19 data codewords give 7 EC codewords for the decoder.
        int numECCodewords = codewordBytes.length - numDataCodewords;
        int errorsCorrected;
        try {
            errorsCorrected = reedSolomonDecoder.decode(codewordsInts, numECCodewords);
        } catch (ReedSolomonException e) {
            // Any Reed-Solomon failure surfaces as ChecksumException, so callers see one failure
            // type for uncorrectable blocks.
            throw ChecksumException.getChecksumInstance();
        }
        // 将纠错比特复制回字节数组
        for (int i = 0; i < numDataCodewords; i++) {
            codewordBytes[i] = (byte) codewordsInts[i];
        }
        return errorsCorrected;
    }

    /**
     * <p>读取码字，逐块纠错后解码。</p>
     *
     * @param parser        位矩阵解析器
     * @param hints         解码器哈希表
     * @return 解码结果
     * @throws FormatException   格式化异常
     * @throws ChecksumException checksum异常
     */
    public final DecoderResult decodeBlocks(com.google.zxing.qrcode.decoder.a parser,
                                            Map<DecodeHintType, ?> hints)
            throws FormatException, ChecksumException {

        //解码后返回整个符号。这种编码方式可以使用一个或多个Reed-Solomon块。
        Version version = parser.e();
        ErrorCorrectionLevel ecLevel = parser.d().d();

        // 分割成数据块。
        DataBlock[] dataBlocks = DataBlock.splitIntoBlocks(parser.c(), version, ecLevel);

        // 计算我们有多少字节的数据
        int totalBytes = 0;
        // The output buffer is sized to the sum of data codewords, since EC codewords are dropped
        // after correction.
        for (DataBlock dataBlock : dataBlocks) {
            totalBytes += dataBlock.getNumDataCodewords();
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;

        // 错误纠正每个数据块，但不包括任何误差修正卸扣
        int totalVn = 0;
        for (DataBlock dataBlock : dataBlocks) {
            byte[] codewordBytes = dataBlock.getCodewords();
            int numDataCodewords = dataBlock.getNumDataCodewords();
            // Correction mutates the block's codewords array, so the copy below takes corrected
            // data. The per-block counts add up into the result's errorsCorrected.
            int i = correctErrors(codewordBytes, numDataCodewords);
            totalVn += i;
            for (int i1 = 0; i1 < numDataCodewords; i1++) {
                resultBytes[resultOffset++] = codewordBytes[i1];
            }
        }

        // 解码块和给结果。
        DecoderResult decoderResult = DecodedBitStreamParser.decode(resultBytes, version, ecLevel,
                hints);
        decoderResult.setErrorsCorrected(totalVn);
        return decoderResult;
    }

    /**
     * 解码位矩阵
     *
     * @param bits 位矩阵
     * @param hints 解码码表对象
     * @return 解码结果
     */
    public DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints) throws FormatException,
            ChecksumException {
        com.google.zxing.qrcode.decoder.a parser = new com.google.zxing.qrcode.decoder.a(bits);
        // Only one of these gets set, by whichever exception ended the first attempt.
        FormatException fe = null;
        ChecksumException ce = null;
        try {
            return decodeBlocks(parser, hints);
        } catch (FormatException e) {
            fe = e;
        } catch (ChecksumException e) {
            ce = e;
        }
        try {
            // 再次以镜像方式尝试解码
            parser.f();
            parser.g(true);

            parser.e();
            parser.d();
            parser.b();

            DecoderResult result = decodeBlocks(parser, hints);

            // 标记结果来自镜像矩阵
            result.setOther(new MirrorOption(true));

            return result;
        } catch (FormatException | ChecksumException e) {
            // The second attempt's exception is dropped and the first failure is rethrown: a
            // FormatException if that is what it was, otherwise the ChecksumException.
            if (fe != null) {
                // 优先抛出首次的格式异常，否则抛出校验异常。
                throw fe;
            }
            throw ce;
        }
    }
}
