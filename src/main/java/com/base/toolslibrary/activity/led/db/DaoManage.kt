/*
 * Holds one process-wide writable SQLiteDatabase named led.db, opened on the first createDaoMaster
 * call and reused after that; the helper, at version 1, creates no tables.
 */
package com.base.toolslibrary.activity.led.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Opens the app's LED database once. */
class DaoManage private constructor() {
    private var database: SQLiteDatabase? = null

    fun createDaoMaster(context: Context) {
        if (database == null) {
            // The application context keeps the singleton from holding on to the calling activity.
            database = Helper(context.applicationContext).writableDatabase
        }
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, "led.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {}
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    companion object {
        private val instance = DaoManage()

        @JvmStatic
        fun getInstance(): DaoManage = instance
    }
}
