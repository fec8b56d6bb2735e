/*
 * Captures ArrayList<Int> so Gson yields Int elements rather than its default Double.
 */
package com.dormerio.lib_room.converter

import com.google.gson.reflect.TypeToken

class ListIntTypeToken : TypeToken<ArrayList<Int>>()
