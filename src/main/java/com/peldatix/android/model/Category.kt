/*
 * Room entity for table category keyed by id. iconUrl is derived on every read by passing icon to
 * BuildConfig.SERVER.resolveMediaUrlStr.
 */
package com.peldatix.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.peldatix.android.BuildConfig

@Entity(tableName = "category")
data class Category(@PrimaryKey
                    val id: String,
                    val name: String,
                    val icon: String,
                    val featured: Boolean = false) {

    val iconUrl: String
        get() = BuildConfig.SERVER.resolveMediaUrlStr(icon)
}
