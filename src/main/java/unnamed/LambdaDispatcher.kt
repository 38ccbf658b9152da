/*
 * Bundles twenty-four two-argument bodies behind one Function2, so one class can stand in for many
 * different callbacks. Each instance fixes caseId and two captured objects when it is built, and
 * invoke casts its two arguments and the captures to the types that case expects. Most cases are
 * composable bodies: they take a composer and a changed-flags integer, decide whether they may
 * skip, then emit nodes, remembered values and effects. The other cases update float state,
 * forward load hints, measure subcomposed slots, request album or podcast data, or write a bitmap
 * frame to a file. Cases 5 and 12 return a measure result and every other case returns Unit. If an
 * argument or capture has the wrong type for the chosen case, the cast throws a
 * ClassCastException.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.model.player.AlbumDetailData
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.podcast.PodcastItem
import com.ixnevia.zigap.model.podcast.SectionList
import com.ixnevia.zigap.model.profile.JobItem
import com.ixnevia.zigap.ui.memory.MemorySavedDataFragment
import com.ixnevia.zigap.ui.memory.MemoryViewModel
import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Lambda
import repackaged.AccessHint
import repackaged.AlbumListHost
import repackaged.Alignments
import repackaged.ApiLoading
import repackaged.ApiState
import repackaged.ApiSuccess
import repackaged.Arrangements
import repackaged.BaseColors
import repackaged.Borders
import repackaged.ButtonContents
import repackaged.ButtonStyles
import repackaged.CachedItem
import repackaged.CachedItemLambda
import repackaged.CallbackAdapter
import repackaged.ClickCallback
import repackaged.ColorResources
import repackaged.ColumnPolicies
import repackaged.ComposableLambdaHolder
import repackaged.ComposableLambdas
import repackaged.ComposeLocals
import repackaged.ComposeSupport
import repackaged.ComposerConstants
import repackaged.ConstraintsBox
import repackaged.CornerShapes
import repackaged.CurveNode
import repackaged.DeltaConsumer
import repackaged.DirectionMode
import repackaged.DragDelta
import repackaged.DragSession
import app.core.Assert as Effects
import repackaged.EqualityPolicies
import repackaged.FloatBox
import repackaged.FloatStateHolder
import repackaged.FragmentCallback
import app.core.GroupHelpers
import repackaged.HintHolder
import repackaged.HolderFactories
import repackaged.HolderScope
import repackaged.IconAndStyleHelpers
import app.core.IconButtons
import repackaged.IconContents
import repackaged.Images
import repackaged.ItemContentFactory
import repackaged.ItemMeasureScope
import app.core.ItemProvider
import repackaged.LanguageStore
import repackaged.LoadDirection
import repackaged.MeasureOutcome
import repackaged.MeasurePolicies
import repackaged.MemoryListEffect
import repackaged.MemorySavedScreen
import repackaged.ModifierRoot
import repackaged.MotionTracker
import repackaged.MutableObservableState
import repackaged.NodeApplier
import repackaged.NodeSetters
import repackaged.NodeUpdates
import repackaged.ObjectBox
import repackaged.ObservableState
import repackaged.OnboardingContent
import repackaged.OnboardingStartEffect
import repackaged.PackedOffset
import repackaged.PainterResources
import repackaged.Palette
import repackaged.PathDefaults
import repackaged.PathSteps
import repackaged.PauseCircleIcon
import repackaged.PodcastListHost
import repackaged.PointerChange
import repackaged.PositionTracker
import repackaged.PrimaryPairOwner
import repackaged.ProgressIndicators
import repackaged.ProvidedValueOwner
import repackaged.ReflectiveCurveNode
import repackaged.RowPolicies
import repackaged.SaveRegistry
import repackaged.SaveRegistryLocal
import repackaged.SaveResultEffect
import repackaged.SaveableApi
import repackaged.SavedStateHolder
import repackaged.SecondaryPairOwner
import repackaged.SelectIndexLambda
import repackaged.SemanticsLambdas
import repackaged.SlotMeasurer
import repackaged.SolidFill
import repackaged.StateApi
import repackaged.StateContentLambda
import repackaged.SubcomposeScope
import repackaged.Tabs
import repackaged.TextViews
import repackaged.ThemeLocals
import repackaged.TrackerPositionLambda
import repackaged.TypeScale
import repackaged.UiComposer
import repackaged.UiComposerImpl
import app.core.UiHelpers
import repackaged.UiLocals
import repackaged.ValueProviders
import repackaged.VectorIcons
import repackaged.VectorImageBuilder
import repackaged.VisibilityHolder

/**
 * Two-argument lambda that runs one of several captured bodies, chosen by [caseId].
 */
