/*
 * Finds methods declared on a class, given either the class or its name, and invokes them with
 * access checks turned off. Callers first get a Method from `method` and then pass it to `invoke`
 * or `invoke1`. Most failures become a null result or a printed stack trace. An unknown class name
 * is the exception: `classFromName` throws, so the name-based `method` throws instead of returning
 * null.
 */
package com.dormerio.connex.utils

import java.lang.reflect.Method

object ReflectHelper {

    private const val TAG = "ReflectHelper"

    fun method(className: String?, methodName: String?, vararg classes: Class<*>): Method? {
        return method(classFromName(className), methodName, *classes)
    }

    @JvmStatic
    fun method(c: Class<*>, methodName: String?, vararg classes: Class<*>): Method? {
        return try {
            // Only methods declared on this exact class are found, not inherited ones. A missing
            // method or any other exception yields null.
            c.getDeclaredMethod(methodName, *classes)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun invoke(method: Method, o: Any?, vararg objects: Any?): Any? {
        return try {
            // Allows private methods to be called. The return value is null both for void methods
            // and on any failure, so callers cannot tell these cases apart.
            method.isAccessible = true
            method.invoke(o, *objects)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same call as `invoke`, but it discards the result and prints failures instead of returning
     * null.
     */
    fun invoke1(method: Method, o: Any?, vararg objects: Any?) {
        try {
            method.isAccessible = true
            method.invoke(o, *objects)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun classFromName(className: String?): Class<*> {
        var c: Class<*>? = null
        try {
            c = Class.forName(className)
            return c
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        // Reached only after a ClassNotFoundException was caught. The new wrapper carries no
        // message naming the class.
        throw RuntimeException(ClassNotFoundException())
    }
}
