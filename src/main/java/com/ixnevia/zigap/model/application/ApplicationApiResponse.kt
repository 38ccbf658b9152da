/*
 * Bundles application data: one Setting and one Update plus lists of Link, Language and
 * FeatureFlag entries; every field is nullable, defaulting to null, so callers must check each.
 */
package com.ixnevia.zigap.model.application

import androidx.annotation.Keep
import com.ixnevia.zigap.model.featureflags.FeatureFlag
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.setting.Setting
import com.ixnevia.zigap.model.update.Update

@Keep
data class ApplicationApiResponse(
    var setting: Setting? = null,
    var links: List<Link>? = null,
    var update: Update? = null,
    var language: List<Language>? = null,
    var featureFlags: List<FeatureFlag>? = null
)