class LambdaDispatcher : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch that invoke runs. Values 0 through 22 each have their own branch, and any
     * other value, negatives included, runs the final bitmap-frame branch.
     */
    @JvmField
    val caseId: Int

    /**
     * Read as h inside invoke, and its expected type depends on the case. It is a
     * MutableObservableState in case 0, a FloatBox in cases 1 and 2, a Chat in cases 6 and 7, and
     * a String or null in case 20.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    constructor(caseId: Int, firstCapture: Any?, secondCapture: Any?, flag: Boolean) : super(2) {
        // The super call with 2 declares the lambda's arity. The Boolean parameter does not change
        // any stored state; it only gives this constructor a signature distinct from the other
        // one.
        this.caseId = caseId
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Fills the same three fields as the first constructor, taking the captures in a different
     * argument order. Case 5 uses this form to build a case-4 dispatcher, with the content body as
     * secondCapture and the box scope as firstCapture.
     */
    constructor(secondCapture: Any?, caseId: Int, firstCapture: Any?) : super(2) {
        this.caseId = caseId
        this.secondCapture = secondCapture
        this.firstCapture = firstCapture
    }

    /**
     * Reads the modifier root and the composer's empty sentinel once, before the switch. Several
     * cases compare a remembered value against that sentinel by identity to tell whether anything
     * has been stored yet.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Attachment is the base modifier that cases 3, 16, 19 and 20 pass to their modifier
        // calls.
        @Suppress("LocalVariableName") val Attachment = ModifierRoot.instance
        val empty = ComposerConstants.empty
        // h and g are short local aliases for firstCapture and secondCapture, so each branch can
        // cast them to its own types.
        val h = firstCapture
        val g = secondCapture
        when (caseId) {
            // Calls the three-argument callback in the second capture with the episode detail, the
            // section list and the list currently held by the first-capture state. That list may
            // be null, since the cast allows it.
            0 -> {
                val detail = p1 as EpisodeDetail
                val list = p2 as SectionList
                val value = (h as MutableObservableState).value as List<*>?
                (g as (Any?, Any?, Any?) -> Any?).invoke(detail, list, value)
                return Unit
            }
            // Writes the two incoming floats into the first and second state holders of the
            // owner's pair, in that order. It then also stores the first float in the FloatBox
            // held by the first capture.
            1 -> {
                val floatValue = (p1 as Number).toFloat()
                val floatValue1 = (p2 as Number).toFloat()
                val pair = (g as PrimaryPairOwner).pair
                (pair.first as FloatStateHolder).setFloat(floatValue)
                (pair.second as FloatStateHolder).setFloat(floatValue1)
                (h as FloatBox).value = floatValue
                return Unit
            }
            // Does the same work as case 1 for an owner of type SecondaryPairOwner. Only the cast
            // differs, so the two cases must be kept in step.
            2 -> {
                val floatValue = (p1 as Number).toFloat()
                val floatValue1 = (p2 as Number).toFloat()
                val pair = (g as SecondaryPairOwner).pair
                (pair.first as FloatStateHolder).setFloat(floatValue)
                (pair.second as FloatStateHolder).setFloat(floatValue1)
                (h as FloatBox).value = floatValue
                return Unit
            }
            3 -> {
                val composer = p1 as UiComposer
                // Nothing to redraw when the inputs are unchanged and skipping is allowed.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The semantics modifier uses a fixed property block, so it does not depend on
                // either capture.
                val element = Attachment.semantics(false, SemanticsLambdas.propertiesBlock)
                val composerImpl = composer as UiComposerImpl
                val tracker = g as PositionTracker
                val trackerChanged = composerImpl.changedInstance(tracker)
                var positionCallback = composerImpl.rememberedValue()
                // A new TrackerPositionLambda is built only when the tracker instance differs from
                // the previous composition or nothing has been remembered yet. Recompositions that
                // keep the same tracker reuse the stored callback.
                if (trackerChanged || positionCallback === empty) {
                    positionCallback = TrackerPositionLambda(tracker, 1)
                    composerImpl.updateRememberedValue(positionCallback)
                }
                // Alpha is 1.0 when the tracker reports that it can calculate its position and 0.0
                // otherwise. The content is therefore drawn invisibly until a position is
                // available.
                val modifier = ComposeSupport.alpha(
                    androidx.compose.ui.layout.a_2.e(element, positionCallback as (Any?) -> Any?),
                    if (tracker.canCalculatePosition) 1.0f else 0.0f
                )
                // Wraps a StateContentLambda over the observable state in the first capture, so
                // the child content reads that state when it runs.
                val content = ComposableLambdas.rememberLambda(
                    606497925,
                    StateContentLambda(h as ObservableState, 2),
                    composerImpl
                )
                val measurePolicy = MeasurePolicies.contentPolicy
                val keyHash = composerImpl.keyHash
                val locals = composerImpl.currentLocalMap()
                // The modifier is materialized against the composer before the node starts, and
                // the result is written into the node after the key hash.
                val materialized = NodeUpdates.materialize(composerImpl, modifier)
                val factory = NodeSetters.create
                // Emitting this node requires a NodeApplier. Any other applier is reported through
                // invalidApplier before startNode is called.
                if (composerImpl.applier !is NodeApplier) {
                    ComposeSupport.invalidApplier()
                }
                composerImpl.startNode()
                // On first composition the node is created from the factory. On later compositions
                // the existing node is reused, and only the setters below update it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdates.set(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy)
                NodeUpdates.set(composerImpl, NodeSetters.setLocals, locals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from the current hash. An unchanged hash therefore does not trigger a redundant
                // update on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdates.set(composerImpl, NodeSetters.setModifier, materialized)
                // Children are emitted with a flags value of 6 while the node is still open.
                // endGroup(true) then closes the node group.
                content.invoke(composerImpl, 6)
                composerImpl.endGroup(true)
                return Unit
            }
            // Runs the three-argument body in the second capture, passing the box scope from the
            // first capture, the composer and a flags value of 0. Case 5 creates the instances
            // that take this branch.
            4 -> {
                val composer = p1 as UiComposer
                // The low two bits of the flags decide skipping. With p2 = 6, 6 and 3 gives 2, so
                // the body is skipped whenever the composer is skipping. With p2 = 7 the result is
                // 3 and the body always runs.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                (g as (Any?, Any?, Any?) -> Any?).invoke(
                    h as androidx.compose.foundation.layout.c?,
                    composer,
                    0
                )
                return Unit
            }
            // Measures subcomposed content in four steps. It builds a box scope from the packed
            // constraints and the subcompose scope, wraps the content in a case-4 dispatcher and
            // subcomposes it under the Unit slot id. The SlotMeasurer in the first capture then
            // measures the resulting measurables with the same packed constraints, and that result
            // is returned.
            5 -> {
                val scope = p1 as SubcomposeScope
                val packed = (p2 as ConstraintsBox).packed
                val boxScope = androidx.compose.foundation.layout.c(packed, scope)
                // Uses the second constructor, so the content body becomes secondCapture and the
                // box scope becomes firstCapture, matching what case 4 reads.
                val itemLambda = LambdaDispatcher(g as (Any?, Any?, Any?) -> Any?, 4, boxScope)
                val measurables = scope.subcompose(Unit, ComposableLambdaHolder(-1945019079, true, itemLambda))
                return (h as SlotMeasurer).measure(scope, measurables, packed)
            }
            6 -> {
                // Asks the host's view model for the album's tracks, passing the album id, its
                // type and the chat id converted to a string. The chat comes from the first
                // capture, and a non-Chat value there makes the cast throw.
                val albumDetailData = p1 as AlbumDetailData
                val tracks = p2 as List<*>
                albumDetailData.name
                (g as AlbumListHost).viewModel.requestTracksForAlbum(
                    albumDetailData.id,
                    albumDetailData.type,
                    (h as Chat).id.toString()
                )
                return Unit
            }
            7 -> {
                // Asks the host's view model for the podcast's episodes, using the same argument
                // pattern as case 6: item id, item type and the chat id as a string.
                val podcastItem = p1 as PodcastItem
                val episodes = p2 as List<*>
                (g as PodcastListHost).viewModel.getEpisodes(
                    podcastItem.id,
                    podcastItem.type,
                    (h as Chat).id.toString()
                )
                return Unit
            }
            8 -> {
                // Records the pointer change in the motion tracker first, then sends the packed
                // offset as a DragDelta.
                val rw = p1 as PointerChange
                val packed = (p2 as PackedOffset).packed
                UiHelpers.addPosition(g as MotionTracker, rw)
                val channel = (h as DragSession).channel
                // Because of the safe call, a session without a channel drops the delta, while the
                // tracker has still recorded the position.
                channel?.trySendEvent(DragDelta(packed))
                return Unit
            }
            9 -> {
                // Stores the captured hint on the first holder when the direction is PREPEND and
                // on the second holder for any other direction. For example, with APPEND the
                // second holder is updated and the first is left as it was.
                val loadStateHolder = p1 as HintHolder
                val loadStateHolder2 = p2 as HintHolder
                val prepend = LoadDirection.PREPEND
                val loadType = g as LoadDirection
                val loadState = h as AccessHint?
                if (loadType === prepend) {
                    // Assigning null clears the stored hint. A hint is emitted on the holder's
                    // flow only when it is non-null, so clearing never produces an emission.
                    loadStateHolder.hint = loadState
                    if (loadState != null) {
                        loadStateHolder.hintFlow.emitHint(loadState)
                    }
                } else {
                    loadStateHolder2.hint = loadState
                    if (loadState != null) {
                        loadStateHolder2.hintFlow.emitHint(loadState)
                    }
                }
                return Unit
            }
            // Shows the two-argument content in the first capture only while the holder's visible
            // state is true.
            10 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val visible = (g as VisibilityHolder).visibleState.value as Boolean
                val composerImpl = composer as UiComposerImpl
                // The reusable group is keyed by the visible flag, so toggling it switches groups.
                // When hidden, the content is not invoked, and deactivateToEndGroup receives
                // whether the flag changed since the last composition.
                composerImpl.startReusableGroup(visible)
                val changed = composerImpl.changedFlag(visible)
                composerImpl.startGroup(-869707859)
                if (visible) {
                    (h as (Any?, Any?) -> Any?).invoke(composerImpl, 0)
                } else {
                    composerImpl.deactivateToEndGroup(changed)
                }
                composerImpl.endGroup(false)
                composerImpl.endReusableGroup()
                return Unit
            }
            // Composes the item that a cached entry refers to, first checking the cached index
            // against the provider's current data.
            11 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val tb = g as ItemContentFactory
                val provider = tb.itemProvider.invoke() as ItemProvider
                val qb = h as CachedItem
                var index = qb.index
                val count = provider.itemCount()
                val key = qb.key
                // The cached index is stale when the item moved, so look it up by key again.
                if (index >= count || provider.keyAt(index) != key) {
                    // For example, a cached index of 5 with a count of 5 is out of range, so
                    // indexOf(key) runs. If the key is now at 2, the cache is updated to 2. If it
                    // returns -1, the cached index keeps its old value and nothing is composed.
                    index = provider.indexOf(key)
                    if (index != -1) qb.index = index
                }
                // present keys the reusable group, so an item whose key has disappeared is
                // deactivated rather than composed at a stale index.
                val present = index != -1
                val composerImpl = composer as UiComposerImpl
                composerImpl.startReusableGroup(present)
                val changed = composerImpl.changedFlag(present)
                composerImpl.startGroup(-869707859)
                if (present) {
                    composerImpl.startGroup(-2120167269)
                    // The item content is composed with the provider, the factory's state holder,
                    // the resolved index and the cached key, inside its own group.
                    ComposableLambdas.skippableItem(provider, tb.stateHolder, index, qb.key, composerImpl, 0)
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.deactivateToEndGroup(changed)
                }
                composerImpl.endGroup(false)
                composerImpl.endReusableGroup()
                // Attaches a disposable effect keyed by the item key. Its callback is remembered
                // per cached-item instance and rebuilt only when that instance changes.
                val itemChanged = composerImpl.changedInstance(qb)
                var c = composerImpl.rememberedValue()
                if (itemChanged || c === empty) {
                    c = CachedItemLambda(4, qb)
                    composerImpl.updateRememberedValue(c)
                }
                Effects.disposableEffect(key, c as (Any?) -> Any?, composerImpl)
                return Unit
            }
            12 -> {
                // Builds an item measure scope from the factory in the second capture and the
                // subcompose scope. It then delegates measurement to the two-argument body in the
                // first capture, re-boxing the packed constraints, and returns that body's result,
                // which may be null.
                val brushedSection = p1 as SubcomposeScope
                val packed = (p2 as ConstraintsBox).packed
                val scope = ItemMeasureScope(g as ItemContentFactory, brushedSection)
                val constraints = ConstraintsBox(packed)
                return (h as (Any?, Any?) -> Any?).invoke(scope, constraints) as MeasureOutcome?
            }
            13 -> {
                // Obtains a saved state holder and attaches the current save registry read from
                // the composition locals. It then publishes the holder to the holder scope and
                // runs the content body with that scope.
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val composerImpl = composer as UiComposerImpl
                composerImpl.startGroup(-796080049)
                // The inputs array is empty, and the saver and factory both come from fixed
                // holders, so the same inputs are passed on every composition.
                val holder = SaveableApi.rememberSaved(
                    arrayOfNulls<Any>(0), SavedStateHolder.saver,
                    HolderFactories.newHolder, composerImpl, 3072, 4
                ) as SavedStateHolder
                // The registry is reassigned on every composition, so a change in the provided
                // registry reaches the holder. The value may be null.
                holder.registry = composerImpl.consume(SaveRegistryLocal.local) as SaveRegistry?
                composerImpl.endGroup(false)
                val scope = h as HolderScope
                // holderState is set before the body runs, so content reading the scope sees this
                // composition's holder.
                scope.holderState.value = holder
                (g as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, 0)
                return Unit
            }
            14 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Provides the owner's value to the two-argument content in the first capture,
                // passing the composer and a flags value of 0.
                ValueProviders.provide((g as ProvidedValueOwner).providedValue, h as (Any?, Any?) -> Any?, composer, 0)
                return Unit
            }
            15 -> {
                val composer = p1 as UiComposer
                // This case and the ones after it mask the flags with 0xb instead of 3. With p2 =
                // 2 the body may skip. With p2 = 10, 10 and 11 gives 10, so the body runs.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Renders the saved-memory screen with the fragment's profile and memory view
                // models, the nullable Boolean held in the first-capture state, and a
                // FragmentCallback over the fragment. The flags argument combines 8 with the
                // screen's stability value shifted left by 3.
                val memorySavedDataFragment = g as MemorySavedDataFragment
                val memoryViewModel = memorySavedDataFragment.memoryViewModel
                MemorySavedScreen.content(
                    memorySavedDataFragment.profileViewModel,
                    memoryViewModel,
                    (h as ObservableState).value as Boolean?, FragmentCallback(6, memorySavedDataFragment),
                    composer, 8 or (MemorySavedScreen.viewModelStable shl 3)
                )
                return Unit
            }
            16 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The icon button is emitted only when the string in the second capture is
                // non-empty. An empty string composes nothing at all.
                if ((g as String).isNotEmpty()) {
                    val composerImpl = composer as UiComposerImpl
                    composerImpl.startGroup(1154527781)
                    val modifier = h as (Any?) -> Any?
                    val callbackChanged = composerImpl.changedValue(modifier)
                    // The click adapter around the first-capture callback is rebuilt only when
                    // that callback changes by value. Otherwise the stored adapter is reused.
                    var c = composerImpl.rememberedValue()
                    if (callbackChanged || c === empty) {
                        c = CallbackAdapter(3, modifier)
                        composerImpl.updateRememberedValue(c)
                    }
                    val onClick = c as () -> Any?
                    composerImpl.endGroup(false)
                    // The button gets a modifier built from Attachment with 32f and shows the
                    // fixed icon content.
                    IconButtons.iconButton(
                        onClick, androidx.compose.foundation.layout.d.i(Attachment, 32f), false, null, null,
                        IconContents.iconContent, composerImpl,
                        196656, 28
                    )
                }
                return Unit
            }
            17 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds the onboarding sheet in five steps. It collects the jobs, save and
                // memory-list flows as state and remembers four nullable mutable states. It
                // launches three effects, derives the job titles, and finally provides a
                // right-to-left layout direction to the content.
                val instance = g as OnboardingBottomSheetFragment
                val collectAsState = StateApi.collect(instance.viewModel.getJobsStateFlow(), composer)
                val collectAsState2 = StateApi.collect(instance.viewModel.getSaveOnboardingStateFlow(), composer)
                val collectAsState3 = StateApi.collect(instance.memoryViewModel.memoryList, composer)
                val composerImpl = composer as UiComposerImpl
                composerImpl.startGroup(1520678)
                var remembered1 = composerImpl.rememberedValue()
                val policy = EqualityPolicies.structural
                // Each of the four states starts as null and uses structural equality, and each is
                // created only when nothing is remembered yet. The first is read with
                // rememberedValue, and the other three are fetched with nextRemembered.
                if (remembered1 === empty) {
                    remembered1 = StateApi.mutableState(null, policy)
                    composerImpl.updateRememberedValue(remembered1)
                }
                val mutableState1 = remembered1 as MutableObservableState
                var remembered2 = GroupHelpers.nextRemembered(composerImpl, false, 1522982)
                if (remembered2 === empty) {
                    remembered2 = StateApi.mutableState(null, policy)
                    composerImpl.updateRememberedValue(remembered2)
                }
                val mutableState2 = remembered2 as MutableObservableState
                var remembered3 = GroupHelpers.nextRemembered(composerImpl, false, 1525350)
                if (remembered3 === empty) {
                    remembered3 = StateApi.mutableState(null, policy)
                    composerImpl.updateRememberedValue(remembered3)
                }
                val mutableState3 = remembered3 as MutableObservableState
                var remembered4 = GroupHelpers.nextRemembered(composerImpl, false, 1527558)
                if (remembered4 === empty) {
                    remembered4 = StateApi.mutableState(null, policy)
                    composerImpl.updateRememberedValue(remembered4)
                }
                val mutableState4 = remembered4 as MutableObservableState
                composerImpl.endGroup(false)
                // The start effect is keyed by Unit, a value that never changes, and receives the
                // fragment.
                Effects.launchedEffect(composerImpl, OnboardingStartEffect(instance, null), Unit)
                val memoryListState = collectAsState3.value as ApiState?
                composerImpl.startGroup(1534672)
                val memoryChanged = composerImpl.changedValue(collectAsState3)
                var memoryEffect = composerImpl.rememberedValue()
                // The memory-list effect is rebuilt when the collected state object changes. It
                // captures all four mutable states, and the launch is keyed by the current
                // memory-list value.
                if (memoryChanged || memoryEffect === empty) {
                    val effect = MemoryListEffect(
                        collectAsState3, mutableState1, mutableState2, mutableState3, mutableState4, null
                    )
                    composerImpl.updateRememberedValue(effect)
                    memoryEffect = effect
                }
                val memoryEffectBlock = memoryEffect as (Any?, Any?) -> Any?
                composerImpl.endGroup(false)
                Effects.launchedEffect(composerImpl, memoryEffectBlock, memoryListState)
                val saveState = collectAsState2.value as ApiState?
                Effects.launchedEffect(
                    composerImpl,
                    SaveResultEffect(h as ComposeView?, instance, collectAsState2, null),
                    saveState
                )
                val jobsState = collectAsState.value as ApiState?
                composerImpl.startGroup(1628289)
                // Job titles are recomputed only when the jobs state changes. A success whose data
                // is a list yields the titles of its JobItem entries, and elements of other types
                // are skipped. For example, data [JobItem titled A, "x", JobItem titled B] gives
                // [A, B]. Any other state, or non-list data, yields an empty list.
                val jobsChanged = composerImpl.changedValue(jobsState)
                var titles = composerImpl.rememberedValue()
                if (jobsChanged || titles === empty) {
                    titles = if ((collectAsState.value as ApiState?) is ApiSuccess) {
                        val data = (collectAsState.value as ApiSuccess).data
                        val list = data as? List<*>
                        if (list != null) {
                            list.filterIsInstance<JobItem>().map { it.title }.toList()
                        } else {
                            emptyList<Any?>()
                        }
                    } else {
                        emptyList<Any?>()
                    }
                    composerImpl.updateRememberedValue(titles)
                }
                val mutableState5 = titles as List<*>?
                composerImpl.endGroup(false)
                // isSaving is true only while the save state is ApiLoading.
                val isSaving = (collectAsState2.value as ApiState?) is ApiLoading
                // The content receives the titles, isSaving, the fragment and the four states. It
                // runs with the layout direction provided as Rtl, whatever the surrounding locals
                // hold.
                ComposeLocals.provide(
                    UiLocals.layoutDirection.provides(DirectionMode.Rtl),
                    ComposableLambdas.rememberLambda(
                        511795658,
                        OnboardingContent(
                            mutableState5, isSaving, g as OnboardingBottomSheetFragment,
                            mutableState2, mutableState1, mutableState4, mutableState3, 1
                        ),
                        composerImpl
                    ),
                    composerImpl, 56
                )
                return Unit
            }
            18 -> {
                // Moves the FloatBox toward the target by only the amount the consumer accepts.
                // The delta is the target minus the stored value, and only the consumed part is
                // added. For example, a stored 10, a target of 25 and a consumer returning 8 give
                // a box value of 18.
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val box = g as FloatBox
                val delta = floatValue - box.value
                val consumed = (h as DeltaConsumer).consume(delta)
                box.value += consumed
                return Unit
            }
            19 -> {
                // While the first-capture state holds ApiLoading, shows a circular progress
                // indicator with stroke 2.5 and size 24. Otherwise it shows a pause icon when the
                // second-capture flag is true and a play icon when it is false.
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                if (((h as MutableObservableState).value as ApiState?) is ApiLoading) {
                    val composerImpl = composer as UiComposerImpl
                    composerImpl.startGroup(-2009771049)
                    val modifier = androidx.compose.foundation.layout.d.i(Attachment, 24f)
                    ProgressIndicators.circular(
                        2.5f, 0, 390, 24,
                        ColorResources.colorOf(composerImpl, R.color.re_design_background), 0L, composerImpl, modifier
                    )
                    composerImpl.endGroup(false)
                } else if ((g as MutableObservableState).value as Boolean) {
                    val composerImpl = composer as UiComposerImpl
                    composerImpl.startGroup(-2009391144)
                    var pauseIcon = PauseCircleIcon.cached
                    // The icon is built once and cached.
                    if (pauseIcon == null) {
                        // The path draws a circle of radius 10 centred at (12, 12) from curve
                        // segments. Inside it are two bars 2 units wide, spanning y 8 to 16, at x
                        // 9 to 11 and at x 13 to 15.
                        val builder = VectorImageBuilder(
                            "Filled.PauseCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val fillType = PathDefaults.fillType
                        val fill = SolidFill(BaseColors.fill)
                        val path = PathSteps(1)
                        path.moveTo(12.0f, 2.0f)
                        val nodes = path.nodes
                        nodes.add(CurveNode(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
                        path.reflectiveCurveBy(4.48f, 10.0f, 10.0f, 10.0f)
                        path.reflectiveCurveBy(10.0f, -4.48f, 10.0f, -10.0f)
                        nodes.add(ReflectiveCurveNode(17.52f, 2.0f, 12.0f, 2.0f))
                        path.close()
                        path.moveTo(11.0f, 16.0f)
                        path.horizontalTo(9.0f)
                        path.verticalTo(8.0f)
                        path.horizontalBy(2.0f)
                        path.verticalTo(16.0f)
                        path.close()
                        path.moveTo(15.0f, 16.0f)
                        path.horizontalBy(-2.0f)
                        path.verticalTo(8.0f)
                        path.horizontalBy(2.0f)
                        path.verticalTo(16.0f)
                        path.close()
                        // The nodes list holds both the steps added through the path methods and
                        // the curve nodes appended directly. The whole list is added to the
                        // builder with the solid fill.
                        VectorImageBuilder.addPath(builder, nodes, fill)
                        pauseIcon = builder.build()
                        PauseCircleIcon.cached = pauseIcon
                    }
                    val color = ColorResources.colorOf(composerImpl, R.color.re_design_background)
                    // The icon is drawn at 26f in the background colour resource, with the content
                    // description Pause.
                    VectorIcons.icon(
                        pauseIcon, "Pause", androidx.compose.foundation.layout.d.i(Attachment, 26f), color,
                        composerImpl, 432, 0
                    )
                    composerImpl.endGroup(false)
                } else {
                    val composerImpl = composer as UiComposerImpl
                    composerImpl.startGroup(-2008955718)
                    // The play icon is cached in its own static field, so each branch builds its
                    // icon at most once until that field is cleared.
                    var playIcon = IconAndStyleHelpers.playCircle
                    if (playIcon == null) {
                        val builder = VectorImageBuilder(
                            "Filled.PlayCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val fillType = PathDefaults.fillType
                        val fill = SolidFill(BaseColors.fill)
                        val path = PathSteps(1)
                        // Draws the same circle as the pause icon, then a triangle from (9.5,
                        // 16.5) up to (9.5, 7.5) and across to (16.5, 12).
                        path.moveTo(12.0f, 2.0f)
                        val nodes = path.nodes
                        nodes.add(CurveNode(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
                        path.reflectiveCurveBy(4.48f, 10.0f, 10.0f, 10.0f)
                        path.reflectiveCurveBy(10.0f, -4.48f, 10.0f, -10.0f)
                        nodes.add(ReflectiveCurveNode(17.52f, 2.0f, 12.0f, 2.0f))
                        path.close()
                        path.moveTo(9.5f, 16.5f)
                        path.verticalBy(-9.0f)
                        path.lineBy(7.0f, 4.5f)
                        path.lineTo(9.5f, 16.5f)
                        path.close()
                        VectorImageBuilder.addPath(builder, nodes, fill)
                        playIcon = builder.build()
                        IconAndStyleHelpers.playCircle = playIcon
                    }
                    val color = ColorResources.colorOf(composerImpl, R.color.re_design_background)
                    // Drawn at the same size and colour as the pause icon, with the content
                    // description Play.
                    VectorIcons.icon(
                        playIcon, "Play", androidx.compose.foundation.layout.d.i(Attachment, 26f), color,
                        composerImpl, 432, 0
                    )
                    composerImpl.endGroup(false)
                }
                return Unit
            }
            20 -> {
                // Emits a column and fills it in order. The column uses centre arrangement and
                // horizontal centring and has a surface-colour background. It holds an image, a
                // title, a row with a label and the captured text, and a bordered button that runs
                // the second-capture callback.
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifierRoot = ModifierRoot.instance
                val fillMax: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.d.c
                val surfaceColor = Palette.surface
                val background = androidx.compose.foundation.a_2.b(fillMax, surfaceColor, UiHelpers.rectangle)
                val columnPolicy = ColumnPolicies.policy(
                    Arrangements.center, Alignments.centerHorizontally, composer, 54
                )
                val composerImpl = composer as UiComposerImpl
                val columnKeyHash = composerImpl.keyHash
                val columnLocals = composerImpl.currentLocalMap()
                val columnModifier = NodeUpdates.materialize(composer, background)
                val factory = NodeSetters.create
                // The applier check is computed once and reused for the row node that follows.
                val hasNodeApplier = composerImpl.applier is NodeApplier
                if (!hasNodeApplier) {
                    ComposeSupport.invalidApplier()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdates.set(composer, setMeasurePolicy, columnPolicy)
                val setLocals = NodeSetters.setLocals
                NodeUpdates.set(composer, setLocals, columnLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is rewritten only when inserting or when it differs from the
                // remembered value, the same rule used in case 3.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    KeyHashUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                NodeUpdates.set(composer, setModifier, columnModifier)
                Images.image(
                    PainterResources.painter(R.drawable.successful_purchase, composer, 0), "", null,
                    null, null, 0.0f, null,
                    composer, 56, 124
                )
                val titleModifier = androidx.compose.foundation.layout.a_2.n(modifierRoot, 0.0f, 30f, 0.0f, 0.0f, 13)
                // Each label uses the loaded translation when an entry with a non-null value
                // exists for its key. Otherwise it falls back to the bundled string resource.
                val language = LanguageStore.translations.get("tv_successfull") as Language?
                val value = language?.value
                composerImpl.startGroup(-970029149)
                val s = value ?: ComposeLocals.stringResourceOf(composer, R.string.tv_successfull)
                composerImpl.endGroup(false)
                val typographyLocal = ThemeLocals.typography
                val typographyComposer = composer as UiComposerImpl
                TextViews.text(
                    s, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    IconAndStyleHelpers.textStyleOf(typographyComposer.consume(typographyLocal) as TypeScale?, composer),
                    composer, 48, 0, 65532
                )
                val spacing = 5f
                val rowModifier = androidx.compose.foundation.layout.a_2.n(modifierRoot, 0.0f, spacing, 0.0f, 0.0f, 13)
                // Opens a nested row node inside the column, using the same factory and setters as
                // the column.
                val rowPolicy = RowPolicies.policy(Arrangements.start, Alignments.top, composer, 0)
                val rowKeyHash = composerImpl.keyHash
                val rowLocals = composerImpl.currentLocalMap()
                val rowMaterialized = NodeUpdates.materialize(composer, rowModifier)
                if (!hasNodeApplier) {
                    ComposeSupport.invalidApplier()
                }
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdates.set(composer, setMeasurePolicy, rowPolicy)
                NodeUpdates.set(composer, setLocals, rowLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    KeyHashUpdater.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                NodeUpdates.set(composer, setModifier, rowMaterialized)
                val labelModifier = androidx.compose.foundation.layout.a_2.n(modifierRoot, 0.0f, 0.0f, spacing, 0.0f, 11)
                val language1 = LanguageStore.translations.get("tv_issue_tracking_") as Language?
                val value1 = language1?.value
                composerImpl.startGroup(1407936426)
                // Same fallback as the title: the translation value if present, otherwise the
                // string resource.
                val s1 = value1 ?: ComposeLocals.stringResourceOf(composer, R.string.tv_issue_tracking_)
                composerImpl.endGroup(false)
                TextViews.text(
                    s1, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    IconAndStyleHelpers.textStyleOf(typographyComposer.consume(typographyLocal) as TypeScale?, composer),
                    composer, 48, 0, 65532
                )
                val style = IconAndStyleHelpers.textStyleOf(
                    typographyComposer.consume(typographyLocal) as TypeScale?, composer
                )
                // Shows the text from the first capture as it is. The cast allows null.
                TextViews.text(
                    h as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65534
                )
                // Closes the row node; the endGroup(true) before the return closes the column.
                composerImpl.endGroup(true)
                val buttonModifier = androidx.compose.foundation.layout.a_2.n(modifierRoot, 0.0f, spacing, 0.0f, 0.0f, 13)
                val accentColor = Palette.accent
                val border = Borders.stroke(1f, accentColor)
                val colors = ButtonStyles.colors(surfaceColor, accentColor, composer, 4)
                // The button has 32 percent rounded corners and a 1-unit border in the accent
                // colour, and its colours use the surface and accent colours.
                val shape = CornerShapes.percent(32)
                composerImpl.startGroup(-970001199)
                // The click callback wraps the second-capture function and is rebuilt only when
                // that function changes by value.
                val onDone = g as () -> Any?
                val doneChanged = composerImpl.changedValue(onDone)
                var c = composerImpl.rememberedValue()
                if (doneChanged || c === empty) {
                    c = ClickCallback(onDone, 27)
                    composerImpl.updateRememberedValue(c)
                }
                val onClick = c as () -> Any?
                composerImpl.endGroup(false)
                StateApi.button(
                    onClick, buttonModifier, false, null, null, shape, border, colors, null,
                    ButtonContents.content, composer, 806879280, 284
                )
                composerImpl.endGroup(true)
                return Unit
            }
            21 -> {
                // Emits one tab per string in the second capture. The tab whose index equals the
                // Int in the first-capture state is selected. For example, with state 1 and list
                // [a, b, c], only b is selected.
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                (g as List<*>).forEachIndexed { index, item ->
                    val s = item as String?
                    val pSort = h as MutableObservableState
                    val selected = (pSort.value as Number).toInt() == index
                    // Both colours are read again for every tab from the colour resources.
                    val selectedColor = ColorResources.colorOf(composer, R.color.selected_purple)
                    val backgroundColor = ColorResources.colorOf(composer, R.color.re_design_background)
                    val composerImpl = composer as UiComposerImpl
                    composerImpl.startGroup(-207290055)
                    // Each tab's select callback is built from its index and the state, and is
                    // rebuilt only when the index changes.
                    val indexChanged = composerImpl.changedIndex(index)
                    var selectCallback = composerImpl.rememberedValue()
                    if (indexChanged || selectCallback === empty) {
                        selectCallback = SelectIndexLambda(index, 2, pSort)
                        composerImpl.updateRememberedValue(selectCallback)
                    }
                    val onSelect = selectCallback as () -> Any?
                    composerImpl.endGroup(false)
                    // The tab content is an IndexedLambdaDispatcher over the string, the state and
                    // the index, so each tab can render differently depending on the selection.
                    Tabs.tab(
                        selected, onSelect, null, false,
                        ComposableLambdas.rememberLambda(
                            416227219, IndexedLambdaDispatcher(s, pSort, index, 18), composerImpl
                        ),
                        null, null, selectedColor, backgroundColor,
                        composerImpl, 24576, 108
                    )
                }
                return Unit
            }
            22 -> {
                // Calls the three-argument body in the second capture with the nullable list from
                // the first capture, the composer and a flags value of 0.
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                (g as (Any?, Any?, Any?) -> Any?).invoke(h as List<*>?, composer, 0)
                return Unit
            }
            else -> {
                // Runs for every caseId not listed above. It needs two conditions: the value of
                // d() on the first argument is non-null, and the bitmap is not recycled. It then
                // writes the bitmap as a JPEG at quality 80 into a file named after the timestamp
                // under that parent, and adds j(file, timestamp, screenName) to the h collection.
                // For example, a timestamp of 1500 gives 1500.jpg.
                val i = p1 as io.sentry.android.replay.i
                val timestamp = (p2 as Number).toLong()
                // The screen name comes from the ObjectBox in the first capture and may be null.
                val screenName = (h as ObjectBox).value as String?
                val bitmap = g as Bitmap
                if (i.d() != null && !bitmap.isRecycled) {
                    val file = File(i.d(), "$timestamp.jpg")
                    // createNewFile leaves an existing file in place, and FileOutputStream then
                    // truncates it, so a repeated timestamp overwrites the earlier frame.
                    file.createNewFile()
                    // use closes the stream even when compress throws. In that case nothing is
                    // added to the collection.
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                        stream.flush()
                    }
                    val frameAsByteArray = io.sentry.android.replay.j(file, timestamp, screenName)
                    i.h.add(frameAsByteArray)
                }
                return Unit
            }
        }
    }
}
