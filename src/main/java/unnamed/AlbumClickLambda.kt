package unnamed

import kotlin.jvm.internal.Lambda
import app.core.MutableValue
import app.core.SuspendFunction2
import com.ixnevia.zigap.model.player.AlbumDetailData

/** A tapped album of MiscUtils.AlbumListScreen: the screen's album click with the album and the albums listed. */
class AlbumClickLambda(
    @JvmField val onAlbumClick: SuspendFunction2,
    @JvmField val album: AlbumDetailData,
    @JvmField val albums: MutableValue,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        onAlbumClick.invoke(album, albums.value)
        return Unit
    }
}
