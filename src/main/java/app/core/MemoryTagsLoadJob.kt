package app.core

import app.core.Bb0
import app.core.IY
import app.core.Jb0
import app.core.MM1
import app.core.d02
import com.ixnevia.zigap.ui.memory.MemoryViewModel

class MemoryTagsLoadJob(val viewModel: MemoryViewModel) {

    suspend fun invoke() {
        (viewModel._tagsList as MM1).m(Loading)
        val memoryRepository = viewModel.memoryRepository
        val tagsFlow = d02.Z(Bb0(2, MemoryTagsFetchBlock(memoryRepository, null)), IY.b)
        Jb0(tagsFlow, MemoryViewModelBlock(viewModel, null, 1), 0).f(MemoryViewModelCollector(viewModel, 2))
    }
}
