package app.core

/** The server's answer envelope for the finance-authorization and session calls (FinanceAuthApi). */
class ApiResponse<out T>(
    @JvmField val status: Int,
    @JvmField val message: String?,
    @JvmField val data: T?
)
