package com.peldatix.android.model

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder

/** Stores a list of strings as a JSON array. */
class ListConverter {
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    @TypeConverter
    fun fromList(list: List<String>): String = gson.toJson(list)

    @TypeConverter
    fun toList(value: String): List<String> = gson.fromJson(value, Array<String>::class.java).toList()
}
