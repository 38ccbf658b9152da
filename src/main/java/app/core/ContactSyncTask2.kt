/*
 * Asks the given ListOperator to sync contacts for one account.
 */
package app.core

suspend fun syncContactTask(
    contactRepository: ListOperator,
    accountId: Int
) {
    contactRepository.sync(accountId)
}
