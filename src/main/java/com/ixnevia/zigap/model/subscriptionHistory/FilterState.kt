/*
 * Holds the history filter choices; by default only the transaction type is set, to PLAN.
 */
package com.ixnevia.zigap.model.subscriptionHistory

data class FilterState(
    val transactionType: TransactionType? = TransactionType.PLAN,
    val transactionStatus: TransactionStatus? = null,
    val fromDate: String? = null,
    val toDate: String? = null
)
