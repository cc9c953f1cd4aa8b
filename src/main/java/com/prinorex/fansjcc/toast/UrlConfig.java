/*
 * Holds the H5 page URLs as mutable static strings, which are null until setBaseUrl builds all of
 * them at once; setBaseUrl also passes the same base on to HostConfig. Each URL is the base string
 * followed by a relative path, with no separator inserted between them. A base that ends in "/"
 * therefore yields a proper path, while a base without it joins "html/…" directly onto its last
 * segment.
 */
package com.prinorex.fansjcc.toast;

/**
 * 应用内部用到的 H5 页面 URL 配置。
 * <p>
 * 这些路径均以 {@link #baseUrl} 拼接，由 {@link #setBaseUrl(String)} 统一生成。
 */
public class UrlConfig {
    public static String baseUrl;
    public static String dkpRuleUrl;
    public static String serviceUrl;
    public static String privacyPolicyUrl;
    public static String starRuleUrl;
    public static String guardRuleUrl;
    public static String vipRightsUrl;
    public static String vipAgreementUrl;
    public static String autoPayVipAgreementUrl;
    public static String aboutUrl;
    public static String conventionUrl;
    public static String fansClubRulesUrl;
    public static String shortDramaRankRulesUrl;
    public static String thirdPartySdkUrl;
    public static String starlightAdditionRuleUrl;
    public static String dkpRuleSecondaryUrl;
    public static String refuelActivityRulesUrl;
    public static String dressingRulesUrl;
    public static String fansLevelSystemUrl;
    public static String teamManagerRulesUrl;
    public static String newYearActivityUrl;
    public static String idolCardRulesUrl;
    public static String achievementRulesUrl;
    public static String decorationInfoUrl;
    public static String luckBagRulesUrl;
    public static String starlightChestRulesUrl;
    public static String deckCardRulesUrl;
    public static String refundPolicyUrl;
    public static String journalingTutorialUrl;
    public static String hiteggsRulesUrl;

    /**
     * Each call overwrites every derived field, so switching hosts needs only another call with
     * the new base. Strings already copied elsewhere keep the old host.
     */
    public static void setBaseUrl(String baseUrl) {
        // HostConfig receives the base before any local field changes.
        com.prinorex.fansjcc.config.host.HostConfig.setBaseUrl(baseUrl);
        UrlConfig.baseUrl = baseUrl;
        // Paths are appended exactly as written, so the base string alone decides the separator;
        // for example, a base ending in "/" followed by "html/dkp/dkpRule.html".
        dkpRuleUrl = UrlConfig.baseUrl + "html/dkp/dkpRule.html";
        serviceUrl = UrlConfig.baseUrl + "html/service.html";
        privacyPolicyUrl = UrlConfig.baseUrl + "html/privacyPolicy.html";
        starRuleUrl = UrlConfig.baseUrl + "html/starRule.html";
        vipRightsUrl = UrlConfig.baseUrl + "html/vipRights.html";
        aboutUrl = UrlConfig.baseUrl + "html/aboutJuchacha.html";
        conventionUrl = UrlConfig.baseUrl + "html/convention.html";
        vipAgreementUrl = UrlConfig.baseUrl + "html/vipAgreement.html";
        autoPayVipAgreementUrl = UrlConfig.baseUrl + "html/autoPayVipAgreements.html";

        fansClubRulesUrl = UrlConfig.baseUrl + "html/fansClubRules.html";
        shortDramaRankRulesUrl = UrlConfig.baseUrl + "html/shortDramaRecommendRankRules.html";
        thirdPartySdkUrl = UrlConfig.baseUrl + "html/thirdPartySDK.html";
        starlightAdditionRuleUrl = UrlConfig.baseUrl + "html/starlightAdditionRule.html";

        refuelActivityRulesUrl = UrlConfig.baseUrl + "html/mall/refuelActivityRules.html";
        // This uses the same path as dkpRuleUrl, so the two fields hold equal strings once this
        // method returns.
        dkpRuleSecondaryUrl = UrlConfig.baseUrl + "html/dkp/dkpRule.html";
        dressingRulesUrl = UrlConfig.baseUrl + "html/mall/dressingRules.html";
        fansLevelSystemUrl = UrlConfig.baseUrl + "html/fansLevelSystem.html";
        teamManagerRulesUrl = UrlConfig.baseUrl + "html/teamManagerrules.html";
        // This one points at an index page inside its own folder rather than at a single rules
        // file.
        newYearActivityUrl = UrlConfig.baseUrl + "html/newYearActivity/index.html";
        idolCardRulesUrl = UrlConfig.baseUrl + "html/mall/idolCardRules.html";
        achievementRulesUrl = UrlConfig.baseUrl + "html/achievementRules.html";
        decorationInfoUrl = UrlConfig.baseUrl + "html/decoration/decorationInfo.html";
        luckBagRulesUrl = UrlConfig.baseUrl + "html/mall/luckBagRules.html";

        guardRuleUrl = UrlConfig.baseUrl + "html/guardRule.html";
        starlightChestRulesUrl = UrlConfig.baseUrl + "html/event/starlightChestRules.html";
        deckCardRulesUrl = UrlConfig.baseUrl + "html/mall/deckCardRules.html";

        refundPolicyUrl = UrlConfig.baseUrl + "html/order/refundPolicy.html";
        journalingTutorialUrl = UrlConfig.baseUrl + "html/journalingCreationTutorial.html";
        hiteggsRulesUrl = UrlConfig.baseUrl + "html/hiteggs/rules.html";
    }

}
