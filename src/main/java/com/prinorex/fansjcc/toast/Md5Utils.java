/*
 * Computes a file's MD5 by streaming it through MessageDigest in 1 KB reads and returns the digest
 * as lowercase hex. It returns null when the argument is not an existing regular file or when any
 * step throws.
 */
package com.prinorex.fansjcc.toast;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * MD5 相关辅助方法。
 */
public class Md5Utils {

    /** 计算文件的 MD5，失败时返回 null */
    public static String md5(File file) {
        if (file == null || !file.isFile() || !file.exists()) {
            return null;                       // 不是文件或不存在，直接返回 null
        }
        MessageDigest digest;                  // MD5 实例
        FileInputStream in = null;             // 文件输入流
        byte[] buffer = new byte[1024];        // 每次读 1 KB
        int len;                               // 本次读取字节数

        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);

            // read returns -1 only at end of file. Only the first len bytes are fed, because the
            // last read may fill part of the buffer.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len); // 增量喂字节
            }
            in.close();                        // 必须关掉流

        } catch (Exception e) {
            e.printStackTrace();               // 打印堆栈
            // The stream is closed here as well, because the close on the success path is skipped
            // when an exception is thrown before it.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            return null;                       // 出错也返回 null
        }

        // 把 16 字节二进制转成 32 位十六进制字符串
        byte[] rawMd5 = digest.digest();       // 16 字节
        StringBuilder hex = new StringBuilder();
        for (byte b : rawMd5) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff". Byte 0x0a gives "a", which the check below pads to "0a".
            String s = Integer.toHexString(0xFF & b);
            if (s.length() == 1) {
                hex.append('0');               // 补齐两位
            }
            hex.append(s);
        }
        return hex.toString();                 // 32 位小写 hex
    }
}
