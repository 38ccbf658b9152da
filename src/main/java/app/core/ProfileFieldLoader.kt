/*
 * Reads a successful ApiState payload as MemoryData and writes the ids of matching entries into
 * four SettingPref values. Entries are sorted by order first, so when several keys match, the one
 * with the lowest order wins.
 */
package app.core

import com.ixnevia.zigap.model.memory.MemoryData
import com.ixnevia.zigap.util.ApiState

//بارگذاری اطلاعات پروفایل کاربر
class ProfileFieldLoader(
    private val flow: FlowHolder2,
    private val nationalCode: SettingPref,
    private val birthDate: SettingPref,
    private val gender: SettingPref,
    private val city: SettingPref
) {
    fun load() {
        // Any other state, or a payload that is not MemoryData, leaves all four values untouched.
        if (flow.value is ApiState.Success<*>) {
            val result = flow.value as ApiState.Success<*>
            val responseData = result.payload as? MemoryData ?: return
            val items = responseData.values.sortedBy { it.order }

            // No match, or an id that doesn't parse as Int, stores null and replaces any earlier
            // value.
            nationalCode.value = items.firstOrNull {
                it.key.contains("BirthDate", ignoreCase = true) || it.key.contains("تولد")
            }?.id?.toString()?.toIntOrNull()

            birthDate.value = items.firstOrNull {
                it.key.contains("جنسیت")
            }?.id?.toString()?.toIntOrNull()

            gender.value = items.firstOrNull {
                it.key.contains("سکونت") || it.key.contains("استان")
            }?.id?.toString()?.toIntOrNull()

            city.value = items.firstOrNull {
                it.key.contains("شغل") || it.key.contains("نقش")
            }?.id?.toString()?.toIntOrNull()
        }
    }
}
