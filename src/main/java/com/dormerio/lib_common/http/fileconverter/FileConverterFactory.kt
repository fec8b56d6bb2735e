package com.dormerio.lib_common.http.fileconverter

import java.io.File
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converter for responses declared as java.io.File: the body is written to a new file in
 * [dir] and that file is returned (the caller moves or deletes it).
 */
class FileConverterFactory private constructor(private val dir: File) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type != File::class.java) return null
        return Converter<ResponseBody, File> { body ->
            dir.mkdirs()
            val file = File.createTempFile("download_", ".tmp", dir)
            body.use { b -> file.outputStream().use { b.byteStream().copyTo(it) } }
            file
        }
    }

    companion object {
        fun create(dir: File): FileConverterFactory = FileConverterFactory(dir)
    }
}
