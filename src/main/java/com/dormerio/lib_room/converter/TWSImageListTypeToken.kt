/*
 * Subclassing TypeToken captures ArrayList<TWSImage> so Gson can build TWSImage elements.
 */
package com.dormerio.lib_room.converter

import com.dormerio.lib_room.table.TWSImage
import com.google.gson.reflect.TypeToken

class TWSImageListTypeToken : TypeToken<ArrayList<TWSImage>>()
