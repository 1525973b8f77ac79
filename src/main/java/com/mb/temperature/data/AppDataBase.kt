/*
 * Holds one Room database over the city_bean2 table. The first getInstance call builds it from the
 * application context and stores it, and every later call returns that same instance.
 */
package com.mb.temperature.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import top.lormeren.app.ScaffoldConfig

@Database(
    entities = [CityBean2::class],
    version = 1,
    exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {

    abstract val cityBeanDao2: CityBeanDao2

    companion object {

        @Volatile
        private var instance: AppDataBase? = null

        @JvmStatic
        fun getInstance(): AppDataBase {
            // The second null check inside the lock stops two racing threads from each building a
            // database, and @Volatile lets the check outside the lock see the stored instance.
            return instance ?: synchronized(this) {
                instance ?: run {
                    val application = ScaffoldConfig.getApplication()
                    buildDatabase(application).also { instance = it }
                }
            }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, AppDataBase::class.java, "New_Weather.db")
                .build()
    }
}
