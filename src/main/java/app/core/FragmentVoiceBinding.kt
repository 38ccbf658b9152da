package app.core

import android.view.View

/** The views of layout/fragment_voice that VoiceFragment keeps (it names this class MapDialogBinding, the onboarding state's name). */
class FragmentVoiceBinding {
    @JvmField var btnBack: View? = null
    @JvmField var btnHistory: View? = null
    @JvmField var btnStart: View? = null
    @JvmField var txtRotatingQuestion: View? = null
}
