/*
 * Data binding for the profile settings screen that puts a Profile's avatar, full name and phone
 * number into three views. executeBindings reads and clears mDirtyFlags under the instance lock,
 * then binds only if the flags share a bit with mask 3. sViewsWithIds maps each listed layout id
 * to an index from 4 to 34.
 */
package app.core;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.profile.Profile;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileSettingsBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending changes. Every read and write shown here holds synchronized(this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.txt_toolbar_view_profile, 5);
        sparseIntArray.put(R.id.btn_back, 6);
        sparseIntArray.put(R.id.scrollView, 7);
        sparseIntArray.put(R.id.containerLay, 8);
        sparseIntArray.put(R.id.btn_account_setting, 9);
        sparseIntArray.put(R.id.ic_arrow_profile, 10);
        sparseIntArray.put(R.id.tv_setting, 11);
        sparseIntArray.put(R.id.memory_btn_card, 12);
        sparseIntArray.put(R.id.my_lists, 13);
        sparseIntArray.put(R.id.btn_saved_music, 14);
        sparseIntArray.put(R.id.paymentContainer, 15);
        sparseIntArray.put(R.id.ic_sub_icon, 16);
        sparseIntArray.put(R.id.text_view_payment, 17);
        sparseIntArray.put(R.id.subscription_button, 18);
        sparseIntArray.put(R.id.subscription_icon, 19);
        sparseIntArray.put(R.id.tv_day_payment, 20);
        sparseIntArray.put(R.id.img_arrow_payment, 21);
        sparseIntArray.put(R.id.text_view_referral_code, 22);
        sparseIntArray.put(R.id.text_view_gift_card, 23);
        sparseIntArray.put(R.id.text_view_history, 24);
        sparseIntArray.put(R.id.tv_privacy_account, 25);
        sparseIntArray.put(R.id.text_view_about, 26);
        sparseIntArray.put(R.id.text_view_support, 27);
        sparseIntArray.put(R.id.tv_rules, 28);
        sparseIntArray.put(R.id.tv_log_out, 29);
        sparseIntArray.put(R.id.linear_bottom, 30);
        sparseIntArray.put(R.id.tv_version_app, 31);
        sparseIntArray.put(R.id.tv_version_app_code, 32);
        sparseIntArray.put(R.id.tv_powered_by, 33);
        sparseIntArray.put(R.id.progress_bar, 34);
    }

    public ProfileSettingsBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout, CircleImageView circleImageView, LinearLayout linearLayout2, LinearLayout linearLayout3, ConstraintLayout constraintLayout2, ProgressBar progressBar, ConstraintLayout constraintLayout3, ImageView imageView, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, TextView textView, LinearLayout linearLayout9, TextView textView2, TextView textView3, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, TextView textView4) {
        super(obj, view, constraintLayout, appCompatImageView, linearLayout, circleImageView, linearLayout2, linearLayout3, constraintLayout2, progressBar, constraintLayout3, imageView, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, textView, linearLayout9, textView2, textView3, linearLayout10, linearLayout11, linearLayout12, textView4);
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        String fullName;
        String avatar;
        String phoneNumber;
        // Reads and resets the flags in one locked step, so a change that arrives during binding
        // sets fresh flags for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Profile profile = this.profile;
        long j = mDirtyFlags & 3L;
        // With a null profile all three values stay null, and the views are bound with null.
        if (j != 0L && profile != null) {
            fullName = profile.getFullName();
            avatar = profile.getAvatar();
            phoneNumber = profile.getPhoneNumber();
        } else {
            fullName = null;
            avatar = null;
            phoneNumber = null;
        }
        if (j != 0L) {
            CircleImageView circleImageView = this.avatarView;
            Intrinsics.checkNotNullParameter(circleImageView, "<this>");
            // skipMemoryCache(true) keeps this avatar out of Glide's memory cache, so each
            // rebinding loads it again. The placeholder drawable shows until the load finishes.
            RequestBuilder load = Glide.with(circleImageView.getContext()).load(avatar);
            load.getClass();
            ((RequestBuilder) ((RequestBuilder) load.skipMemoryCache(true)).placeholder(R.drawable.placeholder_person_server_bg)).into(circleImageView);
            // Both text views are updated in the same pass as the avatar.
            TextBindings.setText(this.fullNameView, fullName);
            TextBindings.setText(this.phoneView, phoneNumber);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 falls within mask 3, so the next executeBindings rebinds every view.
            // requestRebind is called after the lock is released.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
