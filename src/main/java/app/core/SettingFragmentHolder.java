package app.core;

import com.ixnevia.zigap.ui.login.profile.SettingFragment;

public final class SettingFragmentHolder {
  /**
   * Final, so the referenced fragment is never replaced.
   */
  public final SettingFragment fragment;

  public SettingFragmentHolder(SettingFragment fragment) {
    this.fragment = fragment;
  }
}
