/*
 * Backs a Kotlin property with one key of a shared SharedPreferences store, picking the typed
 * getter or putter from the runtime type of the default or new value.
 */
package util.permission

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<T>(private val name: String, private val defaultValue: T): ReadWriteProperty<Any?, T> {
    companion object{
        /**
         * One store serves every delegate; reading or writing any property before this is assigned
         * throws.
         */
        lateinit var preference: SharedPreferences
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return with(preference) {
            // Dispatches on the default's type, so PreferenceProperty("IS_BT_PREMISS", false)
            // reads through getBoolean; a null or unsupported default, such as a Double, lands in
            // the throwing branch.
            val res: Any = when (defaultValue) {
                is Long -> getLong(name, defaultValue)
                is String ->getString(name, defaultValue)!!
                is Int -> getInt(name, defaultValue)
                is Boolean -> getBoolean(name, defaultValue)
                is Float -> getFloat(name, defaultValue)
                else -> throw IllegalArgumentException("This type can be get from Preferences")
            }
            res as T
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        return with(preference.edit()) {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> {
                    throw IllegalArgumentException("This type can be saved into Preferences")
                }
            }.apply()
        }

    }


}
