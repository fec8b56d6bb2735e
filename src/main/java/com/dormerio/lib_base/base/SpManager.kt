package com.dormerio.lib_base.base

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * SharedPreferences工具类封装
 */
object SpManager {
    private const val TAG = "SpManager"

    /**
     * sharedPreferences名称
     */
    private const val mySharedName = "EDXSharedPreferences"
    /**
     * Created on first use via BaseApplication.instance(). Touching SpManager before the main
     * process's onCreate, or in another process, throws.
     */
    private val sp by lazy { BaseApplication.instance().createInstance() }

    /**
     * SharedPreferences初始化
     */
    private fun Context.createInstance(): SharedPreferences {
        //多进程模式，使其他进程的修改可见
        return getSharedPreferences(mySharedName, Context.MODE_MULTI_PROCESS)
    }

    fun putString(key: String, value: String) {
        // apply() writes to disk in the background. Reads in this process see the new value at
        // once.
        sp.edit().putString(key, value).apply()
    }

    fun getString(key: String): String {
        // A missing key reads as "". get() treats that the same as nothing stored.
        return sp.getString(key, "") ?: ""
    }

    fun getString(key: String, def: String): String {
        return sp.getString(key, def) ?: def
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sp.getBoolean(key, defValue)
    }

    fun putLong(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long {
        return sp.getLong(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    /**
     * A missing key reads as 0.
     */
    fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }

    fun getInt(key: String, defValue: Int): Int {
        return sp.getInt(key, defValue)
    }

    /**
     * * 存储对象(obj需要实现Serializable)
     *
     * @param key key
     * @param obj 对象
     * @param <T> 泛型
    </T> */
    fun <T : Serializable?> putObject(key: String, obj: T) {
        try {
            // Any serialization failure is only logged, and the previous stored value stays.
            put(key, obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取存储对象
     *
     * @param key key
     * @param <T> 泛型
     * @return 存储对象
    </T> */
    fun <T : Serializable?> getObject(key: String): T? {
        return try {
            get(key)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 序列化对象并以Base64字符串存储
     *
     * @param key 健
     * @param obj 对象
     */
    @Throws(IOException::class)
    private fun put(key: String, obj: Any?) {
        // 对象序列化
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        // A null obj is written as null, and get() later returns null for it.
        objectOutputStream.writeObject(obj)
        // 获得字节数组的编码
        val bytes: ByteArray = Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        val encodedObj = String(bytes)
        byteArrayOutputStream.close()
        objectOutputStream.close()
        //封装
        putString(key, encodedObj)
    }

    /**
     * 获取存储对象
     *
     * @param key 健
     * @param <T> 值
     * @return 对象
    </T> */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun <T : Any?> get(key: String): T? {
        //获得字节数组的解码
        val encodedObj = getString(key) ?: return null
        if (TextUtils.isEmpty(encodedObj)) {
            return null
        }
        val bytes: ByteArray = Base64.decode(encodedObj.toByteArray(), Base64.DEFAULT)
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val value = objectInputStream.readObject()
        byteArrayInputStream.close()
        objectInputStream.close()
        // The cast to T is unchecked because of erasure. A wrong T fails with ClassCastException
        // where the caller uses the value, outside these try blocks.
        return if (value is Serializable) value as T else null
    }

    /**
     * 存储MAP
     *
     * @param key key 健
     * @param map 数据
     * @param <K> K
     * @param <V> V
    </V></K> */
    fun <K : Serializable?, V : Serializable?> putMap(
        key: String,
        map: Map<K, V>?
    ) {
        try {
            put(key, map)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取MAP
     *
     * @param key key 健
     * @param <K> K
     * @param <V> V
     * @return 对象
    </V></K> */
    fun <K : Serializable?, V : Serializable?> getMap(
        key: String
    ): MutableMap<K, V>? {
        return try {
            get(key)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A map stored with String keys, to change and store again: callers name only the value type.
     * Its key is a CharSequence so that a call naming no types takes the form above.
     */
    @JvmName("getStringKeyMap")
    fun <V : Serializable?> getMap(key: CharSequence): MutableMap<String, V>? {
        return try {
            get(key.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 存储List集合
     *
     * @param key key 健
     * @param list 数据
     */
    fun putList(
        key: String,
        list: List<Serializable>?
    ) {
        // Unlike the other writers, this does not catch errors. A NotSerializableException from an
        // element reaches the caller.
        put(key, list)
    }

    /**
     * 获取List集合
     *
     * @param key key 健
     * @param <E> 泛型
     * @return 集合
    </E> */
    /** The list of a key whose element type the caller does not name (AppModuleSettingHelper's user ids). */
    @JvmName("getSerializableList")
    fun getList(key: String): List<Serializable>? = getList<Serializable>(key)

    fun <E : Serializable?> getList(
        key: String
    ): List<E>? {
        return try {
            get(key)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }
}
