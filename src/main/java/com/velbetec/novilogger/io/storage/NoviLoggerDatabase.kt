/*
 * Declares the Room database for network and simple log entities and shares one instance per
 * process, which callers get through NoviLoggerDatabase(context).
 */
package com.velbetec.novilogger.io.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velbetec.novilogger.io.dao.NetworkDao
import com.velbetec.novilogger.io.dao.SimpleLogDao
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.io.models.SimpleLoggingModel

@Database(entities = [NetworkLoggingModel::class, SimpleLoggingModel::class], version = 1)
abstract class NoviLoggerDatabase : RoomDatabase() {

    abstract fun NetworkDao(): NetworkDao
    abstract fun SimpleLogDao(): SimpleLogDao

    companion object {
        @Volatile
        private var instance: NoviLoggerDatabase? = null
        private val LOCK = Any()

        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also {
                instance = it
            }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                NoviLoggerDatabase::class.java, "novilogger.db"
            )
                .fallbackToDestructiveMigration()
                .build()
    }
}
