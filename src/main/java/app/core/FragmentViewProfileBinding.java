/*
 * Data binding for the profile hub. A subclass supplies every view found in the layout to the
 * constructor. The constructor hands five of them to ProfileBinding and stores all but the
 * progress bar under this screen's field names. Because the field names differ from the argument
 * names, a view's name in the layout is not its name here.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.ixnevia.zigap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The data binding of layout/fragment_view_profile, the profile hub, with its views under the names
 * ProfileFragment uses. ProfileSettingsBinding binds the profile's avatar, name and phone to it.
 */
public abstract class FragmentViewProfileBinding extends ProfileBinding {
    public final ConstraintLayout editProfileView;
    public final AppCompatImageView backButton;
    public final LinearLayout savedMusicView;
    public final CircleImageView userImage;
    public final LinearLayout memoryView;
    public final LinearLayout myListsView;
    public final ConstraintLayout paymentContainer;
    public final ConstraintLayout userImageContainer;
    public final ImageView subscriptionBadge;
    public final LinearLayout appActionView;
    public final LinearLayout giftCardContainer;
    public final LinearLayout paymentHistoryView;
    public final LinearLayout referralCodeView;
    public final LinearLayout supportView;
    public final TextView subscriptionText;
    public final LinearLayout logoutView;
    public final TextView fullNameView;
    public final TextView phoneView;
    public final LinearLayout privacySecurityView;
    public final LinearLayout policyView;
    public final LinearLayout settingView;
    public final TextView versionText;

    protected FragmentViewProfileBinding(Object bindingComponent, View root, ConstraintLayout btnAccountSetting,
            AppCompatImageView btnBack, LinearLayout btnSavedMusic, CircleImageView avatar, LinearLayout memoryBtnCard,
            LinearLayout myLists, ConstraintLayout paymentContainer, ProgressBar progressBar,
            ConstraintLayout subscriptionButton, ImageView subscriptionIcon, LinearLayout textViewAbout,
            LinearLayout textViewGiftCard, LinearLayout textViewHistory, LinearLayout textViewReferralCode,
            LinearLayout textViewSupport, TextView tvDayPayment, LinearLayout tvLogOut, TextView fullName,
            TextView phoneNumber, LinearLayout tvPrivacyAccount, LinearLayout tvRules, LinearLayout tvSetting,
            TextView tvVersionAppCode) {
        // The arguments must stay in this order to match ProfileBinding's constructor. progressBar
        // goes only to super, and this class keeps no field for it. The other four are stored
        // below as well, so each is reachable from both classes.
        super(bindingComponent, root, tvDayPayment, subscriptionIcon, avatar, subscriptionButton, progressBar);
        this.editProfileView = btnAccountSetting;
        this.backButton = btnBack;
        this.savedMusicView = btnSavedMusic;
        this.userImage = avatar;
        this.memoryView = memoryBtnCard;
        this.myListsView = myLists;
        this.paymentContainer = paymentContainer;
        // userImageContainer is the subscriptionButton argument, the same view passed to super as
        // its fourth argument, so a click set here lands on that container.
        this.userImageContainer = subscriptionButton;
        // subscriptionBadge is the subscriptionIcon view also given to super.
        this.subscriptionBadge = subscriptionIcon;
        this.appActionView = textViewAbout;
        this.giftCardContainer = textViewGiftCard;
        this.paymentHistoryView = textViewHistory;
        this.referralCodeView = textViewReferralCode;
        this.supportView = textViewSupport;
        // subscriptionText is the tvDayPayment view, the first view given to super.
        this.subscriptionText = tvDayPayment;
        this.logoutView = tvLogOut;
        this.fullNameView = fullName;
        this.phoneView = phoneNumber;
        this.privacySecurityView = tvPrivacyAccount;
        this.policyView = tvRules;
        this.settingView = tvSetting;
        this.versionText = tvVersionAppCode;
    }

    /**
     * Inflates the layout and binds it through the app's data binding mapper (a ProfileSettingsBinding); the
     * first rebind shows the bound profile (none yet).
     */
    public static FragmentViewProfileBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the binding's root is returned unattached, for the
        // caller to add to the screen. The generic result is cast to this class, so a binding of
        // another class for this layout would throw ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_view_profile, null, false);
    }
}
