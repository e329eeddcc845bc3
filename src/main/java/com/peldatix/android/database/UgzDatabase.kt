/*
 * The Room database holding games, categories, tags and the two game-link tables, exposed through
 * one DAO per table. getDatabase builds a single shared instance lazily with double-checked
 * locking, so every caller shares one connection pool.
 */
package com.peldatix.android.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.peldatix.android.model.Category
import com.peldatix.android.model.CategoryDao
import com.peldatix.android.model.Game
import com.peldatix.android.model.GameCategory
import com.peldatix.android.model.GameCategoryDao
import com.peldatix.android.model.GameDao
import com.peldatix.android.model.GameTag
import com.peldatix.android.model.GameTagDao
import com.peldatix.android.model.Tag
import com.peldatix.android.model.TagDao

@Database(
    entities = [Game::class, Category::class, Tag::class, GameCategory::class, GameTag::class],
    version = 1,
    exportSchema = false
)
abstract class UgzDatabase : RoomDatabase() {

    abstract fun gameDao(): GameDao

    abstract fun categoryDao(): CategoryDao

    abstract fun tagDao(): TagDao

    abstract fun gameCategoryDao(): GameCategoryDao

    abstract fun gameTagDao(): GameTagDao

    companion object {
        private const val DATABASE_NAME = "ugz.db"

        /**
         * Volatile makes the instance written inside the lock visible to other threads' unlocked
         * first read.
         */
        @Volatile
        private var INSTANCE: UgzDatabase? = null

        // Screens read and write single rows from the main thread (Rx Singles, undo, unfavourite)
        fun getDatabase(context: Context): UgzDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so two threads racing past the first check build
                // only one database. applicationContext keeps the instance from holding on to an
                // Activity.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, UgzDatabase::class.java, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
