/*
 * Shows the gate settings list with a header and a footer, and opens a settings popup from it.
 * onCreate inflates both extra views, creates the adapter with a click listener from this
 * activity, and attaches everything to the ListView. Only clicks from a view with id gate_set_ll
 * do anything.
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.GateSetAdapter;
import kr.co.solrolor.partner.popup.GateSetPopup;

import mobi.syviro.trunk.BaseActivity;

public class GateSetActivity extends BaseActivity{

    private GateSetAdapter gsAdapter;

    @BindView(R.id.lv_gate_set_list)
    ListView lv_gate_set_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate_set);
        ButterKnife.bind(this);

        // Inflated with no parent, so the ListView supplies the layout parameters when they are
        // added.
        View header = getLayoutInflater().inflate(R.layout.gate_set_header, null);
        View footer = getLayoutInflater().inflate(R.layout.gate_set_footer, null);

        gsAdapter = new GateSetAdapter(this, new OnClickListener());

        // The header and footer are added before setAdapter, an order that older ListView versions
        // require.
        lv_gate_set_list.addHeaderView(header);
        lv_gate_set_list.addFooterView(footer);
        lv_gate_set_list.setAdapter(gsAdapter);

    }

    /**
     * Shared handler given to the adapter; it tells sources apart by view id.
     */
    public class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                // Each click creates and shows a new popup bound to this activity.
                case R.id.gate_set_ll:

                    GateSetPopup gateSetPopup = new GateSetPopup(GateSetActivity.this);
                    gateSetPopup.show();

                    break;
            }
        }
    }
}
