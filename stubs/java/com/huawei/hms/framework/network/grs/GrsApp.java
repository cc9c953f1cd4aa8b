// Stand-in for Huawei GRS's GrsApp (com.huawei.hms:network-grs), which no registry serves here.
package com.huawei.hms.framework.network.grs;

import android.os.Build;
import android.text.TextUtils;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    private GrsApp() {
    }

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /**
     * The device brand followed by {@code separator}, as a path prefix ("HUAWEI/" for "/"), or ""
     * when the device reports no brand.
     */
    public String getBrand(String separator) {
        String brand = Build.BRAND;
        return TextUtils.isEmpty(brand) ? "" : brand + separator;
    }
}
