package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * این تابع پیشنهادها را از ریپازیتوری واکشی کرده و نتیجه را به ViewModel می‌دهد.
 */
suspend fun SuggestionFlowLoader(viewModel: MainViewModel) {
    // تغییر وضعیت جریان داده به حالت در حال بارگذاری (Loading)
    viewModel.suggestionStateFlow.value = Loading

    // ساخت جریان از درخواست ریپازیتوری پیشنهادها
    val repository = viewModel.suggestionRepository
    val flow = FlowBuilder(2, SuggestionFetchTask(repository, null))

    val limited = flow
        // اجرای درخواست روی دیسپچر IO
        .flowOn(Dispatchers.IO)
        .limitTo(10L)

    TransformedFlow(limited, MainViewModelFlowAction(11, null, viewModel), 0)
        // شروع مصرف جریان دیتا و اعمال به vm
        .collect(MainViewModelHandler(viewModel, 18))
}
