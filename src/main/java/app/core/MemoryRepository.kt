/*
 * Wraps each memory and profile call of the memory service in a cold flow that emits the call's
 * one result, so failures reach collectors as flow exceptions.
 */
package app.core

import com.ixnevia.zigap.model.memory.DeleteMemoryRequest
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** What the assistant remembers of the user (MemoryViewModel), and the personal info beside it. */
class MemoryRepository(@JvmField val apiMemory: ApiMemoryImp) {
    /**
     * Nothing is sent until the flow is collected, and each collection sends the request again.
     */
    fun loadMemories(tag: String?) = flow { emit(apiMemory.service.memories(tag)) }

    fun loadTags() = flow { emit(apiMemory.service.tags()) }

    fun loadUsedMemory() = flow { emit(apiMemory.service.usedMemory()) }

    fun deleteMemories(request: DeleteMemoryRequest) = flow { emit(apiMemory.service.delete(request)) }

    fun loadJobs() = flow { emit(apiMemory.service.jobs()) }

    fun loadUserProfile() = flow { emit(apiMemory.service.userProfile()) }

    /**
     * Declared as Flow<Any>, so callers get the result untyped.
     */
    fun updateUserProfile(request: List<OnboardingProfileRequest>): Flow<Any> =
        flow { emit(apiMemory.service.updateUserProfile(request)) }
}
