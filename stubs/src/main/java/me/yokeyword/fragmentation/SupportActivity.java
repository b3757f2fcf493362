// Stand-in for Fragmentation (me.yokeyword:fragmentation): the activity base class.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Hosts root SupportFragments in the support FragmentManager, tagged with their class name.
 */
public class SupportActivity extends FragmentActivity {

    /**
     * Adds toFragment to the container, tagged with its class name, and commits at once.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitNow();
    }

    /**
     * The fragment of that class added by loadRootFragment (also after a restore), or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(fragment) ? (T) fragment : null;
    }
}
