package com.ixnevia.zigap.model.chat

import app.core.YC1
import androidx.annotation.Keep
import com.ixnevia.zigap.model.contact.ContactPhoneNumber

/**
 * Every field has a default, so this can be built with no arguments. isDefault starts false but
 * may still be set to null. description and birthDate are typed Any?, so readers must check their
 * runtime type.
 */
@Keep
data class Contact(

	@YC1("id")
	var id: Int? = null,

	@YC1("firstName")
	var firstName: String? = null,

	@YC1("lastName")
	var lastName: String? = null,

	@YC1("description")
	var description: Any? = null,

	@YC1("avatarLink")
	var avatarLink: String? = null,

	@YC1("phoneNumber")
	var phoneNumber: String? = null,

	@YC1("chatId")
	var chatId: String? = null,

	@YC1("type")
	var type: Type? = null,

	@YC1("isDefault")
	var isDefault: Boolean? = false,

	@YC1("birthDate")
	var birthDate: Any? = null,

	@YC1("userId")
	var userId: String? = null,

	@YC1("contactPhoneNumbers")
	var contactPhoneNumbers: List<ContactPhoneNumber>? = null
)
