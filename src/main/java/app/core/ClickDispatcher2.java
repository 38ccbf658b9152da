/*
 * Routes one click to a bottom-sheet handler chosen by clickAction, which is fixed at
 * construction, so one listener class serves several different sheets while always acting on the
 * same dialog.
 */
package app.core;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

import com.ixnevia.zigap.ui.login.password.PasswordDashboardFragment;
import com.ixnevia.zigap.ui.login.profile.ConnectedDevicesFragment;
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment;

public final class ClickDispatcher2 implements android.view.View.OnClickListener {
    public final int clickAction;
    public final BottomSheetDialog target;

    /**
     * The dialog is stored as given; actions 2 to 4 check it for null at click time, just before
     * dismissing it.
     */
    public ClickDispatcher2(BottomSheetDialog target, int clickAction) {
        this.clickAction = clickAction;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0, 1, 5 and 6 hand the dialog and the clicked view to a fragment's static
        // handler. Actions 2 to 4 only dismiss the dialog. Any other value, including a negative
        // one, goes to the voice history handler.
        switch (clickAction) {
            case 0:
                ConnectedDevicesFragment.dismissDisconnectDeviceSheet(target, view);
                break;
            case 1:
                ConnectedDevicesFragment.dismissDeactivateAllSheet(target, view);
                break;
            case 2:
                BottomSheetDialog bottomSheetDialog = this.target;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                break;
            case 3:
                BottomSheetDialog bottomSheetDialog2 = this.target;
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bottomSheetDialog");
                bottomSheetDialog2.dismiss();
                break;
            case 4:
                BottomSheetDialog bottomSheetDialog3 = this.target;
                Intrinsics.checkNotNullParameter(bottomSheetDialog3, "$bottomSheetDialog");
                bottomSheetDialog3.dismiss();
                break;
            case 5:
                PasswordDashboardFragment.dismissBottomSheet(target, view);
                break;
            case 6:
                UpdateProfileFragment.onEditSheetCancelClick(target, view);
                break;
            default:
                VoiceHistoryFragment.dismissDialog(target, view);
                break;
        }
    }
}
