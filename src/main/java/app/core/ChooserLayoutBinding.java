/*
 * Holds a chooser layout's root and five child views: tabs, two buttons, a pager and a skip
 * button. The constructor sets each final field once, so callers reach the views without looking
 * them up again.
 */
package app.core;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ChooserLayoutBinding {
    public final ConstraintLayout root;
    public final TabLayout tabs;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final ViewPager pager;
    public final AppCompatButton skipButton;
    public ChooserLayoutBinding(ConstraintLayout root, TabLayout tabs, MaterialButton positiveButton, MaterialButton negativeButton, ViewPager pager, AppCompatButton skipButton) {
        this.root = root;
        this.tabs = tabs;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.pager = pager;
        this.skipButton = skipButton;
    }
}
