/*
 * Converts between JSON text and a list of LightEffectColor using Gson, in both directions, for
 * Room storage. Both methods share one Gson instance, and a null column reads back as an empty
 * immutable list.
 */
package com.dormerio.lib_room.converter;

import androidx.room.TypeConverter;

import com.dormerio.lib_room.model.LightEffectColor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class LightEffectColorTypeConverter {

    Gson gson = new Gson();

    @TypeConverter//标记以下两个方法，作用就是转换对象
    public List<LightEffectColor> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        // Capturing the generic type through the TypeToken subclass lets Gson create
        // LightEffectColor elements instead of untyped maps.
        Type listType = new TypeToken<List<LightEffectColor>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter//标记以下两个方法，作用就是转换对象
    public String someObjectListToString(List<LightEffectColor> someObjects) {
        return gson.toJson(someObjects);
    }
}
