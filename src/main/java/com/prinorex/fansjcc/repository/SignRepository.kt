/*
 * Wraps the sign-related user-service calls: adding a sign option, confirming a sign for an order,
 * and loading the options. uploadSignImage instead sends a single file through a BatchUploader.
 */
package com.prinorex.fansjcc.repository

import android.content.Context
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.ConfirmSignRequest
import com.prinorex.fansjcc.data.response.CelebritySignOptionsResponse
import com.prinorex.fansjcc.data.response.OssData
import com.prinorex.fansjcc.upload.BatchUploader
import com.prinorex.fansjcc.upload.FileBatchAuditor
import java.io.File

class SignRepository {
    
    fun postSignContent(content: String, callback: BaseCallBack<Int>) {
        ApiServices.getUserService().addSignOption(content).enqueue(callback)
    }
    
    fun confirmSign(
        orderId: Long,
        messageId: Long,
        signMessage: String,
        callback: BaseCallBack<Int>
    ) {
        // ConfirmSignRequest takes messageId, signMessage, then orderId, which differs from the
        // parameter order.
        val request = ConfirmSignRequest(messageId, signMessage, orderId)
        ApiServices.getUserService().confirmSign(request).enqueue(callback)
    }
    
    fun fetchSignOptions(callback: BaseCallBack<CelebritySignOptionsResponse>) {
        ApiServices.getUserService().getSignOptions().enqueue(callback)
    }
    
    fun uploadSignImage(
        context: Context,
        file: File,
        listener: BatchUploader.UploadListener<List<OssData>>
    ) {
        // A new uploader with a FileBatchAuditor is made on every call and given a one-item list.
        // Results reach the listener as a list of OssData.
        val uploader = BatchUploader<List<OssData>>(FileBatchAuditor())
        uploader.startUpload(context, listOf(file), listener)
    }
}
