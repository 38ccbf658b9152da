package unnamed;

import androidx.compose.runtime.Composer;

import app.core.ComposeUtils;
import app.core.LambdaBase;
import app.core.MiscUtils;
import app.core.SuspendFunction2;
import app.core.UnitValue;

import com.ixnevia.zigap.model.player.AlbumDetailData;


/**
 * Restarts MiscUtils.AlbumItem with its album and click (the composer and changed flags; bit 0 forces
 * it). The first commit's left-out grab-bag ComposableLambdaWrapper holds the same as its case 1.
 */
public final class ItemRestartLambda extends LambdaBase implements SuspendFunction2 {
    public final AlbumDetailData music;
    public final app.core.Zh0 onClick;
    public final int changed;
    public final int kind;

    public ItemRestartLambda(AlbumDetailData music, app.core.Zh0 onClick, int changed, int kind) {
        super(2);
        this.music = music;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        MiscUtils.AlbumItem(music, onClick, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
