/*
 * Room entity for a tag: a string id as primary key, plus a name.
 */
package com.peldatix.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Tag(@PrimaryKey
               val id: String,
               val name: String)
