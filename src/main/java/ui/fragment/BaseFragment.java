package ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common base of the main screen's tools pages.
 */
public abstract class BaseFragment extends Fragment {
}
