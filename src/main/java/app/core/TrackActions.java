package app.core;

import androidx.lifecycle.MutableLiveData;

/**
 * The sheet of service menus under the name TrackListAdapter gives it (its mode 0 tints the icons
 * with its context): the ServiceMenuSheet that TrackClickHandler's case 9 dismisses.
 */
public class TrackActions extends ServiceMenuSheet {
    /** Where a picked menu is posted for an observer (CaseContinuation's case 0); none unless set. */
    public MutableLiveData<Object> audioPlayStatus;

    public MutableLiveData<Object> getAudioPlayStatus() {
        return audioPlayStatus;
    }

    /** A picked menu goes to the selection callback and the sheet closes (TrackClickHandler's case 9). */
    public void onItemClick(Object item) {
        new TrackClickHandler(9, this).invoke(item);
    }
}
