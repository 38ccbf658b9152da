/*
 * Posts an advertisement body to the link cached under the "advertisement" settings key and emits
 * the service's reply to the collector; if that link or its href is missing, it returns without
 * emitting anything.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

import com.ixnevia.zigap.model.advertisment.BodyAdvertisement
import com.ixnevia.zigap.model.link.Link

class AdvertisementLinkCoroutine(
    private val holder: AdvertisementHolder,
    private val advertisement: BodyAdvertisement
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {

        val caiLink =
            AppGlobals.settingsCache
                .get("advertisement") as Link?
                ?: return

        val href =
            caiLink.href
                ?: return

        collector.emit(
            holder.impl.service.postAdvertisement(
                href,
                advertisement
            )
        )
    }
}
