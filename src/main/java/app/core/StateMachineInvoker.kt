/*
 * Sends each incoming value through the branch chosen by caseIndex, which is fixed when the object
 * is built, and forwards the result, if there is one, to the wrapped delegate. Some branches only
 * filter: they pass Audio values, non-null values, or certain UiState kinds. Others convert packed
 * sizes into RangePair bounds, wrap responses in SuccessState or ErrorState, decode a JSON contact
 * list, or build a flow pipeline. The default branch unwraps a DataStoreResult or rethrows its
 * failure. A value of the wrong type for its branch throws ClassCastException before delegate is
 * called.
 */
package app.core

import com.ixnevia.zigap.model.contact.ContactsBodySend.ContactsBodyItem
import com.ixnevia.zigap.model.music.Audio
import com.ixnevia.zigap.model.music.MusicApiResponse
import com.ixnevia.zigap.model.player.AlbumData
import com.ixnevia.zigap.model.podcast.PodcastApiResponse
import com.ixnevia.zigap.model.podcast.SummaryTts
import com.ixnevia.zigap.model.product.Product
import com.ixnevia.zigap.model.ticket.Ticket
import java.util.Objects

/**
 * Any caseIndex outside 0 to 17 falls to the default branch.
 */
class StateMachineInvoker(
    val delegate: FlowCollector2,
    val caseIndex: Int
) : FlowCollector2 {

    override suspend fun invoke(obj: Any?) {
        when (caseIndex) {
            0 -> {
                // Values that are not Audio, null included, are dropped without calling delegate.
                var emitTarget: Audio? = null
                if (obj is Audio) emitTarget = obj
                if (emitTarget != null) delegate.invoke(emitTarget)
            }

            1 -> {
                val sizePacked = (obj as PackedSize).packed
                var range: RangePair? = null
                // Sentinel packed value for an unspecified size
                if (sizePacked == 9205357640488583168L) {
                    range = RangePair.UNSPECIFIED
                } else {
                    val rangeHolder: IntRangeHolder = Dispatchers2.rangeHolder
                    // Both dimensions must be at least 0.5. Otherwise range stays null and nothing
                    // is emitted, so a width of 0.3 with a height of 20 emits nothing. A NaN
                    // dimension also fails this comparison.
                    if (PackedSize.getHeight(sizePacked) >= 0.5 && PackedSize.getWidth(sizePacked) >= 0.5) {
                        val rangePair = RangePair.UNSPECIFIED

                        val heightSpec = PackedSize.getHeight(sizePacked)
                        val min: SizeBound
                        val max: SizeBound
                        // An infinite height passes the 0.5 check and becomes UNBOUNDED instead of
                        // being rounded. The height always supplies the first bound of the pair.
                        if (heightSpec.isInfinite() || heightSpec.isNaN()) {
                            min = IntInfinity.UNBOUNDED
                        } else {
                            val heightConstrained =
                                ConstraintHelper.roundToInt(PackedSize.getHeight(sizePacked))
                            min = IntBound(heightConstrained)
                        }

                        // The width follows the same rule and supplies the second bound.
                        val widthSpec = PackedSize.getWidth(sizePacked)
                        if (widthSpec.isInfinite() || widthSpec.isNaN()) {
                            max = IntInfinity.UNBOUNDED
                        } else {
                            val widthConstrained = ConstraintHelper.roundToInt(
                                PackedSize.getWidth(
                                    sizePacked
                                )
                            )
                            max = IntBound(widthConstrained)
                        }

                        range = RangePair(min, max)
                    }
                }
                if (range != null) delegate.invoke(range)
            }

            2 -> {
                // Builds a pipeline around holder. ScopeFlow is merged with the builder from
                // holder.flowHolder, then wrapped so that errors go to a ScopeLauncher, then
                // placed in a ListItem that uses the dispatcher and supervisor of holder.listItem.
                // The pipeline object itself is emitted, not the values it produces.
                val holder = obj as ScopeHolder2
                // Throws ClassCastException if the stored builder is not a FlowBuilder.
                val flowBuilder = holder.flowHolder.builder as FlowBuilder
                val scopedFlow = ScopeFlow(holder, null)

                val mergedFlow = SearchFlowMerge(scopedFlow, flowBuilder)

                val errorHandler = ScopeLauncher(holder, null, 3)

                val catchingFlow = ErrorCatchingFlow(mergedFlow, errorHandler)

                val collector = holder.listItem
                val params = SwitchLambda(8, holder)

                var resultFlow2 = ListItem(
                    catchingFlow,
                    collector.dispatcher,
                    collector.supervisor,
                    params,
                )

                delegate.invoke(resultFlow2)
            }

            3 -> {
                // Same Audio-only filter as case 0.
                var emitTarget: Audio? = null
                if (obj is Audio) emitTarget = obj
                if (emitTarget != null) delegate.invoke(emitTarget)
            }

            4 -> {
                // A Pair3 whose value is null produces no emission.
                val emitTarget = (obj as Pair3).value

                if (emitTarget != null) delegate.invoke(emitTarget)
            }

            5 -> {
                val constraints = (obj as SizeSpec).packed
                val rangeHolder: IntRangeHolder = Dispatchers2.rangeHolder
                var result: RangePair? = null
                // An empty SizeSpec emits nothing. Otherwise each absent minimum or maximum
                // becomes UNBOUNDED, so a spec with only a maximum of 100 yields
                // RangePair(UNBOUNDED, IntBound(100)).
                if (!SizeSpec.isEmpty(constraints)) {
                    val hasMin = SizeSpec.hasMinimum(constraints)
                    val min: SizeBound
                    val maxBound: SizeBound
                    if (hasMin) {
                        val min2 = SizeSpec.getMinimum(constraints)
                        min = IntBound(min2)
                    } else {
                        min = IntInfinity.UNBOUNDED
                    }
                    if (SizeSpec.hasMaximum(constraints)) {
                        val max = SizeSpec.getMaximum(constraints)
                        maxBound = IntBound(max)
                    } else {
                        maxBound = IntInfinity.UNBOUNDED
                    }
                    result = RangePair(min, maxBound)
                }

                if (result != null) delegate.invoke(result)
            }

            6 -> {
                // A missing or null contacts entry becomes an empty string. That string skips
                // decoding and yields an empty list.
                val tag = (obj as ClearSignal).get(Preconditions2.contactsKey) as String? ?: ""

                var result2: List<ContactsBodyItem> = if (tag.isNotEmpty()) {
                    val jsonDecoder = IntStateFactory.createDecoder(MappingFunction.VARIANT_7)
                    val serializer: PayloadSerializer = ContactsBodyItem.serializer()

                    // Nothing here catches decoding errors, so malformed JSON propagates out of
                    // invoke and delegate is never called.
                    jsonDecoder.decode(
                        DeserializationStrategyWrapper(serializer),
                        tag
                    ) as List<ContactsBodyItem>
                } else {
                    emptyList()
                }
                delegate.invoke(result2)
            }

            7 -> {
                // Null is the only value filtered out.
                if (obj != null) delegate.invoke(obj)
            }

            8 -> {
                // Same Audio-only filter as case 0.
                var emitTarget: Audio? = null
                if (obj is Audio) emitTarget = obj
                if (emitTarget != null) delegate.invoke(emitTarget)
            }

            9 -> {
                val state = obj as UiState
                // Only SuccessState and ErrorState pass; any other UiState is dropped.
                if (state is SuccessState || (state is ErrorState)) {
                    delegate.invoke(obj)
                }
            }

            10 -> {
                val result = (obj as UiState)
                // Narrower than case 9, because ErrorState is dropped here as well.
                if (result is SuccessState) {
                    delegate.invoke(obj)
                }
            }

            11 -> {
                val currentAlbumData = obj as AlbumData
                // Cases 11, 12, 13 and 15 wrap the cast value in SuccessState without any content
                // check.
                delegate.invoke(SuccessState(currentAlbumData))
            }

            12 -> {
                delegate.invoke(SuccessState(obj as MusicApiResponse))
            }

            13 -> {
                val data = obj as PodcastApiResponse
                Objects.toString(obj)
                Objects.toString(data)
                delegate.invoke(SuccessState(obj))
            }

            14 -> {
                val obj = obj as Product
                // A Product with null data becomes an ErrorState instead of being dropped, so
                // delegate receives exactly one value per input in this case.
                if (obj.data != null) {
                    delegate.invoke(SuccessState(obj))
                } else {
                    delegate.invoke(ErrorState(Throwable("Empty data")))
                }
            }

            15 -> {
                delegate.invoke(SuccessState(obj as SummaryTts))
            }

            16 -> {
                val ticket = obj as Ticket
                // An empty ticket list is reported with the same ErrorState message as a Product
                // with null data.
                if (ticket.data.isNotEmpty()) {
                    delegate.invoke(SuccessState(obj))
                } else {
                    delegate.invoke(ErrorState(Throwable("Empty data")))
                }
            }

            17 -> {
                // Same Audio-only filter as case 0.
                var emitTarget: Audio? = null
                if (obj is Audio) emitTarget = obj
                if (emitTarget != null) delegate.invoke(emitTarget)
            }

            else -> {
                // Unwraps a DataStoreResult. The two failure wrappers rethrow their stored
                // throwable, and an ImmutableDataHolder emits its value. A DataStoreMarker throws
                // IllegalStateException, and any other subtype throws
                // IllegalStateExceptionWrapper.
                val immutableValue = obj as DataStoreResult
                if (immutableValue is FailureWrapper) {
                    throw immutableValue.exception
                } else if (immutableValue is ThrowableWrapper) {
                    throw immutableValue.throwable
                } else {
                    if (immutableValue !is ImmutableDataHolder) {
                        if (immutableValue is DataStoreMarker) {
                            throw IllegalStateException(

                                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString()
                            )
                        }
                        throw IllegalStateExceptionWrapper(11, 0)
                    }

                    // Only an ImmutableDataHolder gets here, since every other path above throws.
                    delegate.invoke(immutableValue.value)
                }
            }

        }
    }
}
