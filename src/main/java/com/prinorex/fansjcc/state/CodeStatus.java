package com.prinorex.fansjcc.state;

/**
 * State of the SMS code countdown: "send_count_down" while it runs, "send_count_down_finish" once
 * a new code may be requested.
 */
public class CodeStatus {
    public final String status;
    public final String message;

    public CodeStatus(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public boolean isCountingDown() {
        return "send_count_down".equals(status);
    }
}
