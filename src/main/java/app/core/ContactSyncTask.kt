/*
 * Clears the stored contacts, waits one second, and then acts on the PrivacySecurityFragment. It
 * shows a progress bar and a sync toast and asks the contact view model to reconcile contacts from
 * the server. label records the next step: 0 before clearing, 1 after clearing and 2 after the
 * delay.
 */
package app.core

import android.view.View
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ContactSyncTask(
    @JvmField val fragment: PrivacySecurityFragment,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<Unit> {
        return ContactSyncTask(fragment, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as ContactSyncTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val f = fragment
        when (label) {
            0, 1 -> {
                ResultChecks.throwOnFailure(result)
                // On a resume into state 1 the clear has already run, so only the delay is left.
                if (label == 0) {
                    val storeContact = f.getStoreContact()
                    label = 1
                    if (storeContact.clearContacts(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                label = 2
                if (Delays.delay(1000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            2 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val binding = f.binding
        binding.progressBar.visibility = View.VISIBLE
        val context = f.requireContext()
        // A settings entry under toast_message_sync, when present, overrides the bundled string
        // resource.
        val toastMessageSync = (OrderComposables.settings["toast_message_sync"] as Language?)?.value ?: f.getString(R.string.toast_message_sync)
        ToastHelper.show(context, toastMessageSync)
        // DialogCallbackListener(f, 4) receives the outcome of the reconcile, which is started
        // after the toast is shown.
        f.getContactViewModel().reconcileContactsFromServer(f.requireContext(), DialogCallbackListener(f, 4))
        return Unit
    }
}
