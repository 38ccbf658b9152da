/*
 * Turns an inflated view and its layout resource id into a binding object for eight image-picker
 * layouts. A static SparseIntArray maps each resource id to a small local constant, and the
 * single-view getDataBinder switches on that constant. Each case checks the root view's tag
 * string, collects the tagged child views with mapBindings, builds the matching binding, clears
 * the tags it used and returns the binding. Unregistered ids give null, while a registered id
 * whose tag does not match throws. The array overload never builds a binding, and getDataBinders
 * adds the one mapper from the androidx base adapters.
 */
package com.app.imagepickerlibrary;

import app.core.ActivityImagePickerBindingImpl;
import app.core.BottomSheetImagePickerOptionsBindingImpl;
import app.core.ChatItemBinding;
import app.core.DataBinderMapperBase;
import app.core.DialogFragmentFullScreenImageBindingImpl;
import app.core.ErrorMessages;
import app.core.FragmentFolderBindingImpl;
import app.core.FragmentImageBindingImpl;
import app.core.ListItemFolderBindingImpl;
import app.core.ListItemImageBindingImpl;
import app.core.ListItemImageBindingV23Impl;
import app.core.ToolbarImagePickerBindingImpl;
import app.core.ViewDataBindingBase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixnevia.zigap.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapperBase {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so the check
   * localizedLayoutId > 0 in getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYIMAGEPICKER = 1;

  private static final int LAYOUT_BOTTOMSHEETIMAGEPICKEROPTIONS = 2;

  private static final int LAYOUT_DIALOGFRAGMENTFULLSCREENIMAGE = 3;

  private static final int LAYOUT_FRAGMENTFOLDER = 4;

  private static final int LAYOUT_FRAGMENTIMAGE = 5;

  private static final int LAYOUT_LISTITEMFOLDER = 6;

  private static final int LAYOUT_LISTITEMIMAGE = 7;

  private static final int LAYOUT_TOOLBARIMAGEPICKER = 8;

  // Maps layout resource ids to the local layout constants above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Each layout is registered exactly once. A new layout needs its own constant, a put here and
    // a case in getDataBinder, or its id falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_picker, LAYOUT_ACTIVITYIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_image_picker_options, LAYOUT_BOTTOMSHEETIMAGEPICKEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_full_screen_image, LAYOUT_DIALOGFRAGMENTFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_folder, LAYOUT_LISTITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image, LAYOUT_LISTITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_image_picker, LAYOUT_TOOLBARIMAGEPICKER);
  }

  @Override
  public List<DataBinderMapperBase> getDataBinders() {
    // The list is sized for its single entry, the androidx base-adapters mapper.
    ArrayList<DataBinderMapperBase> result = new ArrayList<DataBinderMapperBase>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBindingBase getDataBinder(View view, int layoutId) {
    // For example, R.layout.fragment_folder gives 4 and selects the fragment_folder case, while
    // any unregistered id gives 0 and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds a layout-qualified name, and the switch cases compare against it. A missing
      // tag on a registered layout throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEPICKER: {
          if ("layout/activity_image_picker_0".equals(tag)) {
            // The slot count of 4 covers the root at 0, the included toolbar at 1, the fragment
            // container at 2 and the progress indicator at 3. sIncludes is passed because slot 1
            // comes from an included layout.
            Object[] bindings = ViewDataBindingBase.mapBindings(view, 4, ActivityImagePickerBindingImpl.sIncludes, ActivityImagePickerBindingImpl.sViewsWithIds);
            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[3];
            ChatItemBinding toolbarBinding = (ChatItemBinding) bindings[1];
            ActivityImagePickerBindingImpl binding = new ActivityImagePickerBindingImpl(null, view, progressIndicator, toolbarBinding);
            // Setting -1L sets every bit of dirtyFlags, so every flag starts as dirty before
            // invalidateAll runs.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The included toolbar binding is given this binding as its container. The null check
            // covers a toolbar field that was not set.
            ViewDataBindingBase includedBinding = binding.toolbar;
            if (includedBinding != null) {
              includedBinding.containingBinding = binding;
            }
            // Here the root tag is set through setRootTag. The dialog and list_item_image cases
            // instead put the binding on the root under R.id.dataBinding.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Any other tag for this layout id throws, so a view whose tag does not match its
          // resource id fails at once and is never bound.
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_image_picker is invalid. Received: "));
        }
        case  LAYOUT_BOTTOMSHEETIMAGEPICKEROPTIONS: {
          if ("layout/bottom_sheet_image_picker_options_0".equals(tag)) {
            // This layout includes no other layouts, so null is passed for the includes, and six
            // slots are mapped.
            Object[] bindings = ViewDataBindingBase.mapBindings(view, 6, null, BottomSheetImagePickerOptionsBindingImpl.sViewsWithIds);
            View lowerDivider = (View) bindings[5];
            View upperDivider = (View) bindings[4];
            AppCompatTextView firstOption = (AppCompatTextView) bindings[1];
            AppCompatTextView secondOption = (AppCompatTextView) bindings[3];
            AppCompatTextView thirdOption = (AppCompatTextView) bindings[2];
            // The three option views reach the constructor from slots 1, 3 and 2, in that order,
            // so the constructor's argument order does not follow slot order.
            BottomSheetImagePickerOptionsBindingImpl binding = new BottomSheetImagePickerOptionsBindingImpl(null, view, firstOption, secondOption, thirdOption);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The tags are cleared through the binding's own fields, so these fields must already
            // be set by the constructor call above.
            binding.firstOptionView.setTag(null);
            binding.secondOptionView.setTag(null);
            binding.thirdOptionView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for bottom_sheet_image_picker_options is invalid. Received: "));
        }
        case  LAYOUT_DIALOGFRAGMENTFULLSCREENIMAGE: {
          if ("layout/dialog_fragment_full_screen_image_0".equals(tag)) {
            // Two slots are mapped. The FrameLayout root in slot 0 is passed to the constructor,
            // so the root is both the view argument and rootLayout.
            Object[] bindings = ViewDataBindingBase.mapBindings(view, 2, null, DialogFragmentFullScreenImageBindingImpl.sViewsWithIds);
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            DialogFragmentFullScreenImageBindingImpl binding = new DialogFragmentFullScreenImageBindingImpl(null, view, imageView, rootLayout);
            binding.dirtyFlags = -1L;
            binding.contentView.setTag(null);
            // The binding is stored on the root view under the R.id.dataBinding key, replacing the
            // step that other cases do through setRootTag.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for dialog_fragment_full_screen_image is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTFOLDER: {
          if ("layout/fragment_folder_0".equals(tag)) {
            // fragment_folder uses the same slot layout as fragment_image: the RecyclerView at 1,
            // the progress indicator at 2 and the TextView at 3.
            Object[] bindings = ViewDataBindingBase.mapBindings(view, 4, null, FragmentFolderBindingImpl.sViewsWithIds);
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[2];
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            TextView textView = (TextView) bindings[3];
            FragmentFolderBindingImpl binding = new FragmentFolderBindingImpl(null, view, progressIndicator, recyclerView, textView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_folder is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            // The slot mapping and construction steps match the fragment_folder case, each with
            // its own sViewsWithIds table.
            Object[] bindings = ViewDataBindingBase.mapBindings(view, 4, null, FragmentImageBindingImpl.sViewsWithIds);
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[2];
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            TextView textView = (TextView) bindings[3];
            FragmentImageBindingImpl binding = new FragmentImageBindingImpl(null, view, progressIndicator, recyclerView, textView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for fragment_image is invalid. Received: "));
        }
        case  LAYOUT_LISTITEMFOLDER: {
          if ("layout/list_item_folder_0".equals(tag)) {
            // The constructor that takes only the view does all the slot mapping and tag handling
            // itself, so none of it happens here.
            return new ListItemFolderBindingImpl(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for list_item_folder is invalid. Received: "));
        }
        case  LAYOUT_LISTITEMIMAGE: {
          if ("layout/list_item_image_0".equals(tag)) {
            // list_item_image accepts two tags, a default layout and a layout-v23 variant. The
            // default tag is tested first, and each variant uses its own sViewsWithIds.
            Object[] bindings = ViewDataBindingBase.mapBindings(view, 4, null, ListItemImageBindingImpl.sViewsWithIds);
            AppCompatImageView firstImage = (AppCompatImageView) bindings[2];
            AppCompatImageView secondImage = (AppCompatImageView) bindings[1];
            AppCompatImageView thirdImage = (AppCompatImageView) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ListItemImageBindingImpl binding = new ListItemImageBindingImpl(null, view, firstImage, secondImage, thirdImage, rootLayout);
            binding.dirtyFlags = -1L;
            // Only the tags on imageView and containerView are cleared here, and then the binding
            // is attached to the root under R.id.dataBinding.
            binding.imageView.setTag(null);
            binding.containerView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // The v23 variant repeats the default mapping exactly: slots 2, 1 and 3 become the three
          // images and slot 0 becomes the root, but it builds ListItemImageBindingV23Impl.
          if ("layout-v23/list_item_image_0".equals(tag)) {
            Object[] bindings = ViewDataBindingBase.mapBindings(view, 4, null, ListItemImageBindingV23Impl.sViewsWithIds);
            AppCompatImageView firstImage = (AppCompatImageView) bindings[2];
            AppCompatImageView secondImage = (AppCompatImageView) bindings[1];
            AppCompatImageView thirdImage = (AppCompatImageView) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ListItemImageBindingV23Impl binding = new ListItemImageBindingV23Impl(null, view, firstImage, secondImage, thirdImage, rootLayout);
            binding.dirtyFlags = -1L;
            binding.imageView.setTag(null);
            binding.containerView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // This throw is reached only after neither list_item_image tag matched.
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for list_item_image is invalid. Received: "));
        }
        case  LAYOUT_TOOLBARIMAGEPICKER: {
          if ("layout/toolbar_image_picker_0".equals(tag)) {
            // Eight slots are mapped, with the AppBarLayout root at 0, three icons at 1 to 3, two
            // texts at 4 and 5 and two barriers at 6 and 7. Only slots 1 to 5 reach the
            // constructor.
            Object[] bindings = ViewDataBindingBase.mapBindings(view, 8, null, ToolbarImagePickerBindingImpl.sViewsWithIds);
            Barrier startBarrier = (Barrier) bindings[6];
            Barrier endBarrier = (Barrier) bindings[7];
            AppCompatImageView firstIcon = (AppCompatImageView) bindings[1];
            AppCompatImageView secondIcon = (AppCompatImageView) bindings[2];
            AppCompatImageView thirdIcon = (AppCompatImageView) bindings[3];
            TextView firstText = (TextView) bindings[4];
            TextView secondText = (TextView) bindings[5];
            ToolbarImagePickerBindingImpl binding = new ToolbarImagePickerBindingImpl(null, view, firstIcon, secondIcon, thirdIcon, firstText, secondText);
            binding.dirtyFlags = -1L;
            binding.firstIconView.setTag(null);
            binding.secondIconView.setTag(null);
            binding.thirdIconView.setTag(null);
            ((AppBarLayout) bindings[0]).setTag(null);
            binding.firstTextView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for toolbar_image_picker is invalid. Received: "));
        }
      }
    }
    // Every case either returns or throws, so this point is reached only when the lookup gives 0
    // for an unregistered layout id.
    return null;
  }

  @Override
  public ViewDataBindingBase getDataBinder(View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag throws, and every other input ends in
      // null without building a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
