/*
 * Inflates the web discount list layout and binds lv_discount_list before returning the root view.
 */
package kr.co.solrolor.partner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseFragment;

public class WebDiscountListFragment extends BaseFragment {
    @BindView(R.id.lv_discount_list)
    ListView lv_discount_list;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_web_discount_list, container, false);
        // Binding runs before the return, so lv_discount_list is already set when the view is
        // handed back.
        ButterKnife.bind(this, rootView);

        return rootView;
    }
}
