package com.prinorex.fansjcc.body

import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.http.ContentType
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset

/**
 * 对象与请求/响应正文之间的互转接口。
 */
interface BodyConverter {

    /** 将对象编码为待发送的正文 */
    suspend fun encode(
        contentType: ContentType,
        charset: Charset,
        type: TypeInfo,
        value: Any,
    ): OutgoingContent?

    /** 将收到的 ByteReadChannel 解码为对象 */
    suspend fun decode(
        charset: Charset,
        type: TypeInfo,
        channel: ByteReadChannel,
    ): Any?
}
