/*
 * Base for Room data access objects of one entity type. Inserts ignore conflicts and report -1 for
 * each row that clashed, and the upsert methods use that result to update only those rows within
 * one transaction.
 */
package com.peldatix.android.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

abstract class BaseDao<T> {

    /**
     * With IGNORE, a row whose key already exists is skipped and yields -1 instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: List<T>): List<Long>

    @Update
    abstract suspend fun update(obj: T)

    @Update
    abstract suspend fun update(obj: List<T>)

    @Delete
    abstract suspend fun delete(obj: T)

    @Delete
    abstract suspend fun delete(obj: List<T>)

    /** Inserts the row, or updates it when one with its key exists. */
    @Transaction
    open suspend fun upsert(obj: T) {
        if (insert(obj) == -1L) {
            update(obj)
        }
    }

    /** Inserts the rows, updating those whose key exists. */
    @Transaction
    open suspend fun upsert(objList: List<T>) {
        val insertResult = insert(objList)
        // insertResult lines up with objList by index. Example: results [5, -1, 7] select only the
        // second object for update.
        val updateList = objList.filterIndexed { i, _ -> insertResult[i] == -1L }
        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }
}
