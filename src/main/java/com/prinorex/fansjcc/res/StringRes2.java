/*
 * Exposes eight string resource ids as static fields, each named like its resource, so code can
 * reach them through this class. The fields are plain statics, not final, and hold the id values,
 * not the texts.
 */
package com.prinorex.fansjcc.res;

import com.prinorex.fansjcc.R;

/**
 * Strings of the VIP payment (payment dialog, payers, agreement pages).
 */
public final class StringRes2 {
    public static int paySuccess = R.string.paySuccess;
    public static int pay_failed = R.string.pay_failed;
    public static int priceFormat = R.string.priceFormat;
    public static int vip_service_agreement = R.string.vip_service_agreement;
    public static int auto_renew_agreement = R.string.auto_renew_agreement;
    public static int vip_expire_format = R.string.vip_expire_format;
    public static int vipAgreementTitle = R.string.vipAgreementTitle;
    public static int autoPayVipAgreementTitle = R.string.autoPayVipAgreementTitle;
}
