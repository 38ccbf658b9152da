/*
 * Deferred seek on a player. When run, it reaches the player through the holder's controller and
 * jumps either to an item index (action type 0) or to a position given by the stored value (any
 * other type).
 */
package app.core;

public final class DelayedSeekAction implements PendingAction {
    public final int actionType;
    public final PlayerHolder playerHolder;
    public final long seekValue;

    public DelayedSeekAction(PlayerHolder holder, long value, int actionType) {
        this.actionType = actionType;
        this.playerHolder = holder;
        this.seekValue = value;
    }

    @Override
    public final void run(ActionTarget s) {
        switch (actionType) {
            case 0:
                // The long is narrowed to an int index, so 3L becomes item 3.
                playerHolder.controller.player.seekToItem((int) seekValue);
                break;
            default:
                playerHolder.controller.player.seekToPosition(seekValue);
                break;
        }
    }
}
