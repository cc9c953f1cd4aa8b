package com.prinorex.fansjcc.coroutine

/**
 * 协程栈帧工厂
 *
 * 将异常的栈帧与协程标签组合，生成一个带有协程语义的合成栈帧。
 */
internal object CoroutineStackTraces {

    // 存放协程帧时使用的类名前缀。
    val COROUTINE_TAG = "_COROUTINE"

    // 根据原异常的首个栈帧与给定标签，构造一个新的栈帧以代表协程恢复点。
    // 真正的构造逻辑集中在 buildStackTraceElement，这里只提供一个语义化的对外入口。
    fun createStackTraceElement(throwable: Throwable, tag: String): StackTraceElement =
        buildStackTraceElement(throwable, tag)

    /**
     * 构造协程栈帧
     *
     * 取异常栈的第一个帧作为模板，将其类名替换为协程标签（"_COROUTINE."+tag），
     * 方法名设为占位符 "_"，文件名与行号沿用模板。
     *
     * @param throwable 原始异常（作为栈帧模板来源）。
     * @param tag 协程标签，用于区分不同协程的恢复点。
     * @return 合成的协程栈帧。
     */
    fun buildStackTraceElement(throwable: Throwable, tag: String): StackTraceElement {
        // This throws if the throwable has an empty stack trace, because index 0 must exist.
        val template = throwable.stackTrace[0]
        // With the tag "resume", the class becomes "_COROUTINE.resume" and the method becomes "_".
        return StackTraceElement(COROUTINE_TAG + "." + tag, "_", template.fileName, template.lineNumber)
    }
}
