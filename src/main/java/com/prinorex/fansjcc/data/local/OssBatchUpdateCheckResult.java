package com.prinorex.fansjcc.data.local;

/**
 * Result of checking files before an OSS batch upload. A failed check carries the code and the
 * message shown to the user.
 */
public class OssBatchUpdateCheckResult {
    private final boolean success;

    private final int code;

    private final String message;

    public OssBatchUpdateCheckResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
