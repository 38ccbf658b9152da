/*
 * Decides, for a pair of old and new entries, whether they are the same item and whether their
 * contents match. The item kind is chosen by mode: 0 for chat-history drawer entries, 1 for chat
 * search responses, and any other value for voice-history items. Contents are always compared with
 * Checks.areEqual, while identity uses a key specific to each kind. Every branch casts both
 * arguments to its kind, so the mode must match the items being compared.
 */
package app.core;

import com.ixnevia.zigap.adapter.ChatHistoryDrawerItem;
import com.ixnevia.zigap.model.search.ChatSearchResponse;
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem;

public final class HistoryDiffCallback extends ItemCallbackBase {

    public final int mode;

    public HistoryDiffCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean areContentsSame(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                ChatHistoryDrawerItem oldItem = (ChatHistoryDrawerItem) obj;
                ChatHistoryDrawerItem newItem = (ChatHistoryDrawerItem) obj2;
                Checks.checkParameter(oldItem, "oldItem");
                Checks.checkParameter(newItem, "newItem");
                return Checks.areEqual(oldItem, newItem);
            }
            case 1: {
                ChatSearchResponse oldItem = (ChatSearchResponse) obj;
                ChatSearchResponse newItem = (ChatSearchResponse) obj2;
                Checks.checkParameter(oldItem, "oldItem");
                Checks.checkParameter(newItem, "newItem");
                return Checks.areEqual(oldItem, newItem);
            }
            default: {
                VoiceHistoryItem oldItem = (VoiceHistoryItem) obj;
                VoiceHistoryItem newItem = (VoiceHistoryItem) obj2;
                Checks.checkParameter(oldItem, "oldItem");
                Checks.checkParameter(newItem, "newItem");
                return Checks.areEqual(oldItem, newItem);
            }
        }
    }

    @Override
    public final boolean areItemsSame(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                ChatHistoryDrawerItem oldItem = (ChatHistoryDrawerItem) obj;
                ChatHistoryDrawerItem newItem = (ChatHistoryDrawerItem) obj2;
                Checks.checkParameter(oldItem, "oldItem");
                Checks.checkParameter(newItem, "newItem");
                // Two chat entries match by chat id, two labels by their label, and two empty
                // entries always match. Any pair of different kinds, such as a chat entry and a
                // label, returns false.
                boolean z = oldItem instanceof ChatDrawerItem;
                if (z && (newItem instanceof ChatDrawerItem)) {
                    if (((ChatDrawerItem) oldItem).chat.getId() != ((ChatDrawerItem) newItem).chat.getId()) {
                        return false;
                    }
                } else {
                    if ((oldItem instanceof LabelDrawerItem) && (newItem instanceof LabelDrawerItem)) {
                        LabelDrawerItem oldLabel = (LabelDrawerItem) oldItem;
                        LabelDrawerItem newLabel = (LabelDrawerItem) newItem;
                        return Checks.areEqual(oldLabel.label, newLabel.label);
                    }
                    if (!(oldItem instanceof EmptyDrawerItem) || !(newItem instanceof EmptyDrawerItem)) {
                        return false;
                    }
                }
                return true;
            }
            case 1: {
                ChatSearchResponse oldItem = (ChatSearchResponse) obj;
                ChatSearchResponse newItem = (ChatSearchResponse) obj2;
                Checks.checkParameter(oldItem, "oldItem");
                Checks.checkParameter(newItem, "newItem");
                // Search results match on getId alone. A result whose other fields changed is
                // still the same item, and areContentsSame then reports the change.
                return oldItem.getId() == newItem.getId();
            }
            default: {
                VoiceHistoryItem oldItem = (VoiceHistoryItem) obj;
                VoiceHistoryItem newItem = (VoiceHistoryItem) obj2;
                Checks.checkParameter(oldItem, "oldItem");
                Checks.checkParameter(newItem, "newItem");
                // Voice-history items use getTraceId as their identity rather than an id.
                return oldItem.getTraceId() == newItem.getTraceId();
            }
        }
    }
}
