package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The profile hub's data binding (layout/fragment_view_profile) as its state handler reads it: the
 * subscription's title and badge, the avatar and its frame, and the progress bar.
 * FragmentViewProfileBinding holds the same views under the names the hub's fragment gives them.
 */
public abstract class ProfileBinding extends ViewDataBindingBase {
    public final TextView titleView;
    public final ImageView badgeView;
    public final CircleImageView avatarView;
    public final View frameView;
    public final ProgressBar progressBar;

    protected ProfileBinding(Object bindingComponent, View root, TextView titleView, ImageView badgeView,
            CircleImageView avatarView, View frameView, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.frameView = frameView;
        this.progressBar = progressBar;
    }
}
