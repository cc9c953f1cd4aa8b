/*
 * Splits a symbol's interleaved codeword stream into Reed-Solomon blocks, each holding its data
 * codewords followed by its error-correction codewords. splitIntoBlocks reads the block layout
 * from the Version for the given ErrorCorrectionLevel and allocates one DataBlock per counted
 * block. It then deals the raw bytes out round-robin: data first, then the one extra data codeword
 * of the longer blocks, then error correction. QrDecoder consumes the result and corrects each
 * block's codewords array in place.
 */
package com.prinorex.fansjcc.qrcode;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/**
 * 类名: {@link DataBlock}
 * <p>
 * 功能描述：数据块，包含数据码字及其纠错码字
 */
public final class DataBlock {

    public final int numDataCodewords;
    /**
     * Data codewords occupy indexes 0 to numDataCodewords-1 and EC codewords the rest. The array
     * passed in is stored as is, so in-place correction later changes what getCodewords returns.
     */
    public final byte[] codewords;

    public DataBlock(int numDataCodewords, byte[] codewords) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
    }

    /**
     * <p>将一组位矩阵比特拆分成多个数据块。</p>
     *
     * @param rawCodewords 比特
     * @param version 版本
     * @param ecLevel 错误纠正级别
     * @return 数据块的输出数组
     */
    public static DataBlock[] splitIntoBlocks(byte[] rawCodewords,
                                              Version version,
                                              ErrorCorrectionLevel ecLevel) {

        // The raw length must match the version's total exactly; otherwise an
        // IllegalArgumentException with no message is thrown.
        if (rawCodewords.length != version.getTotalCodewords()) {
            throw new IllegalArgumentException();
        }

        // 找到该版本和错误纠正级别的Ecb块
        Version.ECBlocks ecBlocks = version.getECBlocksForLevel(ecLevel);

        // 计算总块数
        int totalBlocks = 0;
        Version.ECB[] ecBlockArray = ecBlocks.getECBlocks();
        for (Version.ECB ecBlock : ecBlockArray) {
            totalBlocks += ecBlock.getCount();
        }

        // 现在创建块以匹配
        DataBlock[] result = new DataBlock[totalBlocks];
        int numResultBlocks = 0;
        for (Version.ECB ecBlock : ecBlockArray) {
            for (int i = 0; i < ecBlock.getCount(); i++) {
                int numDataCodewords = ecBlock.getDataCodewords();
                int numBlockCodewords = ecBlocks.getECCodewordsPerBlock() + numDataCodewords;
                result[numResultBlocks++] = new DataBlock(numDataCodewords, new byte[numBlockCodewords]);
            }
        }

        // 所有块的纠错码字数相同，但部分块比其他块多一个数据码字。
        // 以第一个块的长度为准，从后往前找出较长块的起始位置。
        int shorterBlocksTotalCodewords = result[0].codewords.length;
        // Example: blocks of lengths 5, 5 and 6 with 2 EC codewords each. The scan starts at index
        // 2, stops at index 1, and the increment below gives 2. When all lengths are equal, it
        // stops at the last index and the result equals totalBlocks, so no block counts as longer.
        int longerBlocksStartAt = totalBlocks - 1;
        while (longerBlocksStartAt >= 0
                && result[longerBlocksStartAt].codewords.length != shorterBlocksTotalCodewords) {
            longerBlocksStartAt--;
        }
        longerBlocksStartAt++;

        // 首先，按较短块的数据码字数填充所有块。
        int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlocks.getECCodewordsPerBlock();
        int rawCodewordsOffset = 0;
        for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                result[j].codewords[i] = rawCodewords[rawCodewordsOffset++];
            }
        }
        // 再为较长块添加多出的一个数据码字。
        for (int j = longerBlocksStartAt; j < numResultBlocks; j++) {
            result[j].codewords[shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset++];
        }
        // 现在添加纠错码字。
        int max = result[0].codewords.length;
        for (int i = shorterBlocksNumDataCodewords; i < max; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                // Longer blocks keep their extra data codeword at the shorter blocks' data length,
                // so their EC bytes shift one slot right. In the 5, 5, 6 example, block 2 writes
                // EC bytes to indexes 4 and 5, and all 16 raw bytes are consumed.
                int iOffset = j < longerBlocksStartAt ? i : i + 1;
                result[j].codewords[iOffset] = rawCodewords[rawCodewordsOffset++];
            }
        }
        return result;
    }

    /**
     * 获取Codewords
     */
    public byte[] getCodewords() {
        return codewords;
    }

    /**
     * 获取NumData Codewords
     */
    public int getNumDataCodewords() {
        return numDataCodewords;
    }
}
