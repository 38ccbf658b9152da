/*
 * Contact record filled by Gson from the JSON keys in each SerializedName. Every parameter has a
 * default, so Kotlin also gives it a no-arg constructor, and absent keys keep null, or false for
 * isDefault.
 */
package com.ixnevia.zigap.model.chat

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.ixnevia.zigap.model.contact.ContactPhoneNumber

/**
 * Keep stops code shrinking from renaming these members, which Gson reads by reflection.
 * description and birthDate are typed Any, so they hold whatever value Gson parsed.
 */
@Keep
data class Contact(

	@SerializedName("id")
	var id: Int? = null,

	@SerializedName("firstName")
	var firstName: String? = null,

	@SerializedName("lastName")
	var lastName: String? = null,

	@SerializedName("description")
	var description: Any? = null,

	@SerializedName("avatarLink")
	var avatarLink: String? = null,

	@SerializedName("phoneNumber")
	var phoneNumber: String? = null,

	@SerializedName("chatId")
	var chatId: String? = null,

	@SerializedName("type")
	var type: Type? = null,

	@SerializedName("isDefault")
	var isDefault: Boolean? = false,

	@SerializedName("birthDate")
	var birthDate: Any? = null,

	@SerializedName("userId")
	var userId: String? = null,

	@SerializedName("contactPhoneNumbers")
	var contactPhoneNumbers: List<ContactPhoneNumber>? = null
)
