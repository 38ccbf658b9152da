/*
 * Gathers the profile-edit screen's views, handed to its constructor, into public fields, and
 * getRoot gives the top layout for the fragment to show. Name and email are edit texts, while the
 * phone is a plain TextView, so the phone cannot be typed into through this binding.
 */
package app.core;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding of layout/fragment_profile, with the views UpdateProfileFragment keeps. */
public final class FragmentProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final CardView cardBtnEdit;
    public final AppCompatEditText emailInput;
    public final CircleImageView imgUser;
    public final AppCompatEditText nameInput;
    public final TextView phoneInput;
    public final ProgressBar progressBar;
    public final SwitchCompat switchBtnAutoShare;

    /**
     * Each argument goes straight to the field of the same name. Nothing is checked, so a null
     * view stays null until a caller touches it.
     */
    public FragmentProfileBinding(ConstraintLayout rootView, AppCompatImageView btnBack, CardView cardBtnEdit,
            AppCompatEditText emailInput, CircleImageView imgUser, AppCompatEditText nameInput, TextView phoneInput,
            ProgressBar progressBar, SwitchCompat switchBtnAutoShare) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.cardBtnEdit = cardBtnEdit;
        this.emailInput = emailInput;
        this.imgUser = imgUser;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.progressBar = progressBar;
        this.switchBtnAutoShare = switchBtnAutoShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout the constructor received, which is also exposed as the public
        // rootView field.
        return rootView;
    }
}
