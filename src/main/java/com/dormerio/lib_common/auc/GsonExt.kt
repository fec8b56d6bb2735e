package com.dormerio.lib_common.auc

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/** Parses the user centre's reply, or gives null where the body is not the JSON expected. */
internal fun <T> Gson.fromJsonOrNull(json: String?, type: Type): T? = try {
    fromJson<T>(json, type)
} catch (e: JsonParseException) {
    null
}
