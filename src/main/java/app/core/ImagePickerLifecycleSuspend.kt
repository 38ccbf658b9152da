package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.app.imagepickerlibrary.ui.activity.ImagePickerActivity
import kotlinx.coroutines.CoroutineScope

/** Runs the picker's work each time the activity reaches the STARTED state. */
class ImagePickerLifecycleSuspend(
    private val activity: ImagePickerActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Block relaunches each time STARTED is reached and is cancelled below it; returns once
        // destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, ImagePickerStartedBlock(activity))
    }
}
