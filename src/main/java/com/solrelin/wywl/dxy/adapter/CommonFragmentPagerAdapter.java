/*
 * Pages a fixed list of fragments with titles from a string array, and offers helpers that remove
 * fragments through the FragmentManager in one synchronous commit. Item ids come from each
 * fragment's hashCode, so a different fragment object at the same position gets a new id.
 */
package com.solrelin.wywl.dxy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private String[] tabTitleArray;
    private FragmentManager mFragmentManager;


    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] mTabTitleArray) {
        super(fm);
        this.mFragmentManager = fm;
        this.fragmentList = fragmentList;
        this.tabTitleArray = mTabTitleArray;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        if (fragmentList == null || position >= fragmentList.size()) {
            return super.getItemId(position);
        } else {
            // FragmentPagerAdapter uses this id to build the tag it finds its fragment by, so a
            // replaced fragment is not mistaken for the old one. Positions past the list fall back
            // to the default id.
            return fragmentList.get(position).hashCode();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabTitleArray != null){
            // Titles wrap, so with 3 titles position 4 uses index 1.
            int mPos = position%tabTitleArray.length;
            return tabTitleArray[mPos];
        }else{
            return "";
        }
    }

    public void removeFragmentInternal(Fragment fragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        // commitNow applies the removal before returning instead of queuing it.
        fragmentTransaction.commitNow();
    }

    public void removeFragmentsInternal(List<Fragment> fragments) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        for(int i = 0;i<fragments.size();i++){
            fragmentTransaction.remove(fragments.get(i));
        }
        // a transaction may only be committed once
        fragmentTransaction.commitNow();
    }

}
