/*
 * Bundles many unrelated zero-argument callbacks into one class: kind picks a branch in invoke,
 * and that branch casts target and arg to the types it needs. The branches cover contact-sheet
 * closing, anchored swipe settling, embedded-view removal, accessibility scroll reporting, worker
 * retry, text-field updates, rich-text building, chat permission and file flows, permission-result
 * sorting, alias maps for enum decoding, semantics collection over a node chain, layout placement,
 * style resolution and chat-session switching. The class keeps no mutable state of its own; every
 * effect lands on target, arg or objects reached through them. Each kind outside 0 to 28 falls to
 * the last branch, which expects a MainActivity.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.Toast

import com.microsoft.clarity.workers.BaseWorker
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.sessions.SessionDataItem
import com.ixnevia.zigap.model.subscriptionHistory.PaymentHistoryItem
import com.ixnevia.zigap.model.subscriptionHistory.TransactionStatus
import com.ixnevia.zigap.ui.c2c.CardToCardFragment
import com.ixnevia.zigap.ui.contacts.AddContactFragment
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment

import java.util.Locale

import kotlin.jvm.internal.Lambda

/**
 * Lambda(0) declares arity zero, and the class also implements Function0 and NoArgFunction, so one
 * instance fits either slot. The match between kind and the runtime types of target and arg is set
 * only by whoever constructs it; a wrong pairing surfaces as a ClassCastException when invoke
 * runs, not at construction.
 */
