/*
 * Inflates the password search screen and opens a PwResetPopup over the host activity each time
 * its confirm layout is tapped.
 */
package kr.co.solrolor.partner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.popup.PwResetPopup;

import mobi.syviro.trunk.BaseFragment;

public class SearchPwFragment extends BaseFragment {

    @BindView(R.id.rl_search_pw_ok)
    RelativeLayout rl_search_pw_ok;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_pw, container, false);

        // The listener is set on the view found in the freshly inflated layout, so the tap works
        // without a binding step.
        RelativeLayout rl_search_pw_ok = v.findViewById(R.id.rl_search_pw_ok);
        rl_search_pw_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() supplies the popup's context, so the fragment must still be
                // attached when the tap arrives.
                PwResetPopup pwReset = new PwResetPopup(getActivity());
                pwReset.show();
            }
        });

        return v;
    }
}
