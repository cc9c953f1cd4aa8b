/*
 * Builds fixed in-memory charity data for previews: a section summary chosen by scene, a
 * three-item detail list, a detail header, and one actor dynamic entry for injection.
 * sectionSummary defaults to the scene currently set in CharityMockConfig, so changing that field
 * at runtime changes later results. The three photo URLs and the shared certificate are reused by
 * both summary and detail items. pendingProjects and detailList build new lists on every call.
 */
package com.prinorex.fansjcc.data.mock

import com.prinorex.fansjcc.data.model.CharityCertificate
import com.prinorex.fansjcc.data.model.CharityDetailHeader
import com.prinorex.fansjcc.data.model.CharityProjectItem
import com.prinorex.fansjcc.data.model.CharitySectionSummary
import com.prinorex.fansjcc.data.model.ItemCharityProjectBrief
import com.prinorex.fansjcc.data.response.StarDynamicResp

object CharityMockData {

    private const val PHOTO_1 = "https://gips0.baidu.com/it/u=3822353666,2757632348&fm=3028&app=3028&f=JPEG&fmt=auto?w=720&h=480"
    private const val PHOTO_2 = "https://gips1.baidu.com/it/u=1068898425,3819433460&fm=3028&app=3028&f=JPEG&fmt=auto?w=720&h=480"
    private const val PHOTO_3 = "https://gips2.baidu.com/it/u=3410998911,2512088069&fm=3028&app=3028&f=JPEG&fmt=auto?w=720&h=480"

    /**
     * One certificate instance shared by the CERTIFICATE_THUMB summary and the
     * REACHED_NOT_UNLOCKED detail item, so both show the same group, month, project and score of
     * 520.
     */
    private val mockCertificate = CharityCertificate(
        groupName = "姚姚乐华南分团",
        monthLabel = "7月",
        projectName = "爱心公益活动",
        score = 520,
        awardedAt = "2026年08月26日",
    )

    /**
     * Three PENDING items that differ only in id, category, subject and actorId, all with starId
     * 1; a new list is built on each call, so callers never share one.
     */
    private fun pendingProjects() = listOf(
        CharityProjectItem(
            projectId = "pp1", category = "PET_FOOD",
            subject = "乡村学校猫狗粮食捐献",
            pendingUnlockLabel = "爱心公益传递活动",
            projectName = "8月·爱心公益传递活动",
            status = "PENDING", starId = 1, actorId = "pa1",
        ),
        CharityProjectItem(
            projectId = "pp2", category = "STATIONERY",
            subject = "乡村学校文具捐献",
            pendingUnlockLabel = "爱心公益传递活动",
            projectName = "8月·爱心公益传递活动",
            status = "PENDING", starId = 1, actorId = "pa2",
        ),
        CharityProjectItem(
            projectId = "pp3", category = "LUNCH",
            subject = "乡村学校爱心午餐捐献",
            pendingUnlockLabel = "爱心公益传递活动",
            projectName = "8月·爱心公益传递活动",
            status = "PENDING", starId = 1, actorId = "pa3",
        ),
    )

    /**
     * Each scene maps to a summary whose sceneType says which optional field is filled:
     * RETURN_PHOTOS carries returnPhotos, PENDING_CARDS carries pendingProjects, and
     * CERTIFICATE_THUMB carries certificate. The when is exhaustive over the enum, so adding a
     * scene requires a new branch here.
     */
    fun sectionSummary(scene: CharityMockScene = CharityMockConfig.FAN_GROUP_SCENE): CharitySectionSummary =
        when (scene) {
            CharityMockScene.FAN_GROUP_DONATED -> CharitySectionSummary(
                reachedCount = 2,
                unlockedCount = 1,
                lockedCount = 1,
                sceneType = "RETURN_PHOTOS",
                returnPhotos = listOf(PHOTO_1, PHOTO_2, PHOTO_3),
            )
            CharityMockScene.FAN_GROUP_PENDING -> CharitySectionSummary(
                reachedCount = 2,
                unlockedCount = 1,
                lockedCount = 1,
                sceneType = "PENDING_CARDS",
                pendingProjects = pendingProjects(),
            )
            // Reached but not unlocked: the unlocked and locked counts are both 0, and only the
            // certificate thumbnail is set.
            CharityMockScene.FAN_GROUP_NOT_UNLOCKED -> CharitySectionSummary(
                reachedCount = 2,
                unlockedCount = 0,
                lockedCount = 0,
                sceneType = "CERTIFICATE_THUMB",
                certificate = mockCertificate,
            )
            // The detail and actor-dynamic scenes return the same pending-cards summary as
            // FAN_GROUP_PENDING.
            CharityMockScene.DETAIL_ALL,
            CharityMockScene.ACTOR_DYNAMIC -> CharitySectionSummary(
                reachedCount = 2,
                unlockedCount = 1,
                lockedCount = 1,
                sceneType = "PENDING_CARDS",
                pendingProjects = pendingProjects(),
            )
        }

    /**
     * Has one item per status: PENDING with only amounts, DONATED adding a donated time and the
     * three photos, and REACHED_NOT_UNLOCKED adding the shared certificate.
     */
    fun detailList(): List<CharityProjectItem> = listOf(
        CharityProjectItem(
            projectId = "p1",
            subject = "流浪猫狗公益项目",
            pendingUnlockLabel = "爱心公益传递活动",
            projectName = "9月·爱心公益传递活动",
            status = "PENDING",
            payText = "2.8w",
            rewardText = "1578",
            starId = 1,
            actorId = "a1",
        ),
        CharityProjectItem(
            projectId = "p2",
            subject = "流浪猫狗公益项目",
            pendingUnlockLabel = "爱心公益传递活动",
            projectName = "9月·爱心公益传递活动",
            status = "DONATED",
            payText = "2.8w",
            rewardText = "1578",
            donatedTimeText = "2026年08月12日",
            images = listOf(PHOTO_1, PHOTO_2, PHOTO_3),
            starId = 1,
            actorId = "a2",
        ),
        CharityProjectItem(
            projectId = "p3",
            subject = "流浪猫狗公益项目",
            pendingUnlockLabel = "爱心公益传递活动",
            projectName = "9月·爱心公益传递活动",
            status = "REACHED_NOT_UNLOCKED",
            payText = "2.8w",
            rewardText = "1578",
            certificate = mockCertificate,
            starId = 1,
            actorId = "a3",
        ),
    )

    /**
     * The first argument is left null, and totalCount 3 matches the number of items detailList
     * returns.
     */
    fun detailHeader(): CharityDetailHeader =
        CharityDetailHeader(null, "姚姚乐华南分团", totalCount = 3, unlockedCount = 1, lockedCount = 1)

    /**
     * Fills the StarDynamicResp constructor by position: fifteen nulls, then the CHARITY_PROJECT
     * category that CharityMockInjector checks for, then thirty more nulls, then named charity
     * fields. The actor name is interpolated into the group name and both briefs, one PENDING and
     * one DONATED. With an empty name the text still builds.
     */
    fun actorDynamicItem(actorName: String = "林小满"): StarDynamicResp = StarDynamicResp(
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null,
        "CHARITY_PROJECT",
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        charityCount = 2,
        familyGroupName = "${actorName}的粉丝团",
        projects = listOf(
            ItemCharityProjectBrief("ap1", "乡村学校文具捐献", "PENDING", null, "${actorName}7", 1L, "aa1"),
            ItemCharityProjectBrief("ap2", "乡村学校文具捐献", "DONATED", null, "${actorName}7", 1L, "aa2"),
        ),
    )
}
