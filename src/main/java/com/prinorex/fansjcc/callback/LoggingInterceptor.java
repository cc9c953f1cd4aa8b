/*
 * OkHttp interceptor that writes one log entry per call, holding the request line, headers and
 * body, then either the response status, headers and body or the exception, with elapsed
 * milliseconds. intercept times chain.proceed and hands the outcome to successLog or failureLog,
 * which assemble the text through appendRequest, appendResponse and appendHeaders. Bodies are read
 * by readRequestBody and readResponseBody, which sniff the first bytes with isPrintable and decode
 * text with resolveCharset, so binary content is summarized instead of dumped.
 */
package com.prinorex.fansjcc.callback;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * 打印请求和返回的内容
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The start time is taken before proceed, so the duration covers the rest of the chain
        // plus the network round trip.
        long startNs = System.nanoTime();
        // 拿到请求内容时打印请求内容
        try {
            Response response = chain.proceed(request);
            LogUtils.e("HTTP_REQ_RES", successLog(request, response, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)));
            return response;
        } catch (Exception e) {
            //请求网络出错时打印请求内容
            LogUtils.e("HTTP_REQ_RES", failureLog(request, e, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)));
            // Rethrown after logging, so the caller still sees the failure as if this interceptor
            // were absent.
            throw  e;
        }
    }

    /**
     * 获取请求的内容
     */
    public final String successLog(Request request, Response response, long durationMs) {
        StringBuilder sb = new StringBuilder(2048);
        sb.append("\n========== HTTP START ==========\n");
        appendRequest(sb, request);
        appendResponse(sb, response, durationMs);
        sb.append("========== HTTP END ==========\n");
        return sb.toString();
    }

    /**
     * 请求失败时打印的内容
     */
    public final String failureLog(Request request, Exception e, long durationMs) {
        StringBuilder sb = new StringBuilder(1024);
        sb.append("\n========== HTTP START ==========\n");
        appendRequest(sb, request);
        sb.append("--- RESPONSE FAILURE ---\n");
        sb.append("durationMs: ").append(durationMs).append('\n');
        // If getMessage returns null, the text null is appended.
        sb.append("error: ").append(e.getClass().getSimpleName()).append(": ").append(e.getMessage()).append('\n');
        sb.append("========== HTTP END ==========\n");
        return sb.toString();
    }

    public final void appendRequest(StringBuilder sb, Request request) {
        sb.append("--- REQUEST ---\n");
        sb.append(request.method()).append(' ').append(request.url()).append('\n');
        appendHeaders(sb, "requestHeaders", request.headers());
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            sb.append("requestBody: <empty>\n");
            return;
        }
        sb.append("requestBodyContentType: ").append(requestBody.contentType()).append('\n');
        // A length of -1 means unknown or unreadable, because contentLength maps an IOException to
        // -1.
        sb.append("requestBodyContentLength: ").append(contentLength(requestBody)).append('\n');
        sb.append("requestBody:\n").append(readRequestBody(requestBody)).append('\n');
    }

    public final void appendResponse(StringBuilder sb, Response response, long durationMs) {
        sb.append("--- RESPONSE ---\n");
        sb.append("code: ").append(response.code())
                .append(", message: ").append(response.message())
                .append(", durationMs: ").append(durationMs)
                .append(", from: ").append(response.request().url())
                .append('\n');
        appendHeaders(sb, "responseHeaders", response.headers());

        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            sb.append("responseBody: <empty>\n");
            return;
        }
        sb.append("responseBodyContentType: ").append(responseBody.contentType()).append('\n');
        sb.append("responseBodyContentLength: ").append(responseBody.contentLength()).append('\n');
        sb.append("responseBody:\n").append(readResponseBody(response)).append('\n');
    }

    public final void appendHeaders(StringBuilder sb, String title, Headers headers) {
        sb.append(title).append(": ");
        if (headers.size() == 0) {
            sb.append("<empty>\n");
            return;
        }
        sb.append('\n');
        // Headers are listed by index, so a repeated name such as several Set-Cookie values gets
        // one line per value.
        for (int i = 0; i < headers.size(); i++) {
            sb.append(headers.name(i)).append(": ").append(headers.value(i)).append('\n');
        }
    }

    public final String readRequestBody(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            // writeTo serializes the body into a separate in-memory buffer, so the whole request
            // body is held in memory while it is logged.
            requestBody.writeTo(buffer);
            if (!isPrintable(buffer)) {
                return "<binary " + requestBody.contentType() + ", length=" + contentLength(requestBody) + ">";
            }
            return buffer.readString(resolveCharset(requestBody.contentType()));
        } catch (Exception e) {
            return "<request body read error: " + e.getMessage() + ">";
        }
    }

    public final String readResponseBody(Response response) {
        try {
            // peekBody does not consume the body, so application callbacks can still read it.
            ResponseBody body = response.peekBody(Long.MAX_VALUE);
            // The Long.MAX_VALUE peek limit copies the entire body, so large responses are fully
            // buffered for logging.
            Buffer buffer = new Buffer();
            buffer.writeAll(body.source());
            if (!isPrintable(buffer)) {
                return "<binary " + body.contentType() + ", length=" + body.contentLength() + ">";
            }
            return buffer.readString(resolveCharset(body.contentType()));
        } catch (Exception e) {
            return "<response body read error: " + e.getMessage() + ">";
        }
    }

    /**
     * 判断消息体是不是二进制，二进制不打印，检查是不是有不可见字符
     */
    public final boolean isPrintable(Buffer buffer) {
        // Inspects at most the first 64 bytes and at most 16 code points, and a control character
        // that is not whitespace marks the body as binary. For example, a body starting with a NUL
        // byte returns false, while JSON starting with {\n passes because newline counts as
        // whitespace. Any exception while decoding is also treated as binary.
        try {
            Buffer prefix = new Buffer();
            buffer.copyTo(prefix, 0L, Math.min(buffer.size(), 64L));
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取编码格式
     */
    public final Charset resolveCharset(MediaType mediaType) {
        // Falls back to UTF-8 when there is no content type or it names no charset, e.g.
        // application/json without a charset parameter.
        if (mediaType == null) {
            return UTF8;
        }
        Charset charset = mediaType.charset();
        return charset == null ? UTF8 : charset;
    }

    /**
     * 获取请求体长度，读取失败时返回 -1
     */
    public final long contentLength(RequestBody requestBody) {
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            return -1L;
        }
    }
}
