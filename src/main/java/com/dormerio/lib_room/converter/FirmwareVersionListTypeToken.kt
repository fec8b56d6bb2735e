/*
 * Subclassing TypeToken captures ArrayList<FirmwareVersion> so Gson can read its element type.
 */
package com.dormerio.lib_room.converter

import com.dormerio.lib_room.table.FirmwareVersion
import com.google.gson.reflect.TypeToken

class FirmwareVersionListTypeToken : TypeToken<ArrayList<FirmwareVersion>>()
