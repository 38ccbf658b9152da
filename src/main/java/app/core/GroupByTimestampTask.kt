/*
 * Groups media files by bucketId into ImageFolder entries, sorts them with Comparator2(29), and
 * emits the sorted list into the folder view model's foldersFlow. Every item must be a MediaFile,
 * or the cast throws.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class GroupByTimestampTask(
    @JvmField val items: List<Any?>,
    @JvmField val folderViewModel: FolderViewModel,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<Unit> {
        return GroupByTimestampTask(items, folderViewModel, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as GroupByTimestampTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)

                // Example: files in buckets A, A and B give two groups. Group A holds both of its
                // files in their original order.
                val groupedMap = items.groupBy({ (it as MediaFile).bucketId }, { it })
                val nonEmptyGroups = groupedMap.filter { (_, files) -> files.isNotEmpty() }
                val imageFolders = nonEmptyGroups.map { (bucketId, files) ->
                    val first = files.first() as MediaFile
                    // Each folder takes its name and uri from the first file in its bucket. The
                    // non-empty filter above keeps first() from throwing.
                    ImageFolder(bucketId, first.bucketName, first.uri, files)
                }
                val sortedFolders = imageFolders.sortedWith(Comparator2(29))

                label = 1
                if (folderViewModel.foldersFlow.emit(sortedFolders, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
