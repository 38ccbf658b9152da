package app.core

import android.content.Context

import android.content.SharedPreferences

/**
 * The onboarding's state for one user (by phone) in the "OnboardingPrefs" preferences: how many of
 * its four answers (gender, birth date, job, province) are filled, and whether it was finished.
 * R8 merged the map dialog's binding (dialog_map: its buttons, places list and map) into the same
 * class; ChatActionClickListener3 makes that one with no preferences.
 */
class MapDialogBinding(private val preferences: SharedPreferences?, private val userKey: String) {
    constructor() : this(null, "")

    /** The card sheet's image loader builder (coil's ImageLoader.Builder): its components, then build. */
    constructor(context: Context) : this(null, "") {
        this.context = context
    }

    private var context: Context? = null

    @JvmField var components: LoaderComponents? = null
    /** components under the name MultiActionLambda 17 sets them by. */
    @JvmField var config: LoaderComponents? = null
    /** components under the name `DispatchFunction` case 11 sets them by. */
    @JvmField var settings: LoaderComponents? = null

    fun build(): ImageDisposable = FragmentBinding(context!!).also { it.components = components ?: config ?: settings }.build()

    @JvmField var goToButton: Any? = null
    @JvmField var list: Any? = null
    @JvmField var mapView: Any? = null
    @JvmField var openOtherButton: Any? = null
    /** A pager's binding: the pager that DelegatingHolder's back action moves one page back. */
    @JvmField var viewPager: Any? = null

    fun getFilledCount(): Int =
        listOf("field_gender_filled_", "field_birth_filled_", "field_jobs_filled_", "field_state_filled_")
            .count { preferences!!.getBoolean(it + userKey, false) }

    fun isCompleted(): Boolean = preferences!!.getBoolean("onboarding_completed_$userKey", false)

    companion object {
        /** The key for a user with no phone stored. */
        @JvmField
        val PLACEHOLDER: Any = "default"

        /** R8's shared instance of the merged class, which the map dialog reads and does not use. */
        @JvmField
        val DEFAULT: Any = PLACEHOLDER
    }
}
