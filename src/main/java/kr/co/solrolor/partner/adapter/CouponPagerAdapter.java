/*
 * Extends FragmentPagerAdapter, which keeps each page's fragment once it has been made and calls
 * getItem only for a position that has none yet. For that reason, add must be called before the
 * pager first shows a page, or the added fragment is never used.
 */
package kr.co.solrolor.partner.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kr.co.solrolor.partner.fragment.CouponPurchaseListFragment;
import kr.co.solrolor.partner.fragment.PurchaseListFragment;

/**
 * Pages of the coupon screen: 0 할인권 구매, 1 결제 내역. The page count is the tab count passed in.
 * Pages given to add are used in order; a page not added is made by its position.
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {

    private int numOfTabs;
    /**
     * Filled by add in call order; index i serves page i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public CouponPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    public void add(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // With two fragments added, positions 0 and 1 both come from this list. With only one
        // added, position 1 falls through to the switch.
        if (position < fragments.size()) {
            return fragments.get(position);
        }
        switch (position) {
            case 0:
                return new CouponPurchaseListFragment();
            case 1:
                return new PurchaseListFragment();
            // Any position from 2 up that has no added fragment gives null, so numOfTabs above 2
            // needs that many pages added first.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
