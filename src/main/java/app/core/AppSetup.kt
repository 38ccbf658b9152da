package app.core

import android.content.Context
import com.google.firebase.FirebaseApp

/** The SDK setup BaseApp runs at start: Firebase, from the options the app's resources give. */
object AppSetup {
    @JvmStatic
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
