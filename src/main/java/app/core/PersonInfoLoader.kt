/*
 * Fills profile form states from loaded memory data, but only when apiStateHolder holds a
 * SuccessState whose value is MemoryData. The items are sorted with OrderComparator and searched
 * by key fragments for five fields. Each match writes its trimmed value and its id, parsed to Int,
 * into the paired states. A field with no matching item keeps its previous state.
 */
package app.core

import com.ixnevia.zigap.model.memory.MemoryData
import com.ixnevia.zigap.model.memory.MemoryResponseItem
import kotlinx.coroutines.CoroutineScope

class PersonInfoLoader(
    private val apiStateHolder: ProfileValueHolder,
    private val nameState: MutableValue<String>,
    private val nameIdState: MutableValue<Int?>,
    private val birthDateState: MutableValue<String>,
    private val birthDateIdState: MutableValue<Int?>,
    private val genderState: MutableValue<String>,
    private val genderIdState: MutableValue<Int?>,
    private val cityState: MutableValue<String>,
    private val cityIdState: MutableValue<Int?>,
    private val jobState: MutableValue<String>,
    private val jobIdState: MutableValue<Int?>
) { 
    // ✅ لود خودکار اطلاعات فردی
    suspend operator fun invoke(scope: CoroutineScope) {
        val allSystemItems: DefaultLocale? = (ProfileEditScreens.fontMedium)
        if (apiStateHolder.value is SuccessState<*>) {
            val successState = apiStateHolder.value as SuccessState<*>
            (successState.value as? MemoryData)?.let { memory ->
                // 2️⃣ همه گزینه‌ها
                val sortedItems = memory.values.sortedWith(OrderComparator())
	        // 3️⃣ یافتن هر مورد بر اساس کلید
	        val nameItem: MemoryResponseItem? = sortedItems.firstOrNull {
	            // The first match in sorted order wins. The name match skips keys that also
	            // contain the second fragment, so such a key is not taken as the name.
	            it.key.contains("\u0646\u0627\u0645") && !it.key.contains("\u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc")
	        }
	        val birthDateItem: MemoryResponseItem? = sortedItems.firstOrNull {
	            // BirthDate is matched ignoring case, so "birthdate" also matches; the escaped
	            // fragment is matched case-sensitively.
	            it.key.contains("BirthDate", ignoreCase = true) || it.key.contains("\u062a\u0648\u0644\u062f")
	        }
	        val genderItem: MemoryResponseItem? = sortedItems.firstOrNull {
	            it.key.contains("\u062c\u0646\u0633\u06cc\u062a")
	        }
	        val cityItem: MemoryResponseItem? = sortedItems.firstOrNull {
	            it.key.contains("\u0633\u06a9\u0648\u0646\u062a") || it.key.contains("\u0627\u0633\u062a\u0627\u0646")
	        }
	        val jobItem: MemoryResponseItem? = sortedItems.firstOrNull {
	            it.key.contains("\u0634\u063a\u0644") || it.key.contains("\u0646\u0642\u0634")
	        }
                                
	        // 4️⃣ نام
	        if (nameItem != null) {
	            nameState.value = nameItem.value.trim()
	            // The id goes through its text form: an id of 42 gives 42, while non-numeric text
	            // or a number outside the Int range gives null.
	            nameIdState.value = nameItem.id.toString().toIntOrNull()
	        }
                                
	        // 5️⃣ تاریخ تولد
	        if (birthDateItem != null) {
	            // Dashes become slashes, so 12-3-4 is stored as 12/3/4.
	            birthDateState.value = birthDateItem.value.replace("-", "/").trim()
	            birthDateIdState.value = birthDateItem.id.toString().toIntOrNull()
	        }
                                
	        // 6️⃣ جنسیت
	        if (genderItem != null) {
	            // The value is trimmed and lowercased before comparison, so " Male " maps to the
	            // second canonical value. An unmatched value is stored trimmed, with its original
	            // casing.
	            genderState.value = when (genderItem.value.trim().lowercase()) {
	                "female", "\u0632\u0646", "\u062e\u0627\u0646\u0645", "woman" -> "\u062e\u0627\u0646\u0645"
	                "man", "\u0622\u0642\u0627", "\u0645\u0631\u062f", "male" -> "\u0622\u0642\u0627"
	                else -> genderItem.value.trim()
	            }
	            genderIdState.value = genderItem.id.toString().toIntOrNull()
	        }
                                
	        // 7️⃣ شهر
	        if (cityItem != null) {
	            cityState.value = cityItem.value.trim()
	            cityIdState.value = cityItem.id.toString().toIntOrNull()
	        }
                                
	        // 8️⃣ شغل
	        if (jobItem != null) {
	            jobState.value = jobItem.value.trim()
	            jobIdState.value = jobItem.id.toString().toIntOrNull()
	        }
            }
        }
    }
}
