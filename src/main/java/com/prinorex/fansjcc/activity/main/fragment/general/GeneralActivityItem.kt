package com.prinorex.fansjcc.activity.main.fragment.general

import com.prinorex.fansjcc.data.response.AppBannerListResp
import com.prinorex.fansjcc.data.response.GeneralActivityConfigVO

/** One row of the general-activities list: the banner strip, a section header or an activity card. */
sealed class GeneralActivityItem {
    data class Banner(val banners: List<AppBannerListResp>) : GeneralActivityItem()
    data class SectionHeader(val title: String) : GeneralActivityItem()
    data class Card(val config: GeneralActivityConfigVO) : GeneralActivityItem()
}
