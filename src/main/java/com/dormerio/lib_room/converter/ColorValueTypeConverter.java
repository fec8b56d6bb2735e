/*
 * Converts between JSON text and a list of LightEffectColor.ColorValueBean using Gson, in both
 * directions, for Room storage. One Gson instance is shared by both methods. A null column yields
 * an empty immutable list instead of null.
 */
package com.dormerio.lib_room.converter;

import androidx.room.TypeConverter;

import com.dormerio.lib_room.model.LightEffectColor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ColorValueTypeConverter {

    Gson gson = new Gson();

    @TypeConverter//标记以下两个方法，作用就是转换对象
    public List<LightEffectColor.ColorValueBean> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken subclass keeps the full generic list type, so Gson builds
        // ColorValueBean elements rather than generic maps.
        Type listType = new TypeToken<List<LightEffectColor.ColorValueBean>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter//标记以下两个方法，作用就是转换对象
    public String someObjectListToString(List<LightEffectColor.ColorValueBean> someObjects) {
        return gson.toJson(someObjects);
    }
}
