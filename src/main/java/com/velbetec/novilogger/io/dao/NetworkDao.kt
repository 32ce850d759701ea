/*
 * Room data access for the network_logs table, reading, writing and clearing NetworkLoggingModel
 * rows by their string id.
 */
package com.velbetec.novilogger.io.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.velbetec.novilogger.io.models.NetworkLoggingModel

@Dao
interface NetworkDao {

    /**
     * Newest first, since time is the column holding timeOccured.
     */
    @Query("SELECT * FROM network_logs ORDER BY time DESC")
    fun getAll(): List<NetworkLoggingModel>

    /**
     * LIKE lets % and _ in id match as wildcards.
     */
    @Query("SELECT * FROM network_logs WHERE id LIKE :id")
    fun findByID(id: String): NetworkLoggingModel?

    @Insert
    fun insertAll(vararg networkLog: NetworkLoggingModel)

    @Delete
    fun delete(networkLog: NetworkLoggingModel)

    @Update
    fun updateTodo(vararg networkLog: NetworkLoggingModel)

    @Query("DELETE FROM network_logs")
    fun clearDataBase()
}
