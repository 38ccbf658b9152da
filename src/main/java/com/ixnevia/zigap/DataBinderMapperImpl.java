/*
 * Turns a layout resource id and its inflated root view into a binding object. A static table maps
 * each supported layout id to a positive internal code. getDataBinder uses that code to choose a
 * branch, checks the root view's tag against the expected layout tag, collects the child views
 * through mapBindings and casts them into a new binding. collectDependencies lists the binding
 * mappers of two other modules alongside this one.
 */
package com.ixnevia.zigap;

import app.core.DataBinderMapper;
import app.core.DialogItemCartBinding;
import app.core.ErrorMessages;
import app.core.ProfileSettingsBinding;
import app.core.ViewDataBindingBase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The codes start at 1 because SparseIntArray.get returns 0 for a missing key, and the callers
     * treat 0 as "layout not handled here".
     */
    private static final int LAYOUT_DIALOGITEMCART = 1;
    private static final int LAYOUT_FRAGMENTVIEWPROFILE = 2;
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    static {
        LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_cart, LAYOUT_DIALOGITEMCART);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_profile, LAYOUT_FRAGMENTVIEWPROFILE);
    }

    @Override
    public final List collectDependencies() {
        final ArrayList list = new ArrayList(2);
        // Two mappers are returned in a fixed order: the base adapters mapper first, then the
        // image picker library's mapper.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.app.imagepickerlibrary.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBindingBase getDataBinder(final View view, final int anInt) {
        // For example, R.layout.dialog_item_cart gives 1 and R.layout.fragment_view_profile gives
        // 2. Any other id gives 0, which skips every branch and reaches the final return of null.
        final int localizedFunctionModels = LAYOUT_ID_LOOKUP.get(anInt);
        if (localizedFunctionModels > 0) {
            final Object tag = view.getTag();
            // A missing tag is rejected before any layout-specific check, so the error message
            // does not depend on which layout was requested.
            if ((tag) == null) {
                throw new RuntimeException("view must have a tag");
            }
            if((LAYOUT_DIALOGITEMCART == localizedFunctionModels)) {
                // The tag must match this exact string. A view inflated from another layout or
                // configuration fails here before any view is cast.
                if(!"layout/dialog_item_cart_0".equals(tag)){
                    throw new IllegalArgumentException(ErrorMessages.describe(tag,"The tag for dialog_item_cart is invalid. Received: "));
                }
                // mapBindings is given a count of 7, and the casts below read indexes 0 through 6.
                // A child of a different type makes its cast throw ClassCastException.
                final Object[] resources = ViewDataBindingBase.mapBindings(view, 7, null, DialogItemCartBinding.sViewsWithIds);
                final LinearLayout cartItemLayout = (LinearLayout) resources[4];
                final ImageView cartItemImage = (ImageView) resources[1];
                final ComposeView cartItemCompose = (ComposeView) resources[6];
                final TextView cartItemText = (TextView) resources[2];
                final DialogItemCartBinding binding = new DialogItemCartBinding(null,view,cartItemImage,(ConstraintLayout) resources[0],(TextView) resources[3],(TextView) resources[5]);
                // -1L sets every bit of the flag word, so every binding field starts out marked
                // dirty.
                binding.mDirtyFlags = -1L;
                // The root's plain tag is cleared after it has been checked. The binding itself is
                // then stored under the separate R.id.dataBinding key.
                binding.mRootView.setTag(((Object) (null)));
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            } else if((LAYOUT_FRAGMENTVIEWPROFILE == localizedFunctionModels)) {
                if(!"layout/fragment_view_profile_0".equals(tag)){
                    throw new IllegalArgumentException(ErrorMessages.describe(tag,"The tag for fragment_view_profile is invalid. Received: "));
                }
                // This layout has 35 slots, and the casts below use indexes 0 through 34.
                final Object[] resources = ViewDataBindingBase.mapBindings(view, 35, null, ProfileSettingsBinding.sViewsWithIds);
                final ConstraintLayout rootLayout = (ConstraintLayout) resources[9];
                final AppCompatImageView avatarImage = (AppCompatImageView) resources[6];
                // Views not held by the binding are still cast to check their types.
                final LinearLayout linearLayout8 = (LinearLayout) resources[8];
                final ImageView imageView10 = (ImageView) resources[10];
                final ImageView imageView16 = (ImageView) resources[16];
                final ImageView imageView21 = (ImageView) resources[21];
                final LinearLayout linearLayout30 = (LinearLayout) resources[30];
                final ScrollView scrollView = (ScrollView) resources[7];
                final TextView textView17 = (TextView) resources[17];
                final ConstraintLayout constraintLayout4 = (ConstraintLayout) resources[4];
                final TextView textView33 = (TextView) resources[33];
                final TextView textView31 = (TextView) resources[31];
                final AppCompatTextView appCompatTextView5 = (AppCompatTextView) resources[5];
                final ProfileSettingsBinding binding = new ProfileSettingsBinding(null,view,rootLayout,avatarImage,(LinearLayout) resources[14],(CircleImageView) resources[1],(LinearLayout) resources[12],(LinearLayout) resources[13],(ConstraintLayout) resources[15],(ProgressBar) resources[34],(ConstraintLayout) resources[18],(ImageView) resources[19],(LinearLayout) resources[26],(LinearLayout) resources[23],(LinearLayout) resources[24],(LinearLayout) resources[22],(LinearLayout) resources[27],(TextView) resources[20],(LinearLayout) resources[29],(TextView) resources[2],(TextView) resources[3],(LinearLayout) resources[25],(LinearLayout) resources[28],(LinearLayout) resources[11],(TextView) resources[32]);
                binding.mDirtyFlags = -1L;
                // The layout-name tag is cleared on the views that carry one here: the root
                // layout, the view at index 0, the avatar view and the name view.
                binding.mRootLayout.setTag(((Object) (null)));
                ((ConstraintLayout) resources[0]).setTag(((Object) (null)));
                binding.mAvatarView.setTag(((Object) (null)));
                binding.mNameView.setTag(((Object) (null)));
                // This branch registers the root through bindRootView, whereas the dialog branch
                // stores the binding with setTag.
                binding.bindRootView(view);
                binding.invalidateAll();
                return binding;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBindingBase getDataBinder(final View[] views, final int anInt) {
        // An empty array returns null before views[0] is read, so the index cannot go out of
        // bounds.
        if ((views.length) == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for mapped ids. After that check this
        // method returns null for every input.
        if ((LAYOUT_ID_LOOKUP.get(anInt)) > 0) {
            if ((views[0].getTag()) == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
