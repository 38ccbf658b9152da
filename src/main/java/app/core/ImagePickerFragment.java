/*
 * Shows a grid of images to pick from, backed by ImagePickerViewModel. initViews reads an optional
 * bucket id from the arguments, attaches the adapter to the recycler view, loads the limit message
 * from the theme and starts CollectImagesTask in the view's lifecycle scope. onImagesLoaded either
 * publishes the list as it is or, when a bucket is set, hands it to FilterBucketTask on
 * Dispatchers.b. A tap on an item either opens a full-screen preview or changes the selection
 * through SelectImageTask in the view model's scope.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ImagePickerFragment extends BaseListFragment<ImagePickerBinding, ImageItem> {
    /**
     * Null means the list is published unfiltered; it is set from the arguments in initViews.
     */
    public Long bucketId;
    /**
     * Defaults stay in use until replaced; only multiSelect and maxSelection are read here.
     */
    public PickerSettings settings = new PickerSettings(ImageSourceType.GALLERY, "Image Picker", true, true, false, 15, Float.MAX_VALUE, MediaFilter.ALL, true, true, false, false, false, 75);
    public final ImageAdapter adapter = new ImageAdapter(this, 1);
    /**
     * Message shown when the selection limit is reached. It is resolved from the theme in
     * initViews and stays empty until then.
     */
    public String limitText = "";

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    public final void onItemAction(int position, int viewId, Object obj) {
        ImageItem item = (ImageItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the item root and the zoom icon respond; any other view id is ignored.
        if (viewId != R.id.root_item_image) {
            if (viewId == R.id.image_zoom) {
                FullScreenImageDialog dialog = new FullScreenImageDialog();
                dialog.setArguments(LifecycleScopes.bundleOf(new OptionalHolder("image", item)));
                dialog.show(getChildFragmentManager(), "FullScreenImage");
            }
            return;
        }
        if (this.settings.multiSelect) {
            ArrayList<ImageItem> selectedImages = getViewModel().selectedImages;
            // Scans the current selection by id, so a different ImageItem instance for the same
            // image still counts as selected.
            if (!(selectedImages instanceof Collection) || !selectedImages.isEmpty()) {
                Iterator<ImageItem> it = selectedImages.iterator();
                while (it.hasNext()) {
                    if (item.id == it.next().id) {
                        // Tapping an already selected image deselects it
                        item.selected = false;
                        ImagePickerViewModel viewModel = getViewModel();
                        jvm.needClassReification(ViewModelKt.getViewModelScope(viewModel), null, null, new SelectImageTask(viewModel, false, item, null), 3);
                        this.adapter.notifyItemChanged(position);
                        return;
                    }
                }
            }
            // A new selection is allowed only while fewer than maxSelection images are chosen;
            // with a limit of 3 and 3 already selected, the toast is shown instead.
            if (this.settings.maxSelection > getViewModel().selectedImages.size()) {
                item.selected = true;
                ImagePickerViewModel viewModel2 = getViewModel();
                jvm.needClassReification(ViewModelKt.getViewModelScope(viewModel2), null, null, new SelectImageTask(viewModel2, true, item, null), 3);
                this.adapter.notifyItemChanged(position);
                return;
            }
            String str = this.limitText;
            Intrinsics.checkNotNullParameter(str, "string");
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(requireContext(), str, 1).show();
            return;
        }
        // Single-select: the tapped image is selected and the selection confirmed at once, with no
        // adapter update.
        ImagePickerViewModel viewModel3 = getViewModel();
        jvm.needClassReification(ViewModelKt.getViewModelScope(viewModel3), null, null, new SelectImageTask(viewModel3, true, item, null), 3);
        ImagePickerViewModel viewModel4 = getViewModel();
        jvm.needClassReification(ViewModelKt.getViewModelScope(viewModel4), null, null, new ConfirmSelectionTask(viewModel4, null), 3);
    }

    @Override
    public final void showProgress(boolean z) {
        View progressIndicator = getBinding().progressIndicator;
        Intrinsics.checkNotNullExpressionValue(progressIndicator, "progressIndicator");
        // 0 and 8 are View.VISIBLE and View.GONE.
        progressIndicator.setVisibility(z ? 0 : 8);
    }

    @Override
    public final void onImagesLoaded(List<ImageItem> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        ImagePickerViewModel viewModel = getViewModel();
        Long bucketId = this.bucketId;
        if (bucketId == null) {
            viewModel.imageList.setValue(images);
        } else {
            jvm.needClassReification(ViewModelKt.getViewModelScope(viewModel), Dispatchers.b, null, new FilterBucketTask(images, viewModel, bucketId, null), 2);
        }
    }

    @Override
    public final void setupRecyclerView() {
        RecyclerView rvImage = getBinding().rvImage;
        Intrinsics.checkNotNullExpressionValue(rvImage, "rvImage");
        configureLayout(rvImage);
    }

    @Override
    public final void initViews() {
        Bundle arguments = getArguments();
        // Bundle.getLong returns 0 for a missing key, so any arguments bundle gives a non-null
        // bucket id; only a missing bundle leaves it null.
        this.bucketId = arguments != null ? Long.valueOf(arguments.getLong("bucketId")) : null;
        RecyclerView rvImage = getBinding().rvImage;
        Intrinsics.checkNotNullExpressionValue(rvImage, "rvImage");
        configureLayout(rvImage);
        RecyclerView recyclerView = getBinding().rvImage;
        recyclerView.setAdapter(this.adapter);
        recyclerView.setHasFixedSize(true);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.ssImagePickerLimitText, typedValue, true);
        // The theme must define ssImagePickerLimitText as a string; otherwise typedValue.string is
        // null and toString throws.
        this.limitText = typedValue.string.toString();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Collection is tied to the view's lifecycle scope, not the fragment's.
        jvm.needClassReification(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new CollectImagesTask(this, null), 3);
    }
}
