/*
 * Records the outcome of a reward claim. It has no accessors, so only reflection-based code can
 * read or fill these fields.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class AppOnlineActRewardClaimResp {
    private Integer grantedCount;
    private Integer grantedMedalCount;
    private Integer grantedStarlightTotal;
    private List<Integer> grantedIndexes;
}
