/*
 * Fragment that lists image folders in a RecyclerView with a progress indicator and hands the work
 * to its FolderViewModel through coroutines. setupViews and refreshLayout both prepare the list
 * through setupRecyclerView. setupViews also attaches folderAdapter and starts
 * ViewLifecycleLauncher in the view lifecycle scope. A loaded image list is grouped by
 * GroupByTimestampTask, and a tapped folder is handled by FolderSelectTask, both in the view-model
 * scope.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.R;

import java.util.List;

public final class FolderFragment extends BaseFragment3<ProgressListBinding, ImageFolder> {
    public final FolderAdapter folderAdapter;

    public FolderFragment() {
        // The adapter is built once, with the fragment, so every setupViews call attaches the same
        // instance.
        folderAdapter = new FolderAdapter(this, 0);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_folder;
    }

    @Override
    public final void onItemClick(int i, int i2, Object obj) {
        ImageFolder imageFolder = (ImageFolder) obj;
        NullChecks.checkParameter(imageFolder, "item");
        FolderViewModel viewModel = getViewModel();
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new FolderSelectTask(viewModel, imageFolder, null), 3);
    }

    @Override
    public final void setLoading(boolean z) {
        View progressBar = ((ProgressListBinding) getBinding()).progressIndicator;
        NullChecks.checkExpression(progressBar, "progressIndicator");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden indicator takes no layout space.
        progressBar.setVisibility(z ? 0 : 8);
    }

    @Override
    public final void onImagesLoaded(List list) {
        NullChecks.checkParameter(list, "images");
        FolderViewModel viewModel = getViewModel();
        // Grouping is given CoroutineDispatchers.background instead of the scope's default
        // dispatcher.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.background, null, new GroupByTimestampTask(list, viewModel, null), 2);
    }

    @Override
    public final void refreshLayout() {
        RecyclerView recyclerView = ((ProgressListBinding) getBinding()).recyclerView;
        NullChecks.checkExpression(recyclerView, "rvFolder");
        setupRecyclerView(recyclerView);
    }

    @Override
    public final void setupViews() {
        RecyclerView recyclerView = ((ProgressListBinding) getBinding()).recyclerView;
        NullChecks.checkExpression(recyclerView, "rvFolder");
        setupRecyclerView(recyclerView);
        ((ProgressListBinding) getBinding()).recyclerView.setAdapter(this.folderAdapter);
        LifecycleHolder viewLifecycleOwner = getViewLifecycleOwner();
        NullChecks.checkExpression(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The lifecycle scope of the view owner is cancelled when the view is destroyed, so the
        // launcher does not outlive the view.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new ViewLifecycleLauncher(this, null), 3);
    }
}