class DispatchLambda3(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val arg: Any?
) : Lambda<Any?>(0), Function0<Any?>, NoArgFunction {
    /**
     * Returns Any? because the branches differ: most return Unit, kind 3 returns the key handler's
     * result, 9 returns rich text, 15 returns true, 24 returns a lookup map, 27 returns a
     * ResolvedStyle, and the last branch may return a commit result.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 hides the sheet controller before removing the fragment.
            0 -> {
                (target as ContactSheetController).setShowing(false)
                (arg as AddContactFragment).removeFragment()
                return Unit
            }
            // Kind 1 settles the swipe state onto value using the current anchors.
            1 -> {
                val swipeState = target as AnchoredSwipeState
                val scope = swipeState.dragScope as AnchorDragScope
                val anchors = swipeState.currentAnchors()
                val value = arg
                // positionOf yields NaN when value has no anchor; then offset, velocity and drag
                // target stay as they are and only the current value changes. Example: anchors {A:
                // 0f, B: 300f} and value B give offset 300f, velocity 0f, a cleared drag target
                // and current value B.
                val position = anchors.positionOf(value)
                if (!position.isNaN()) {
                    val owner = scope.state
                    (owner.offsetState as FloatStateHolder).setFloat(position)
                    (owner.velocityState as FloatStateHolder).setFloat(0.0f)
                    swipeState.setDragTarget(null)
                }
                swipeState.setCurrentValue(value)
                return Unit
            }
            // Kind 2 repeats kind 1 step for step, but reads pendingAnchors and expects a
            // PendingAnchorDragScope.
            2 -> {
                val swipeState = target as AnchoredSwipeState
                val scope = swipeState.dragScope as PendingAnchorDragScope
                val anchors = swipeState.pendingAnchors()
                val value = arg
                val position = anchors.positionOf(value)
                if (!position.isNaN()) {
                    val owner = scope.state
                    (owner.offsetState as FloatStateHolder).setFloat(position)
                    (owner.velocityState as FloatStateHolder).setFloat(0.0f)
                    swipeState.setDragTarget(null)
                }
                swipeState.setCurrentValue(value)
                return Unit
            }
            3 -> {
                // Kind 3 hands the key event to the root view's static handler and returns
                // whatever it reports.
                return ComposeRootView.handleKeyEvent(target as ComposeRootView, arg as KeyEvent)
            }
            // Kind 4 detaches an embedded view holder from the root view's views handler.
            4 -> {
                val rootView = target as ComposeRootView
                val group: ViewGroup = rootView.`getAndroidViewsHandler$ui_release`()
                val holder = arg as EmbeddedViewHolder
                // removeViewInLayout removes the child without requesting a new layout pass.
                group.removeViewInLayout(holder)
                val layoutNodeToHolder = rootView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                // Removing the holder from holderToLayoutNode returns its layout node, which is
                // then used to drop the reverse entry; both maps must lose the pair or a stale
                // mapping is left behind.
                val layoutNode = rootView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder)
                FlowUtils.ensureMutableMap(layoutNodeToHolder)
                layoutNodeToHolder.remove(layoutNode)
                // Zero is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which resets the flag on the
                // detached holder.
                holder.importantForAccessibility = 0
                return Unit
            }
            5 -> {
                // Kind 5 compares each range's current value with the last recorded one to find
                // how far a node scrolled, and reports movement to the accessibility bridge.
                val observation = target as ScrollObservation
                val horizontal = observation.horizontalRange
                val vertical = observation.verticalRange
                val c = observation.lastHorizontalValue
                // x is the current horizontal value minus the last stored one, or 0f when either
                // is missing. Example: stored 10f and current 25f give x = 15f.
                val x = if (horizontal == null || c == null) 0.0f else (horizontal.valueProvider.invoke() as Number).toFloat() - c
                val d = observation.lastVerticalValue
                val y = if (vertical == null || d == null) 0.0f else (vertical.valueProvider.invoke() as Number).toFloat() - d
                // The bridge is touched only when something moved on at least one axis.
                if (x != 0.0f || y != 0.0f) {
                    val id = observation.nodeId
                    val bridge = arg as AccessibilityBridge
                    // The observed node id is turned into the bridge's virtual view id, which is
                    // used for the node lookup and as the key for the stored ranges.
                    val childForSpeaking = bridge.toVirtualViewId(id)
                    // Looks up the node that currently holds accessibility focus so its reported
                    // screen bounds can follow the scroll.
                    val speaking = bridge.currentNodes().nodeAt(bridge.focusedVirtualViewId) as SemanticsEntry?
                    if (speaking != null) {
                        // An IllegalStateException while refreshing bounds is swallowed, so
                        // invalidation and scroll reporting still happen.
                        try {
                            val node = bridge.focusedNodeInfo
                            if (node != null) {
                                node.info.setBoundsInScreen(bridge.boundsInScreen(speaking))
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    // Invalidating the host view redraws it after the bounds change.
                    bridge.hostView.invalidate()
                    // Ranges are stored and the subtree reported only when the scrolled node still
                    // resolves to an entry with both a node and a layout node.
                    val newFocus = bridge.currentNodes().nodeAt(childForSpeaking) as SemanticsEntry?
                    if (newFocus != null) {
                        val node2 = newFocus.node
                        if (node2 != null) {
                            val interactionInfo = node2.layoutNode
                            if (interactionInfo != null) {
                                if (horizontal != null) {
                                    bridge.pendingHorizontalScrolls.store(childForSpeaking, horizontal)
                                }
                                if (vertical != null) {
                                    bridge.pendingVerticalScrolls.store(childForSpeaking, vertical)
                                }
                                bridge.notifySubtreeChanged(interactionInfo)
                            }
                        }
                    }
                }
                // The current values are recorded whether or not anything moved, so the next call
                // measures from here. On a first call both stored values are null, so the deltas
                // are 0f and the call only records the current values.
                if (horizontal != null) {
                    observation.lastHorizontalValue = horizontal.valueProvider.invoke() as Float?
                }
                if (vertical != null) {
                    observation.lastVerticalValue = vertical.valueProvider.invoke() as Float?
                }
                return Unit
            }
            // Kind 6 passes arg straight to the sink.
            6 -> {
                (target as PendingValueSink).deliver(arg)
                return Unit
            }
            7 -> {
                // Kind 7 stores a WorkOutcome into the ValueRef target.
                val ref = target
                val worker = arg as BaseWorker
                val outcome: WorkOutcome
                // If the value read through b.c, plus one, is greater than 3, the worker receives
                // a RetryLimitError through i and the outcome is a FailedOutcome; otherwise the
                // outcome is whatever h returns. Example: 2 + 1 = 3 goes through h, and 3 + 1 = 4
                // fails.
                outcome = if (worker.b.c + 1 > 3) {
                    worker.i(RetryLimitError())
                    FailedOutcome()
                } else {
                    worker.h()
                }
                (ref as ValueRef).value = outcome
                return Unit
            }
            // Kind 8 writes the new editor value into the state only when something relevant
            // differs.
            8 -> {
                val newValue = target as EditorValue
                val state = arg as MutableValueState
                // When the selection range differs, the value is written. When the range matches,
                // it is written only if the composition differs, so a value with the same
                // selection and composition leaves the state untouched.
                if (TextSpan.sameRange(newValue.selection, (state.value as EditorValue).selection)) {
                    if (newValue.composition != (state.value as EditorValue).composition) {
                        state.value = newValue
                    }
                } else {
                    state.value = newValue
                }
                return Unit
            }
            // Kind 9 produces rich text from the holder, or from arg when the holder is null or
            // yields no text.
            9 -> {
                val holder = target as StyledTextHolder?
                var text: RichText?
                if (holder != null) {
                    val transforms = holder.transforms
                    // With no transforms the cached text is reused as is; otherwise the text is
                    // rebuilt from baseText.
                    if (transforms.isEmpty()) {
                        text = holder.cachedText
                    } else {
                        val addTo = RichTextBuilder()
                        addTo.append(holder.baseText)
                        val mutable = RichTextScope(addTo)
                        val size = transforms.size
                        var i = 0
                        // Transforms run in list order on one shared builder, so each one sees
                        // what the earlier ones appended.
                        while (i < size) {
                            (transforms.get(i) as (RichTextScope) -> Any?).invoke(mutable)
                            i++
                        }
                        text = addTo.build()
                    }
                    // The result is cached even when it is null, so a holder with no transforms
                    // and no cached text keeps returning arg.
                    holder.cachedText = text
                    if (text != null) {
                        return text
                    }
                }
                text = arg as RichText
                return text
            }
            // Kind 10 forwards the payload to the entry's onSelected callback.
            10 -> {
                (target as ClickableEntry).onSelected.invoke(arg as EntryPayload)
                return Unit
            }
            11 -> {
                // Kind 11 starts the fragment's gallery permission request for the permission
                // named by arg.
                val fragment = target as ChatFragment
                val launcher = fragment.requestGalleryPermissionLauncher
                val permission = arg as String
                launcher.launch(permission)
                return Unit
            }
            12 -> {
                val prefs = target as SharedPreferences
                prefs.edit().putBoolean("file_permission_granted", true).apply()
                (arg as ChatFragment).selectFileResult.launch(arrayOf("*/*"))
                return Unit
            }
            13 -> {
                // Kind 13 sets the state to false before the track list in the adapter is
                // refreshed.
                val fragment = target as ChatFragment
                val state = arg as MutableValueState
                state.value = false
                fragment.refreshTrackListInAdapter()
                return Unit
            }
            14 -> {
                // Kind 14 unregisters the network callback passed as arg.
                val manager = target as ConnectivityManager
                manager.unregisterNetworkCallback(arg as ConnectivityCallback)
                return Unit
            }
            15 -> {
                // Kind 15 wraps the options' action code in an ImeActionValue, passes it to the
                // session's handler and always returns true.
                val session = target as ImeInputSession
                val handler = session.onImeAction
                val options = arg as ImeOptionsHolder
                val action = ImeActionValue(options.actionCode)
                handler.invoke(action)
                return true
            }
            16 -> {
                // Kind 16 reads f and q from target, throwing a NullPointerException if q is null,
                // and schedules a TransitionEndTask built from the same target, kind 16 and the
                // container to run after that transition.
                val effect = target as androidx.fragment.app.g
                val support = effect.f
                val transition = effect.q!!
                val container = arg as ViewGroup
                support.runAfterTransition(transition, TransitionEndTask(effect, 16, container))
                return Unit
            }
            17 -> {
                // Kind 17 passes the transaction status to the callback; kind 21 does the same for
                // a payment history item.
                val callback = target as (TransactionStatus) -> Any?
                val status = arg as TransactionStatus
                callback.invoke(status)
                return Unit
            }
            18 -> {
                // Kind 18 hands the pending event to the processor.
                val processor = target as EventProcessor
                val event = arg as PendingEvent
                processor.process(event)
                return Unit
            }
            19 -> {
                // Kind 19 stores the owner's snapshot in the ValueRef target, null included.
                val ref = target
                val owner = arg as StateOwner
                val snapshot: StateSnapshot? = owner.snapshot()
                (ref as ValueRef).value = snapshot
                return Unit
            }
            20 -> {
                // Kind 20 stores the consumer's current value for Locals.DEFAULT_KEY in the
                // ValueRef target.
                val ref = target
                val consumer = arg as LocalConsumerNode
                val value = NodeUtils.currentValueOf(consumer, Locals.DEFAULT_KEY)
                (ref as ValueRef).value = value
                return Unit
            }
            21 -> {
                val callback = target as (PaymentHistoryItem) -> Any?
                val item = arg as PaymentHistoryItem
                callback.invoke(item)
                return Unit
            }
            22 -> {
                // Kind 22 saves every image when the list is non-empty; an empty list only shows a
                // short toast.
                val images = target as List<*>
                val context = arg as Context
                if (!images.isEmpty()) {
                    ImageSaver.saveAll(context, images)
                } else {
                    Toast.makeText(context, "تصویری برای دانلود وجود ندارد", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            23 -> {
                // Kind 23 sorts a permission result map into the granted, denied and permanently
                // denied sets and then finishes the task; nothing happens unless the fragment
                // reports isReady.
                val grantResults = arg as Map<String, Boolean>
                val fragment = target as PermissionRequestFragment
                if (fragment.isReady()) {
                    // grantedSet is cleared first, so it holds only what this result grants plus
                    // what the re-check below finds.
                    fragment.pb.grantedSet.clear()
                    val deniedList = ArrayList<String>()
                    val permanentlyDeniedList = ArrayList<String>()
                    for (result in grantResults) {
                        val permission = result.key
                        val isGranted = result.value
                        if (isGranted) {
                            fragment.pb.grantedSet.add(permission)
                            fragment.pb.deniedSet.remove(permission)
                            fragment.pb.permanentlyDeniedSet.remove(permission)
                        } else {
                            // A refused permission goes to deniedSet when the system would show a
                            // rationale for it; otherwise it goes to permanentlyDeniedSet and
                            // leaves deniedSet. Each refusal is also added to the local list for
                            // this round.
                            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                                deniedList.add(permission)
                                fragment.pb.deniedSet.add(permission)
                            } else {
                                permanentlyDeniedList.add(permission)
                                fragment.pb.permanentlyDeniedSet.add(permission)
                                fragment.pb.deniedSet.remove(permission)
                            }
                        }
                    }
                    // With partial media access granted, full image/video denials are set aside and restored as denied below.
                    if (Build.VERSION.SDK_INT >= 34) {
                        if (fragment.pb.grantedSet.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                            // Each block removes the permission from its set and from the matching
                            // local list, so it cannot count toward the settings redirect that
                            // checks permanentlyDeniedList.
                            if (fragment.pb.deniedSet.contains("android.permission.READ_MEDIA_IMAGES")) {
                                fragment.pb.deniedSet.remove("android.permission.READ_MEDIA_IMAGES")
                                deniedList.remove("android.permission.READ_MEDIA_IMAGES")
                                fragment.pb.partialMediaSet.add("android.permission.READ_MEDIA_IMAGES")
                            } else if (fragment.pb.permanentlyDeniedSet.contains("android.permission.READ_MEDIA_IMAGES")) {
                                fragment.pb.permanentlyDeniedSet.remove("android.permission.READ_MEDIA_IMAGES")
                                permanentlyDeniedList.remove("android.permission.READ_MEDIA_IMAGES")
                                fragment.pb.partialMediaSet.add("android.permission.READ_MEDIA_IMAGES")
                            }
                            if (fragment.pb.deniedSet.contains("android.permission.READ_MEDIA_VIDEO")) {
                                fragment.pb.deniedSet.remove("android.permission.READ_MEDIA_VIDEO")
                                deniedList.remove("android.permission.READ_MEDIA_VIDEO")
                                fragment.pb.partialMediaSet.add("android.permission.READ_MEDIA_VIDEO")
                            } else if (fragment.pb.permanentlyDeniedSet.contains("android.permission.READ_MEDIA_VIDEO")) {
                                fragment.pb.permanentlyDeniedSet.remove("android.permission.READ_MEDIA_VIDEO")
                                permanentlyDeniedList.remove("android.permission.READ_MEDIA_VIDEO")
                                fragment.pb.partialMediaSet.add("android.permission.READ_MEDIA_VIDEO")
                            }
                        }
                    }
                    // The loop runs over a copy of both denied sets, so it can change deniedSet
                    // while iterating.
                    val resolvedList = ArrayList<String>()
                    resolvedList.addAll(fragment.pb.deniedSet)
                    resolvedList.addAll(fragment.pb.permanentlyDeniedSet)
                    for (permission in resolvedList) {
                        // A status of 0 is PackageManager.PERMISSION_GRANTED; a permission already
                        // held is moved into grantedSet even if the result map said otherwise.
                        val status = ContextPermissions.check(fragment.requireContext(), permission)
                        if (status == 0) {
                            fragment.pb.deniedSet.remove(permission)
                            fragment.pb.grantedSet.add(permission)
                        }
                    }
                    val grantedCount = fragment.pb.grantedSet.size
                    val launcherRequestedCount = fragment.pb.requestedSet.size
                    // Completion compares only the sizes of the granted and requested sets.
                    // Example: requested {CAMERA, RECORD_AUDIO}, CAMERA granted and RECORD_AUDIO
                    // refused with a rationale give 1 against 2, so the task finishes without a
                    // redirect because no permission is permanently denied.
                    if (grantedCount == launcherRequestedCount) {
                        val task = fragment.task
                        task.finish()
                    } else {
                        // The redirect needs a settings callback and at least one permanent
                        // denial, either from this round or still pending from earlier.
                        val shouldShowFallback = fragment.pb.settingsCallback != null &&
                            (permanentlyDeniedList.isNotEmpty() || fragment.pb.pendingPermanentlyDenied.isNotEmpty())
                        if (shouldShowFallback) {
                            fragment.pb.pendingPermanentlyDenied.clear()
                            val callback = fragment.pb.settingsCallback!!
                            val task = fragment.task
                            val permanentlyDenied = fragment.pb.permanentlyDeniedSet
                            // The callback receives a copy of permanentlyDeniedSet, so changes it
                            // makes do not reach the set.
                            val redirectList = ArrayList<String>(permanentlyDenied)
                            callback.onRedirect(task.scope as RedirectScope, redirectList)
                        }
                        // Partial media permissions rejoin deniedSet only on this incomplete path,
                        // after the redirect decision; on the complete path partialMediaSet is
                        // left as it is.
                        val partialMedia = fragment.pb.partialMediaSet
                        for (permKey in partialMedia) {
                            fragment.pb.deniedSet.add(permKey)
                        }
                        fragment.pb.partialMediaSet.clear()
                        val task = fragment.task
                        task.finish()
                    }
                }
                return Unit
            }
            24 -> {
                // Kind 24 builds a map from alternate element names to element indices for the
                // descriptor, lowercasing the names when case-insensitive enum matching applies.
                val map = LinkedHashMap<Any?, Any?>()
                val linkedHashMap = map
                val codec = arg as JsonCodec
                val settings = codec.settings
                val caseInsensitive = settings.caseInsensitiveEnums
                val descriptor = target as TypeDescriptor
                // Names are lowercased only when the codec setting is on and the descriptor is an
                // enum.
                val ignoreCase = caseInsensitive && descriptor.kind() == KindConstants.ENUM_KIND
                FlowUtils.resolveNaming(codec, descriptor)
                var i = 0
                val valueCount = descriptor.elementCount()
                while (i < valueCount) {
                    val descriptors = descriptor.elementAnnotations(i) as Iterable<*>
                    val semantics = ArrayList<AlternateNames>()
                    for (element in descriptors) {
                        if (element is AlternateNames) {
                            semantics.add(element)
                        }
                    }
                    // An element's alternate names are used only when exactly one AlternateNames
                    // annotation is present; zero or several are ignored.
                    val c = if (semantics.size == 1) semantics.get(0) else null
                    if (c != null) {
                        val names = c.names()
                        if (names != null) {
                            for (name in names) {
                                var matchingName = name
                                if (ignoreCase) {
                                    val ci = Locale.ROOT
                                    val original = name
                                    // Locale.ROOT makes the lowercasing independent of the device
                                    // locale.
                                    matchingName = original.lowercase(ci)
                                }
                                FlowUtils.putAlias(linkedHashMap, descriptor, matchingName, i)
                            }
                        }
                    }
                    // With ignoreCase the element's own name is also added in lowercase. Example:
                    // element 0 named "Red" with alternate name "crimson" gives {"crimson": 0,
                    // "red": 0}; without ignoreCase only {"crimson": 0}.
                    if (ignoreCase) {
                        val ch = descriptor.elementName(i).lowercase(Locale.ROOT)
                        FlowUtils.putAlias(linkedHashMap, descriptor, ch, i)
                    }
                    i++
                }
                // An empty map is replaced by the shared EmptyLookup instance.
                return if (linkedHashMap.isEmpty()) EmptyLookup.INSTANCE else linkedHashMap
            }
            25 -> {
                // Kind 25 collects semantics settings into the ValueRef arg by walking the node
                // chain from its tail up through the parents.
                val layoutNode = target as LayoutTreeNode
                val chain = layoutNode.nodeChain
                // Bit 8 of the kind masks marks nodes that contribute semantics.
                if (((chain.head as ChainNode).childKindMask and 8) != 0) {
                    var entry: ChainNode? = chain.tail as TailNode?
                    while (entry != null) {
                        if ((entry.kindMask and 8) != 0) {
                            var node: ChainNode? = entry
                            var stack: NodeStack? = null
                            // Each matching entry is walked depth first over its delegates, with a
                            // stack for branches that have more than one matching delegate.
                            while (node != null) {
                                if (node is SemanticsProvider) {
                                    val provider = node
                                    // A provider that clears child semantics replaces ref.value
                                    // with a fresh SemanticsSettings marked as clearing. Otherwise
                                    // ref.value must already hold a SemanticsSettings, or the
                                    // casts below fail.
                                    val shouldClear = provider.clearsChildSemantics()
                                    val ref = arg as ValueRef
                                    if (shouldClear) {
                                        val settings = SemanticsSettings()
                                        ref.value = settings
                                        settings.clearingSemantics = true
                                    }
                                    if (provider.mergesDescendants()) {
                                        (ref.value as SemanticsSettings).mergingDescendants = true
                                    }
                                    provider.applyTo(ref.value as SemanticsSettings)
                                } else if ((node.kindMask and 8) != 0 && node is DelegatingChainNode) {
                                    var delegate: ChainNode? = node.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindMask and 8) != 0) {
                                            // The first matching delegate becomes node directly;
                                            // once a second one appears, the held node and each
                                            // later delegate are pushed onto the stack instead.
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (stack == null) {
                                                    // The stack is created only when needed, with room
                                                    // for 16 nodes at the start.
                                                    stack = NodeStack(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (node != null) {
                                                    stack.push(node)
                                                    node = null
                                                }
                                                stack.push(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate the loop continues on it
                                    // without touching the stack; otherwise the next node is
                                    // popped, which can be null and end the walk.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = NodeUtils.popNext(stack)
                            }
                        }
                        entry = entry.parent
                    }
                }
                return Unit
            }
            26 -> {
                // Kind 26 places the delegate's outer layer at the stored position and z-index,
                // using the parent layer's placement scope or, when there is no parent layer, the
                // root view owner's scope.
                val delegate = target as PlacementDelegate
                val parentLayer = delegate.outerLayer().parentLayer
                val scope = parentLayer?.placementScope
                    ?: (OwnerLookup.requireOwner(delegate.layoutNode) as ComposeRootView).placementScope
                val state = arg as LayoutPassState
                val layerBlock = state.layerBlock
                val layerHandle = state.layerHandle
                // A layer handle takes precedence; a layer block is used only when there is no
                // handle, and with neither the layer is placed plainly with a null block.
                if (layerHandle != null) {
                    val layer = delegate.outerLayer()
                    val position = state.position
                    val zIndex = state.zIndex
                    PlacementContext.applyFrame(scope, layer)
                    // Each path adds the layer's apparentOffset to the position and applies the
                    // frame before placing.
                    layer.placeWithLayer(OffsetMath.plus(position, layer.apparentOffset), zIndex, layerHandle)
                } else if (layerBlock == null) {
                    val placeable: PlaceableBase = delegate.outerLayer()
                    val position = state.position
                    val zIndex = state.zIndex
                    PlacementContext.applyFrame(scope, placeable)
                    placeable.placeAt(OffsetMath.plus(position, placeable.apparentOffset), zIndex, null)
                } else {
                    val placeable: PlaceableBase = delegate.outerLayer()
                    val position = state.position
                    val zIndex = state.zIndex
                    PlacementContext.applyFrame(scope, placeable)
                    placeable.placeAt(OffsetMath.plus(position, placeable.apparentOffset), zIndex, layerBlock)
                }
                return Unit
            }
            27 -> {
                // Kind 27 reads the StyleConfig from the state source, builds a resolver from the
                // component's density measurement and that config, and returns a ResolvedStyle.
                val config = (target as StateSource).value as StyleConfig
                val component = arg as StyledComponent
                val resolver = StyleResolver((component.environment.densityHolder as LazyValue).value as Measurement, config)
                return ResolvedStyle(component, config, resolver)
            }
            28 -> {
                // Kind 28 wraps the coordinator in LayerCoordinates for the current listener and
                // does nothing when there is none.
                val listener = (target as LayoutCallbacks).source.currentListener()
                if (listener != null) {
                    val coordinator = arg as LayerCoordinator
                    listener.invoke(LayerCoordinates(coordinator))
                }
                return Unit
            }
            else -> {
                // The last branch switches MainActivity to the chat session passed as arg.
                val activity = target as MainActivity
                val current = activity.supportFragmentManager.findFragmentById(R.id.container_fragment)
                val isCardToCard = current is CardToCardFragment
                // An active card-to-card session is exited before the history entry is selected,
                // even when the chosen entry is secured too.
                if (isCardToCard && (current as CardToCardFragment).isActiveSession) {
                    activity.viewModel.exitSecureSession()
                }
                val adapter = activity.chatHistoryAdapter
                val history = arg as SessionDataItem
                adapter.selectSession(history.id.toLong())
                val secured = history.isSecured
                var result: Any? = Unit
                // Secured sessions reuse a shown CardToCardFragment by clearing its history and
                // reloading it; otherwise a new one is created with HISTORY_SESSION_ID and
                // replaces the container under the "CardToCardFragment" tag.
                if (secured) {
                    if (isCardToCard) {
                        (current as CardToCardFragment).clearHistory()
                        activity.viewModel.loadCardToCardHistory(history.id.toLong())
                    } else {
                        val cardFragment = CardToCardFragment()
                        val args = Bundle()
                        args.putLong("HISTORY_SESSION_ID", history.id.toLong())
                        cardFragment.arguments = args
                        val fragmentManager = activity.supportFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        transaction.replace(R.id.container_fragment, cardFragment, "CardToCardFragment")
                        // Only this path returns the result of transaction.commit; the others return
                        // Unit.
                        result = transaction.commit()
                    }
                } else if (current is ChatFragment) {
                    current.resetUiForHistory()
                    activity.viewModel.loadChatHistoryForSession(history.id.toLong())
                } else {
                    activity.openRegularChatFragment()
                    activity.viewModel.loadChatHistoryForSession(history.id.toLong())
                }
                return result
            }
        }
    }
}
