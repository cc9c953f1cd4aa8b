/*
 * Stores post drafts as Gson JSON in SharedPreferences through SpUtils and turns them back into
 * PostPageParams. Every save passes through hasDraftContent, so an empty snapshot deletes its key
 * instead of being written. Loads turn a blank or unparsable value into null. The draft source
 * marker is 1: applyDraftSource and toPageParams set it, and clearIfDraftSource checks for it
 * before dropping the shared draft. Home drafts are the fixed find key plus any key that starts
 * with the home prefix, so clearing them scans every stored key.
 */
package com.prinorex.fansjcc.session

import com.google.gson.Gson
import com.prinorex.fansjcc.data.local.PostDraftSnapshot
import com.prinorex.fansjcc.data.params.PostPageParams
import com.prinorex.fansjcc.toast.SpUtils

object PostDraftStore {

    /**
     * All draft keys share this prefix, and KEY_HOME_PREFIX is matched with startsWith, so a key
     * such as post_draft_home2 also counts as a home draft.
     */
    private const val KEY_PREFIX = "post_draft_"
    private const val KEY_FIND = "${KEY_PREFIX}find"
    private const val KEY_HOME_PREFIX = "${KEY_PREFIX}home"
    private const val KEY_SHARED = "${KEY_PREFIX}shared"
    private val gson = Gson()

    @JvmStatic
    fun isDraftSource(source: Int): Boolean {
        return source == 1
    }

    private fun isNotBlankText(text: String?): Boolean {
        // A text of only spaces, such as "  ", is not empty, but it trims to empty, so it counts
        // as blank.
        return !text.isNullOrEmpty() && !text.trim().isEmpty()
    }

    @JvmStatic
    fun hasDraftContent(snapshot: PostDraftSnapshot?): Boolean {
        if (snapshot == null) {
            return false
        }

        if (isNotBlankText(snapshot.title)) {
            return true
        }

        if (isNotBlankText(snapshot.content)) {
            return true
        }

        if (!snapshot.ossDataList.isNullOrEmpty()) {
            return true
        }

        if (!snapshot.celebrityIdList.isNullOrEmpty()) {
            return true
        }

        return false
    }

    /**
     * 读取统一共享草稿。
     */
    @JvmStatic
    fun getSharedDraft(): PostDraftSnapshot? {
        return loadSnapshot(KEY_SHARED)
    }

    /**
     * 保存统一共享草稿。
     */
    @JvmStatic
    fun saveSharedDraft(snapshot: PostDraftSnapshot) {
        saveSnapshot(KEY_SHARED, snapshot)
    }

    /**
     * 清理 `post_draft_find` 草稿，以及所有以 `post_draft_home` 开头的草稿。
     */
    fun clearHomeDrafts() {
        SpUtils.remove(KEY_FIND)

        val prefs = SpUtils.getPrefs()
        val editor = prefs.edit()
        // The removals are queued on one editor, and apply commits them together and writes in the
        // background.
        prefs.all.keys.forEach { key ->
            if (key.startsWith(KEY_HOME_PREFIX)) {
                editor.remove(key)
            }
        }
        editor.apply()
    }

    /**
     * 清理统一共享草稿。
     */
    @JvmStatic
    fun clearSharedDraft() {
        SpUtils.remove(KEY_SHARED)
    }

    /**
     * 来源为草稿来源时清理共享草稿。
     */
    @JvmStatic
    fun clearIfDraftSource(source: Int) {
        if (isDraftSource(source)) {
            clearSharedDraft()
        }
    }

    /**
     * 清理全部草稿。
     */
    @JvmStatic
    fun clearAllDrafts() {
        clearSharedDraft()
        clearHomeDrafts()
    }

    /**
     * 判断统一共享草稿是否存在且有内容。
     */
    @JvmStatic
    fun hasSharedDraft(): Boolean {
        return hasDraftContent(getSharedDraft())
    }

    /**
     * 统一读取草稿快照。
     *
     * 存储值为空白时返回 null；解析失败时打印异常并返回 null。
     */
    private fun loadSnapshot(
        key: String,
    ): PostDraftSnapshot? {
        // A missing key yields the empty default, which isBlank treats the same as a stored blank
        // string.
        val raw = SpUtils.getString(key, "") ?: ""
        if (raw.isBlank()) {
            return null
        }

        return try {
            gson.fromJson(raw, PostDraftSnapshot::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 统一保存草稿快照。
     *
     * 作用：
     * 1. 只要标题、正文、媒体、关联人物中的任意一项有值，就认为这份草稿值得保留；
     * 2. 空草稿直接删除，避免 SharedPreferences 中残留无意义记录。
     */
    private fun saveSnapshot(
        key: String,
        snapshot: PostDraftSnapshot?,
    ) {
        // A null or content-free snapshot removes the key, so a later loadSnapshot returns null
        // rather than an empty draft.
        if (!hasDraftContent(snapshot)) {
            SpUtils.remove(key)
            return
        }

        SpUtils.putString(key, gson.toJson(snapshot))
    }

    /**
     * 为发帖参数标记草稿来源，并清空草稿关联的人物 id。
     */
    @JvmStatic
    fun applyDraftSource(params: PostPageParams) {
        params.draftSource = 1
        params.draftCelebrityId = null
    }

    /**
     * 把草稿快照恢复为发帖参数对象。
     */
    fun toPageParams(snapshot: PostDraftSnapshot): PostPageParams {
        return PostPageParams().apply {
            postType = 0
            title = snapshot.title
            content = snapshot.content
            ossDataList = snapshot.ossDataList
            celebrityIdList = snapshot.celebrityIdList
            detailKey = snapshot.detailKey
            detailParam = snapshot.detailParam
            // This matches applyDraftSource, so isDraftSource returns true for the restored
            // draftSource.
            draftSource = 1
            draftCelebrityId = null
        }
    }

    /**
     * 读取统一共享草稿并转换为发帖参数对象；没有草稿或草稿为空时返回 null。
     */
    @JvmStatic
    fun loadDraftParams(): PostPageParams? {
        val snapshot = getSharedDraft() ?: return null
        // This is checked again because a snapshot can parse without a title, content, media or
        // person ids, as JSON "{}" does.
        if (!hasDraftContent(snapshot)) {
            return null
        }
        return toPageParams(snapshot)
    }
}
