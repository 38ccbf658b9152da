/*
 * Wraps one of several deferred actions as a no-argument function. Kinds 0 to 2 call a callback
 * and then launch a scroll task. Kind 3 runs a memory check on a capture session. It pauses or
 * resumes capturing as pressure starts or ends, and frees cached data on low device memory. It
 * then publishes the status to a state holder and, if allowed, captures the frame this action was
 * made for. Both constructors fill the same generic fields with different meanings, so invoke
 * casts them back according to kind.
 */
package app.core

import android.app.Activity
import android.app.ActivityManager
import com.microsoft.clarity.models.MemoryIncident
import com.microsoft.clarity.models.display.ErrorDisplayFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MemoryPressureCheck : Function0<Unit> {
    // Kinds 0 to 2 notify a callback and scroll; kind 3 checks memory pressure before capturing a frame.
    private val kind: Int
    /**
     * Holds the callback for kinds 0 to 2 and the CaptureSession for kind 3; the other fields are
     * reused the same way, so every read in invoke casts according to kind.
     */
    private val target: Any
    /**
     * The item handed to the callback, or for kind 3 the StateHolder that receives the capture
     * status.
     */
    private val payload: Any?
    private val number: Int
    /**
     * The CoroutineScope that runs the scroll task, or for kind 3 the Activity handed to the frame
     * capture; number is the scroll index or the frame id.
     */
    private val host: Any
    /**
     * The ListState for the scroll kinds, the screen name String for kind 3.
     */
    private val detail: Any

    /**
     * The caller's kind picks ListScrollTask (0), ItemScrollTask (1) or PageScrollTask (2); any
     * other value falls into the memory branch of invoke.
     */
    constructor(
        callback: (Any?) -> Any?,
        item: Any?,
        scope: CoroutineScope,
        state: ListState,
        index: Int,
        kind: Int
    ) {
        this.kind = kind
        target = callback
        payload = item
        host = scope
        detail = state
        number = index
    }

    /**
     * Always builds the memory-check action, kind 3.
     */
    constructor(
        session: CaptureSession,
        holder: StateHolder,
        frameId: Int,
        activity: Activity,
        screenName: String
    ) {
        kind = 3
        target = session
        payload = holder
        number = frameId
        host = activity
        detail = screenName
    }

    override fun invoke() {
        when (kind) {
            // The callback runs synchronously first; the scroll is only launched, so it may finish
            // after invoke returns.
            0 -> {
                (target as (Any?) -> Any?).invoke(payload)
                (host as CoroutineScope).launch(block = ListScrollTask(detail as ListState, number, null))
            }
            1 -> {
                (target as (Any?) -> Any?).invoke(payload)
                (host as CoroutineScope).launch(block = ItemScrollTask(detail as ListState, number, null))
            }
            2 -> {
                (target as (Any?) -> Any?).invoke(payload)
                (host as CoroutineScope).launch(block = PageScrollTask(detail as ListState, number, null))
            }
            else -> {
                val session = target as CaptureSession
                var shouldCapture = false
                // A stopped session skips the whole check and any capture, but the holder below is
                // still set from the current pressure flag.
                if (!session.isStopped) {
                    val memoryMonitor = session.memoryMonitor
                    val context = session.context
                    // checkCount throttles the system query. At 0 it asks ActivityManager for
                    // lowMemory and moves to 1. At 3 it resets to 0 and forces an incident. Any
                    // other value reports no device pressure. This method only ever writes 1 or 0.
                    val checkCount = memoryMonitor.checkCount
                    val isMemoryOverThreshold: Boolean
                    if (checkCount == 0) {
                        MemoryStats.runtime
                        val manager = context.getSystemService("activity") as ActivityManager
                        val info = ActivityManager.MemoryInfo()
                        manager.getMemoryInfo(info)
                        isMemoryOverThreshold = info.lowMemory
                        memoryMonitor.checkCount = 1
                    } else if (checkCount == 3) {
                        memoryMonitor.checkCount = 0
                        isMemoryOverThreshold = true
                    } else {
                        isMemoryOverThreshold = false
                    }
                    // Low device memory takes precedence, so with both conditions true the
                    // incident is LowDeviceMemory.
                    val memoryIncident =
                        if (isMemoryOverThreshold) MemoryIncident.LowDeviceMemory
                        else if (session.pictureSizeExceeded) MemoryIncident.PictureSizeExceededMemory
                        else null
                    // The oversize flag is consumed on every check, so one report yields at most
                    // one incident.
                    session.pictureSizeExceeded = false
                    val wasUnderPressure = session.isUnderMemoryPressure
                    val shouldResumeCapturing: Boolean
                    // Pressure has ended: capturers are unpaused only if the session still runs
                    // and was paused, and capturing may proceed.
                    if (wasUnderPressure && memoryIncident == null) {
                        session.isUnderMemoryPressure = false
                        if (!session.isStopped && session.isCapturePaused) {
                            session.eventCapturer.paused = false
                            session.webCapturer?.paused = false
                            session.frameCapturer.paused = false
                            session.isCapturePaused = false
                            ClarityLog.info("Capturing events is resumed!")
                        }
                        shouldResumeCapturing = true
                    } else if (!wasUnderPressure && memoryIncident != null) {
                        session.isUnderMemoryPressure = true
                        if (!session.isCapturePaused) {
                            session.eventCapturer.paused = true
                            session.webCapturer?.pause()
                            session.frameCapturer.paused = true
                            session.isCapturePaused = true
                            ClarityLog.warn("Capturing events is paused!")
                        }
                        // Only low device memory frees cached data; an oversized picture just
                        // pauses capturing.
                        if (memoryIncident == MemoryIncident.LowDeviceMemory) {
                            val metricPrefix = MemoryIncident.LowDeviceMemory.metricPrefix
                            // The size is read before clearing, so the metric records how many
                            // queued events were dropped.
                            val eventsCount = session.eventQueue.size
                            session.eventQueue.clear()
                            session.metrics.track(eventsCount.toDouble(), "${metricPrefix}EventQueueSize")

                            // Stop observing draws of every tracked view before dropping it.
                            val viewTracker = session.viewTracker
                            val trackedViews = viewTracker.trackedViews
                            // Keys are copied first, so entries can be removed from the map
                            // without mutating it while it is being iterated.
                            val ids = ArrayList<Long>(trackedViews.size)
                            for (entry in trackedViews.entries) {
                                ids.add(entry.key)
                            }
                            for (id in ids) {
                                val tracked = trackedViews[id] ?: continue
                                val view = tracked.viewRef.get()
                                // Only a view still referenced needs its draw listener removed;
                                // the entry is dropped either way.
                                if (view != null) {
                                    view.viewTreeObserver?.removeOnDrawListener(tracked.drawListener)
                                }
                                trackedViews.remove(id)
                            }
                            viewTracker.cachedViews.clear()

                            val assetCache = session.assetCache
                            val store = assetCache.store
                            // All seven asset stores are emptied under one lock, so other holders
                            // of that lock never see a partly cleared cache.
                            synchronized(store.lock) {
                                store.images.clear()
                                store.bitmaps.clear()
                                store.pictures.clear()
                                store.paths.clear()
                                store.typefaces.clear()
                                store.shaders.clear()
                                store.textBlobs.clear()
                            }
                            assetCache.pool.clear()
                            session.refresh(true)
                            session.modules.forEach { it.owner.buffer.reset() }
                        }
                        val activityStates = session.lifecycleTracker.activityStates
                        // An error frame is queued only while some tracked activity is resumed;
                        // with no current activity it carries an empty name and hash 0.
                        if (activityStates.isNotEmpty() && activityStates.any { it.value == LifecycleEvent.ON_RESUME }) {
                            val activity = session.lifecycleTracker.currentActivity?.get() as Activity?
                            session.eventQueue.add(
                                ErrorDisplayFrame(
                                    System.currentTimeMillis(),
                                    activity?.javaClass?.simpleName ?: "",
                                    activity?.hashCode() ?: 0,
                                    memoryIncident.errorType
                                )
                            )
                        }
                        // Counted once per transition into pressure, not on every check.
                        session.metrics.track(1.0, "${memoryIncident.metricPrefix}MemoryIncident")
                        shouldResumeCapturing = false
                    } else {
                        // No transition: capture proceeds only without ongoing pressure. Still
                        // under pressure with an incident gives false; no pressure and no incident
                        // gives true.
                        shouldResumeCapturing = !wasUnderPressure
                    }
                    if (shouldResumeCapturing) {
                        shouldCapture = true
                    }
                }

                val holder = payload as StateHolder
                holder.value = if (session.isUnderMemoryPressure) CaptureStatus.PAUSED else CaptureStatus.ACTIVE
                if (shouldCapture) {
                    val sampledScreen = session.currentFrameId
                    // Capture runs only when the session's current frame id still equals the id
                    // this action was made for, so an action left over from an earlier frame does
                    // nothing.
                    if (sampledScreen != null && sampledScreen == number) {
                        Tracing.measure(
                            "Clarity_CaptureFrame", session.metrics,
                            CaptureFrameTask(number, host as Activity, session, detail as String)
                        )
                    }
                }
            }
        }
    }
}
