// Stand-in for the request-signing SDK com.heisha.hssecure (HSRequestHeader), which no registry serves:
// the two signing header values HSClient.getReqHeader gives.
package com.heisha.hssecure;

public final class HSRequestHeader {
    private final String x;
    private final String y;

    public HSRequestHeader(String x, String y) {
        this.x = x;
        this.y = y;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
