/*
 * Converts GameGroupType to and from JSON for Gson, mapping the wire strings "tag" and "cat" to
 * the enum values.
 */
package com.peldatix.android.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class GameGroupTypeConverter : JsonSerializer<GameGroupType?>, JsonDeserializer<GameGroupType?>
{
    override fun serialize(src : GameGroupType?,
                           typeOfSrc : Type?,
                           context : JsonSerializationContext?) : JsonElement? {
        // Writes an empty JSON object for every value, including null.
        return JsonObject()
    }

    override fun deserialize(json : JsonElement?,
                             typeOfT : Type?,
                             context : JsonDeserializationContext?) : GameGroupType? {
        // Gson's asString throws for JSON objects and arrays, so a primitive value is expected
        // here.
        val stringValue : String? = json?.asString
        if (stringValue == "tag")
            return GameGroupType.TAG
        if (stringValue == "cat")
            return GameGroupType.CATEGORY
        // Matching is case-sensitive, and any other string yields null instead of an error.
        return null
    }

}
