package com.peldatix.android.model

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder

/** Stores an array of strings as a JSON array. */
class ArrayConverter {
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    @TypeConverter
    fun fromArray(array: Array<String>): String = gson.toJson(array)

    @TypeConverter
    fun toArray(value: String): Array<String> = gson.fromJson(value, Array<String>::class.java)
}
