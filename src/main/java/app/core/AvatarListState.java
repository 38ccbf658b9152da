package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.model.avatar.AvatarData;

import java.util.ArrayList;

/**
 * The avatar picker's list of avatar groups (each an AvatarData with its avatars): when a pick
 * clears the earlier one, the group that held it is redrawn.
 */
public abstract class AvatarListState extends RecyclerView.Adapter {
    public ArrayList<AvatarData> items;

    /** Redraws the group at index; -1 (no group held a selection) redraws nothing. */
    public void notifySelectionChanged(int index) {
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
