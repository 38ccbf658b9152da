package app;

import com.google.android.material.tabs.TabLayout;
import com.ixnevia.zigap.ui.card.origin.CardFragment;

/** CardFragment's tabs: tab 0 shows the user's own (origin) cards, tab 1 the destination cards. */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    private final CardFragment fragment;

    public TabSelectListener(int kind, CardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.selectTab(tab.getPosition() == 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
