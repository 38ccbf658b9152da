/*
 * Suspend block that merges a freshly fetched episode page into an existing list without repeating
 * existing ids. It collects the existing list's ids into a set and keeps each fetched episode
 * whose id is not in that set. It then writes the combination of the kept episodes and the
 * existing list to the merged state. invoke builds a fresh copy through create and runs its body
 * at once; the body does not suspend.
 */
package unnamed;

import app.core.CollectionsKt;
import app.core.Continuation2;
import app.core.CoroutineScope2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.IterablesKt;
import androidx.compose.runtime.MutableState;
import app.core.ResultKt;
import app.core.SuspendFunction2;
import app.core.SuspendLambda;
import app.core.UnitValue;
import androidx.compose.runtime.State;

import com.ixnevia.zigap.model.podcast.EpisodeDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class EpisodeMergeCoroutine extends SuspendLambda implements SuspendFunction2 {

  public final MutableState existingEpisodesFlow;
  public final State fetchedEpisodesFlow;
  public final MutableState mergedEpisodesFlow;

  public EpisodeMergeCoroutine(MutableState stateFlow1,
                               State stateFlow2,
                               MutableState stateFlow3, Continuation2 completion) {
    super(2, completion);
    this.existingEpisodesFlow = stateFlow1;
    this.fetchedEpisodesFlow = stateFlow2;
    this.mergedEpisodesFlow = stateFlow3;
  }

  @Override
  public final Continuation2 create(Continuation2 completion, Object value) {
    State freshEpisodes = this.fetchedEpisodesFlow;
    MutableState mergedState = this.mergedEpisodesFlow;
    // The passed scope value is not stored; the copy carries the same three states and the new
    // completion.
    return new EpisodeMergeCoroutine(existingEpisodesFlow, freshEpisodes, mergedState, completion);
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    CoroutineScope2 scope = (CoroutineScope2) value;
    EpisodeMergeCoroutine coroutineBody = (EpisodeMergeCoroutine) create((Continuation2) completion, scope);
    UnitValue unitResult = UnitValue.INSTANCE;
    // Runs in the caller's frame, and Unit is returned whatever invokeSuspend returns.
    coroutineBody.invokeSuspend(unitResult);
    return unitResult;
  }

  @Override
  public final Object invokeSuspend(Object resultValue) {
    CoroutineSingletons suspendedSym = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed incoming result is rethrown before any state is read.
    ResultKt.throwOnFailure(resultValue);

    State existingEpisodes = this.existingEpisodesFlow;
    List existingFlowValue = (List) existingEpisodes.getValue();
    ArrayList<Integer> existingIdsList = new ArrayList<>(IterablesKt.sizeOrDefault(existingFlowValue, 10));

    Iterator existingIter = existingFlowValue.iterator();
    while (existingIter.hasNext()) {
      EpisodeDetail searchItem = (EpisodeDetail) existingIter.next();
      int currentId = searchItem.getId();
      existingIdsList.add(currentId);
    }
    Set existingIdsSet = CollectionsKt.toSet(existingIdsList);

    Iterable newPagedFlowValue = (Iterable) (List) fetchedEpisodesFlow.getValue();
    ArrayList<EpisodeDetail> filteredList = new ArrayList<>();

    // Keep only fetched episodes whose id is not already listed
    Iterator iter = newPagedFlowValue.iterator();
    while (iter.hasNext()) {
      EpisodeDetail episodeItem = (EpisodeDetail) iter.next();
      int itemId = episodeItem.getId();
      // Only ids already in the existing list are dropped; two fetched episodes sharing a new id
      // both pass.
      boolean alreadyExists = existingIdsSet.contains(itemId);

      if (!alreadyExists) {
        filteredList.add(episodeItem);
      }
    }

    // Example: existing ids [3, 4] and fetched ids [1, 3, 5] give a filtered list [1, 5], which
    // plus receives first, followed by the existing [3, 4].
    ArrayList combinedMergedList = CollectionsKt.plus(filteredList, (Collection) (List) existingEpisodes.getValue());

    MutableState mergedEpisodesState = this.mergedEpisodesFlow;
    mergedEpisodesState.setValue(combinedMergedList);

    return UnitValue.INSTANCE;
  }
}
