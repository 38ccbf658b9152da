/*
 * Routes a click on an attachment preview to one of the owning adapter's callbacks. Which callback
 * runs depends on the integer kind fixed at construction. Each instance holds one adapter, one
 * preview item and one kind. onClick reads the kind, and for kinds 1 and 4 also the item's upload
 * state, then invokes exactly one callback with the item.
 */
package app.core;

import android.view.View;

import com.ixnevia.zigap.model.filesearch.AttachmentPreview;
import com.ixnevia.zigap.model.filesearch.UploadState;

public final class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentPreviewAdapter owner;
    /**
     * Picks the branch in onClick. Kinds 0 and 3 go to the preview callback, kind 2 and any value
     * outside 0 to 4 go to remove, and kinds 1 and 4 depend on the upload state.
     */
    public final int kind;
    public final AttachmentPreview item;

    public AttachmentClickListener(AttachmentPreviewAdapter attachmentPreviewAdapter, AttachmentPreview attachmentPreview, int i) {
        this.kind = i;
        this.owner = attachmentPreviewAdapter;
        this.item = attachmentPreview;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AttachmentPreviewAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                AttachmentPreview item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onPreviewClick.invoke(item);
                break;
            }
            case 1: {
                AttachmentPreview item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                AttachmentPreviewAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Kind 1 removes an item whose upload state is ERROR and passes an item in any
                // other state to the retry callback.
                if (item.getState() == UploadState.ERROR) {
                    adapter.onRemoveClick.invoke(item);
                } else {
                    adapter.onRetryClick.invoke(item);
                }
                break;
            }
            case 2: {
                AttachmentPreviewAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                AttachmentPreview item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onRemoveClick.invoke(item);
                break;
            }
            case 3: {
                AttachmentPreviewAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                AttachmentPreview item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onPreviewClick.invoke(item);
                break;
            }
            case 4: {
                AttachmentPreview item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                AttachmentPreviewAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Kind 4 removes an item whose state is ERROR and passes an item in any other
                // state to the download callback.
                if (item.getState() == UploadState.ERROR) {
                    adapter.onRemoveClick.invoke(item);
                } else {
                    adapter.onDownloadClick.invoke(item);
                }
                break;
            }
            // Handles kind 5 and every value not matched above, including negative numbers, by
            // calling the remove callback.
            default: {
                AttachmentPreviewAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                AttachmentPreview item = this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onRemoveClick.invoke(item);
                break;
            }
        }
    }

    /**
     * Sets the same three fields as the first constructor and differs only in parameter order, so
     * callers can pass the item before the adapter.
     */
    public AttachmentClickListener(AttachmentPreview attachmentPreview, AttachmentPreviewAdapter attachmentPreviewAdapter, int i) {
        this.kind = i;
        this.item = attachmentPreview;
        this.owner = attachmentPreviewAdapter;
    }
}
