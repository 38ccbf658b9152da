package app.core

import com.ixnevia.zigap.model.advertisment.BodyAdvertisement
import com.ixnevia.zigap.model.link.Link

class AdvertisementLinkCoroutine(
    private val holder: AdvertisementHolder,
    private val advertisement: BodyAdvertisement
) {
    suspend operator fun invoke(collector: FlowCollector) {

        // Without the advertisement link or its href, nothing is emitted and the flow ends empty.
        val caiLink =
            AppGlobals.links
                .get("advertisement") as Link?
                ?: return

        val href =
            caiLink.href
                ?: return

        // The API response is emitted exactly once.
        collector.emit(
            holder.dataSource.api.postAdvertisement(
                href,
                advertisement
            )
        )
    }
}
