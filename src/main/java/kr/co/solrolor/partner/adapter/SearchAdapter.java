/*
 * Extends FragmentStatePagerAdapter, which destroys a page far from the current one after saving
 * its state. getItem then builds a new fragment when the user comes back to that page.
 */
package kr.co.solrolor.partner.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kr.co.solrolor.partner.fragment.EmailFindFragment;
import kr.co.solrolor.partner.fragment.FindPasswordFragment;

/**
 * Pages of the find-account screen: 0 이메일 찾기, 1 비밀번호 찾기. The page count is the tab count
 * the screen passes in.
 */
public class SearchAdapter extends FragmentStatePagerAdapter {

    private int numOfTabs;

    public SearchAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new EmailFindFragment();
            case 1:
                return new FindPasswordFragment();
            default:
                // Any position other than 0 or 1 yields null, so numOfTabs must be at most 2.
                return null;
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
