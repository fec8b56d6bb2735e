/*
 * Logging facade over android.util.Log that prefixes each message with the caller's simple class
 * name, line number and method name, read from the current thread's stack trace. When needLog is
 * false it writes nothing. Each level has one form that uses the shared TAG and another that takes
 * an explicit tag. fullD splits long debug text into 3072-character pieces, and each piece carries
 * the same prefix.
 */
package com.dormerio.lib_base.utils

import android.util.Log

object EDLog {
    /**
     * Platform line separator, used only by formatContent.
     */
    private val LINE_SEP = System.getProperty("line.separator")
    var TAG = "--AudioHubApp--"
    var needLog = true
    /**
     * Piece size shared by fullD and formatContent.
     */
    private const val MAX_LOG_LENGTH = 3072

    @JvmOverloads
    fun i(content: String) {
        if (needLog) {
            Log.i(TAG, logInfo + content)
        }
    }

    fun i(tag: String?, content: String) {
        if (needLog) {
            Log.i(tag, logInfo + content)
        }
    }

    @JvmOverloads
    fun d(content: String) {
        if (needLog) {
            Log.d(TAG, logInfo + content)
        }
    }

    fun d(tag: String?, content: String) {
        if (needLog) {
            Log.d(tag, logInfo + content)
        }
    }

    @JvmOverloads
    fun e(content: String) {
        if (needLog) {
            Log.e(TAG, logInfo + content)
        }
    }

    fun e(tag: String?, content: String) {
        if (needLog) {
            Log.e(tag, logInfo + content)
        }
    }

    @JvmOverloads
    fun v(content: String) {
        if (needLog) {
            Log.v(TAG, logInfo + content)
        }
    }

    fun v(tag: String?, content: String) {
        if (needLog) {
            Log.v(tag, logInfo + content)
        }
    }

    @JvmOverloads
    fun w(content: String) {
        if (needLog) {
            Log.w(TAG, logInfo + content)
        }
    }

    fun w(tag: String?, content: String) {
        if (needLog) {
            Log.w(tag, logInfo + content)
        }
    }

    /**
     * 获取日志信息
     * @return Log信息
     */
    private val logInfo: String
        get() = className + "(" + lineNumber + ")$" + methodName + ": "

    /**
     * 获取当前类名(简名)
     * @return 当前类名
     */
    private val className: String?
        get() {
            try {
                // Index 5 is taken to be the frame of whoever called the EDLog method, counting
                // the stack-trace call, this getter, the logInfo getter and the EDLog method
                // itself. Any extra layer in between changes which frame is reported.
                val tn = Thread.currentThread().stackTrace[5].className
                // Keeps the text after the last dot, so com.a.Foo becomes Foo. A name without a
                // dot is kept whole, because lastIndexOf gives -1 and the substring starts at 0.
                return tn.substring(tn.lastIndexOf(".") + 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // On failure the prefix shows null in place of the class name.
            return null
        }

    /**
     * 获取当前执行的方法名
     * @return 当前执行的方法名
     */
    private val methodName: String?
        get() {
            try {
                return Thread.currentThread().stackTrace[5].methodName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

    /**
     * 获取当前代码行号
     * @return 当前代码行号
     */
    private val lineNumber: Int
        get() {
            try {
                return Thread.currentThread().stackTrace[5].lineNumber
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // On failure the prefix shows 0 as the line number.
            return 0
        }

    /**
     * The default tag is whatever TAG holds at the time of the call.
     */
    fun fullD(tag: String? = TAG, content: String) {

        if (needLog) {
            // The prefix is read once before splitting, so all pieces share it.
            val info = logInfo
            // For example, 7000 characters give pieces of 3072, 3072 and 856, logged in that
            // order. Empty content makes no log call.
            content.chunked(MAX_LOG_LENGTH).forEach { Log.d(tag, info + it) }
        }
    }

    /**
     * Rebuilds the text as one string with a separator after each full piece. For example, 7000
     * characters become 3072, separator, 3072, separator, 856. Exactly 6144 characters get only
     * one separator, because the loop stops once 3072 characters remain.
     */
    private fun formatContent(content: String): String {
        var c = content
        val buffer = StringBuffer("")
        if (content.length <= MAX_LOG_LENGTH) {
            buffer.append(content)
        } else {
            while (c.length > MAX_LOG_LENGTH) {
                //剩余内容多开
                val subStr = c.substring(0, MAX_LOG_LENGTH)
                val line = subStr + LINE_SEP
                buffer.append(line)
                c = c.substring(MAX_LOG_LENGTH)
            }
            buffer.append(c)
        }
        return buffer.toString()
    }
}
