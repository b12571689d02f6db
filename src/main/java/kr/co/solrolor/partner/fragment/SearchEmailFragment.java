/*
 * Looks up an account email from a name and a phone number. onCreateView finds the views by id. It
 * attaches one TextWatcher to both fields, which marks the confirm button selected only while both
 * are non-empty. A tap on the confirm button sends the two values to the SEARCH_EMAIL API. On a
 * zero code, the returned email is stored, shown in a toast and passed to a SearchIDPWPopup.
 */
package kr.co.solrolor.partner.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.popup.SearchIDPWPopup;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchEmailFragment extends BaseFragment {

    EditText search_id_name, search_id_phonenumber;
    RelativeLayout rl_search_id_ok;
    /**
     * Set from the response in the callback and then passed to the popup.
     */
    String email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_search, container, false);

        rl_search_id_ok = layout.findViewById(R.id.rl_search_id_ok);

        search_id_name = layout.findViewById(R.id.search_id_name);
        search_id_phonenumber = layout.findViewById(R.id.search_id_phonenumber);

        // Only afterTextChanged does any work; the other two callbacks are required by the
        // interface and left empty.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the watcher is shared, each edit to either field checks both; for
                // example, name "A" with an empty phone deselects the button.
                if (search_id_name.getText().length() != 0 && search_id_phonenumber.getText().length() != 0) {
                    rl_search_id_ok.setSelected(true);
                } else {
                    rl_search_id_ok.setSelected(false);
                }
            }
        };

        search_id_phonenumber.addTextChangedListener(textWatcher);
        search_id_name.addTextChangedListener(textWatcher);

        rl_search_id_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are sent exactly as typed, without trimming.
                String name = search_id_name.getText().toString();
                String phone = search_id_phonenumber.getText().toString();

                SIPAPI(name, phone);
            }
        });

        return layout;
    }

    private void SIPAPI(String name, String phone) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("name", name);
        requestParams.put("phone", phone);

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.SEARCH_EMAIL, requestParams,
                new RequestHandler(getContext(), uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        // A null response or a nonzero code ends quietly, with no message to the
                        // user.
                        if (response == null) return;

                        int code = response.optInt("code");

                        if (code == 0) {
                            try {
                                // getString throws JSONException when email is missing, unlike the
                                // opt methods used for code.
                                email = response.getString("email");
                            } catch (JSONException e) {
                                Toast.makeText(SearchEmailFragment.this.getContext(), "에러", Toast.LENGTH_LONG).show();
                            }
                            Toast.makeText(SearchEmailFragment.this.getContext(), email, Toast.LENGTH_LONG).show();
                            // The popup is given the host activity, not the fragment, as its
                            // context.
                            SearchIDPWPopup searchIDPWPopup = new SearchIDPWPopup(SearchEmailFragment.this.getActivity(), email);
                            searchIDPWPopup.show();
                        }
                    }
                }
        );
    }
}
