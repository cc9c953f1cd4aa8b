/*
 * Drives a signature picker: it loads the sign options, keeps one selected, uploads a handwritten
 * signature image and registers it as a new option, and confirms a sign with a message. Each
 * network action has its own busy flag (loading, adding or confirming), set before the repository
 * call and cleared on each of its callback paths. Adding runs in order: upload, then
 * postSignContent, then a reload with the new id as preferredId, which moves that option to the
 * front and selects it. Failures from every step go to the shared errorLiveData.
 */
package com.prinorex.fansjcc.activity.homepage.viewmodel

import android.content.Context
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult
import com.prinorex.fansjcc.data.response.CelebritySignOptionItem
import com.prinorex.fansjcc.data.response.CelebritySignOptionsResponse
import com.prinorex.fansjcc.data.response.OssData
import com.prinorex.fansjcc.upload.BatchUploader
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.repository.SignRepository
import com.prinorex.fansjcc.image.SingleDeliveryLiveData
import java.io.File

class ActorGiftSignViewModel(
    private val repository: SignRepository = SignRepository()
) : BaseViewModel() {

    /**
     * Holds only options with non-blank content, ordered by optionsWithPreferredIdFirst. It starts
     * as an empty list rather than null.
     */
    val optionsLiveData = MutableLiveData<List<CelebritySignOptionItem>>(emptyList())
    val selectedOptionLiveData = MutableLiveData<CelebritySignOptionItem?>(null)
    val loadingLiveData = MutableLiveData<Boolean>(false)
    val addingLiveData = MutableLiveData<Boolean>(false)
    val confirmingLiveData = MutableLiveData<Boolean>(false)
    val errorLiveData = MutableLiveData<String?>()
    val addSuccessLiveData = MutableLiveData<Long?>()
    val confirmSuccessLiveData = MutableLiveData<Unit>()

    /**
     * Id of a just-added option for the UI to scroll to. It stays set until
     * consumePendingScrollTarget clears it.
     */
    val pendingScrollTargetIdLiveData = MutableLiveData<Long?>()

    val openHandwriteDialogEvent = SingleDeliveryLiveData<Void>()

    /**
     * 加载签名选项；当 preferredId 为空且 [CelebritySignOptionsResponse.hasOwnerSignImage] 不为 1 时，
     * 触发打开手写签名弹窗。
     */
    fun loadSignOptions(preferredId: Long? = null) {
        // A call made while a load is in flight returns at once, and its preferredId is not
        // applied.
        if (loadingLiveData.value == true) return
        loadingLiveData.value = true
        repository.fetchSignOptions(object : BaseCallBack<CelebritySignOptionsResponse>() {
            override fun onSuccess3(data: CelebritySignOptionsResponse?) {
                loadingLiveData.value = false
                errorLiveData.value = null
                // Null data or null signImages gives an empty list. Entries with null or blank
                // content are dropped before ordering.
                val signOptions = data?.signImages.orEmpty().filter { !it.content.isNullOrBlank() }
                val ordered = signOptions.optionsWithPreferredIdFirst(preferredId)
                optionsLiveData.value = ordered
                // Resolved against the current selection before it is replaced, so a reload keeps
                // the earlier choice when a matching option is still in the list.
                selectedOptionLiveData.value = ordered.resolveSelectedOption(preferredId)
                if (preferredId == null && data?.hasOwnerSignImage != 1) {
                    openHandwriteDialogEvent.clear()
                }
            }

            // On failure the list and the selection are both cleared rather than left at their
            // earlier values.
            override fun onFailed(code: Int, msg: String?) {
                loadingLiveData.value = false
                optionsLiveData.value = emptyList()
                selectedOptionLiveData.value = null
                errorLiveData.value = msg
            }
        })
    }

    /**
     * Moves the first item whose id equals preferredId to the front and keeps the rest in order:
     * ids [1, 2, 3] with preferredId 3 give [3, 1, 2]. A null or unmatched preferredId returns the
     * list unchanged.
     */
    private fun List<CelebritySignOptionItem>.optionsWithPreferredIdFirst(
        preferredId: Long?
    ): List<CelebritySignOptionItem> {
        if (preferredId == null) return this
        val p = firstOrNull { it.id == preferredId } ?: return this
        return listOf(p) + filter { it.id != preferredId }
    }

    /**
     * Picks, in order, the item matching preferredId, then the item matching the current selection
     * by sameOption, then the first item. An empty list gives null. The result is the element from
     * this list, not the earlier selected object.
     */
    private fun List<CelebritySignOptionItem>.resolveSelectedOption(
        preferredId: Long?
    ): CelebritySignOptionItem? {
        if (isEmpty()) return null
        if (preferredId != null) {
            firstOrNull { it.id == preferredId }?.let { return it }
        }
        val locked = selectedOptionLiveData.value
        if (locked != null) {
            firstOrNull { it.sameOption(locked) }?.let { return it }
        }
        return firstOrNull()
    }

    /**
     * Any exception from exists or delete is swallowed and the delete result is ignored, so
     * cleanup does not interrupt the callbacks that call it.
     */
    private fun File.safeDelete() {
        runCatching {
            if (exists()) {
                delete()
            }
        }
    }

    /**
     * Two non-null items match by id when both ids are set, e.g. 7 and 7. If either id is null,
     * they match only on equal content and type. A null on either side never matches.
     */
    private fun CelebritySignOptionItem?.sameOption(other: CelebritySignOptionItem?): Boolean {
        if (this == null || other == null) return false
        return if (id != null && other.id != null) {
            id == other.id
        } else {
            content == other.content && type == other.type
        }
    }

    /**
     * Skips the assignment when the option equals the current one by sameOption, so observers are
     * not notified on a repeat tap. With no current selection, any option is set.
     */
    fun selectOption(option: CelebritySignOptionItem) {
        if (selectedOptionLiveData.value.sameOption(option)) {
            return
        }
        selectedOptionLiveData.value = option
    }

    fun uploadAndAddHandwriteOption(context: Context, imageFile: File) {
        // Returns early while an add is in progress. A missing file reports an error without
        // setting the flag.
        if (addingLiveData.value == true) return
        if (!imageFile.exists()) {
            errorLiveData.value = "签名图片不存在，请重试"
            return
        }
        // Stays true through both the upload and the postSignContent call. Each terminal path
        // below resets it.
        addingLiveData.value = true
        repository.uploadSignImage(context.applicationContext, imageFile, object : BatchUploader.UploadListener<List<OssData>> {
            override fun checkBatch(files: List<File>): OssBatchUpdateCheckResult? = null

            override fun onSuccess(dataList: List<OssData>) {
                // Only the first upload result is used, and it must be ok with a non-blank url to
                // continue.
                val url = dataList.firstOrNull()
                if (url?.ok == true && !url.url.isNullOrBlank()) {
                    // The local file is kept here and deleted by addSignOption once the post
                    // finishes.
                    addSignOption(url.url, imageFile)
                } else {
                    addingLiveData.value = false
                    val msg = url?.msg ?: "签名上传失败，请稍后重试"
                    errorLiveData.value = msg
                    imageFile.safeDelete()
                }
            }

            override fun onProgress(completedTasks: Int, totalTasks: Int, progressPercent: Int) = Unit

            override fun onError(errorCode: Int, errorMsg: String?) {
                addingLiveData.value = false
                errorLiveData.value = errorMsg ?: "签名上传失败，请稍后重试"
                imageFile.safeDelete()
            }
        })
    }

    private fun addSignOption(imageUrl: String, localFileToClean: File) {
        repository.postSignContent(imageUrl, object : BaseCallBack<Int>() {
            override fun onSuccess3(data: Int?) {
                // The server id arrives as an Int and is widened to a Long. A null id is passed on
                // as null, so the reload then has no preferred option.
                val newId = data?.toLong()
                addSuccessLiveData.value = newId
                pendingScrollTargetIdLiveData.value = newId
                // Cleared before reloading. loadSignOptions with newId then puts the new option
                // first and selects it, unless a load is already running.
                addingLiveData.value = false
                loadSignOptions(preferredId = newId)
                localFileToClean.safeDelete()
            }

            override fun onFailed(code: Int, msg: String?) {
                addingLiveData.value = false
                errorLiveData.value = msg ?: "签名添加失败，请稍后重试"
                localFileToClean.safeDelete()
            }
        })
    }

    fun confirmSign(celebrityId: Long, signId: Long, signMessage: String) {
        if (confirmingLiveData.value == true) return
        val message = signMessage.trim()
        // Length is checked after trimming, so "  a " becomes "a" with length 1 and is rejected.
        // The trimmed text is what gets sent.
        if (message.length < MIN_CONFIRM_MESSAGE_LENGTH) {
            errorLiveData.value = "寄语不能少于两个字~"
            return
        }
        confirmingLiveData.value = true
        repository.confirmSign(celebrityId, signId, message, object : BaseCallBack<Int>() {
            override fun onSuccess3(data: Int?) {
                confirmingLiveData.value = false
                confirmSuccessLiveData.value = Unit
            }

            override fun onFailed(code: Int, msg: String?) {
                confirmingLiveData.value = false
                errorLiveData.value = msg ?: "确认亲签失败，请稍后重试"
            }
        })
    }

    /**
     * Called by the UI after scrolling, so the stored id is not applied again when an observer
     * reattaches and LiveData replays its latest value.
     */
    fun consumePendingScrollTarget() {
        pendingScrollTargetIdLiveData.value = null
    }

    companion object {
        private const val MIN_CONFIRM_MESSAGE_LENGTH = 2
    }
}
