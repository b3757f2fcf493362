package com.android.petbnb.petbnbforseller.view.base;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the three tab fragments hosted by MainFragment.
 */
public class BaseMainFragment extends SupportFragment {
}
