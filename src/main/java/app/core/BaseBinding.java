package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnevia.zigap.model.profile.Profile;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The profile hub's binding with its one variable, the profile, that ProfileSettingsBinding shows;
 * the state handler sets it, marks it dirty and asks for a rebind.
 */
public abstract class BaseBinding extends FragmentViewProfileBinding {
    public Profile profile;
    /**
     * The three views with binding expressions (the avatar, the full name and the phone number: the
     * layout's tagged views 1 to 3), under the names the app's mapper clears their tags by.
     */
    public final View mAvatarView;
    public final View mNameView;
    public final View mRootLayout;

    protected BaseBinding(Object bindingComponent, View root, ConstraintLayout btnAccountSetting,
            AppCompatImageView btnBack, LinearLayout btnSavedMusic, CircleImageView avatar, LinearLayout memoryBtnCard,
            LinearLayout myLists, ConstraintLayout paymentContainer, ProgressBar progressBar,
            ConstraintLayout subscriptionButton, ImageView subscriptionIcon, LinearLayout textViewAbout,
            LinearLayout textViewGiftCard, LinearLayout textViewHistory, LinearLayout textViewReferralCode,
            LinearLayout textViewSupport, TextView tvDayPayment, LinearLayout tvLogOut, TextView fullName,
            TextView phoneNumber, LinearLayout tvPrivacyAccount, LinearLayout tvRules, LinearLayout tvSetting,
            TextView tvVersionAppCode) {
        super(bindingComponent, root, btnAccountSetting, btnBack, btnSavedMusic, avatar, memoryBtnCard, myLists,
                paymentContainer, progressBar, subscriptionButton, subscriptionIcon, textViewAbout, textViewGiftCard,
                textViewHistory, textViewReferralCode, textViewSupport, tvDayPayment, tvLogOut, fullName, phoneNumber,
                tvPrivacyAccount, tvRules, tvSetting, tvVersionAppCode);
        this.mAvatarView = avatar;
        this.mNameView = fullName;
        this.mRootLayout = phoneNumber;
    }

    /** Tells the observers of this binding that its profile changed. */
    public void notifyCallbackInternal() {
        notifyChange();
    }

    /** Public, as the state handler asks for the rebind after setting the profile. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (!(value instanceof Profile)) {
            return false;
        }
        profile = (Profile) value;
        notifyCallbackInternal();
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
