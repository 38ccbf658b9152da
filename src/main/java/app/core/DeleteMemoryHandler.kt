package app.core

import com.ixnevia.zigap.model.memory.DeleteMemoryResponse
import com.ixnevia.zigap.model.memory.DeletionResult
import com.ixnevia.zigap.model.memory.MemoryData
import kotlinx.coroutines.flow.FlowCollector
import com.ixnevia.zigap.ui.memory.MemoryViewModel

/**
 * currentList is the list to restore when the server reports a failed deletion.
 */
class DeleteMemoryHandler(
    val viewModel: MemoryViewModel,
    val currentList: UiState<MemoryData>
) : FlowCollector<DeleteMemoryResponse> {

    /**
     * پاسخ حذف حافظه را پردازش می‌کند
     */
    suspend fun handleDeleteResponse(response: DeleteMemoryResponse) {
        // بررسی فقط کد 200 بعنوان موفقیت، سایر کدها خطا
        if (response.status != 200) {
            // بازگشت به حالت قبلی در صورت وجود خطا از API
            viewModel._memoryList.value = currentList
            // The old list is restored before the error event is emitted, so handlers of the event
            // already see it.
            viewModel._deletionEvent.emit(
                DeletionResult.Error("An error occurred on the server.")
            )
            return
        }

        // اعلام موفقیت حذف
        viewModel._deletionEvent.emit(
            DeletionResult.Success(response.content)
        )

        // بروزرسانی اطلاعات حافظه مصرف شده
        viewModel.getUsedMemory()

        // واکشی مجدد لیست با تگ فعلی
        val activeTag = viewModel._selectedTag.value
        // The usage and the list are reloaded only on status 200.
        viewModel.getMemoryList(activeTag)
    }

    /**
     * پیاده‌سازی قرارداد emit برای مدیریت جریان داده
     */
    override suspend fun emit(value: DeleteMemoryResponse) {
        handleDeleteResponse(value)
    }
}
