// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves; written from the app's calls.
// Voice content of a message.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    private final int duration;

    V2TIMSoundElem(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
