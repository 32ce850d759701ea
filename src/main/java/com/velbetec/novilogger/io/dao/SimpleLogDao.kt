/*
 * Room data access for the SimpleLoggingModel table: list, look up by id, insert, delete, update
 * and clear.
 */
package com.velbetec.novilogger.io.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.velbetec.novilogger.io.models.SimpleLoggingModel

@Dao
interface SimpleLogDao {

    /**
     * No ORDER BY, so row order is not defined.
     */
    @Query("SELECT * FROM SimpleLoggingModel")
    fun getAll(): List<SimpleLoggingModel>

    /**
     * Exact match, unlike the network lookup's LIKE.
     */
    @Query("SELECT * FROM SimpleLoggingModel WHERE id = :id")
    fun findByID(id: String): SimpleLoggingModel?

    @Insert
    fun insertAll(vararg networkLog: SimpleLoggingModel)

    @Delete
    fun delete(networkLog: SimpleLoggingModel)

    @Update
    fun updateTodo(vararg networkLog: SimpleLoggingModel)

    @Query("DELETE FROM SimpleLoggingModel")
    fun clearDataBase()
}
