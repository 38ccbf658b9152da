package app.core;

import androidx.fragment.app.Fragment;

/** androidx's Fragment under the name the Hilt bases extend (CardToCardBaseFragment). */
public abstract class FragmentBase extends Fragment {
}
