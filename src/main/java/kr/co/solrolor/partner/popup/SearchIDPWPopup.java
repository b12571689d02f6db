/*
 * Shows a dialog with the email address it was given and, on confirmation, goes back to
 * LoginActivity. The constructor stores the email, and onCreate writes it into the text view. The
 * OK button starts LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities above
 * an existing LoginActivity in the task, then dismisses the dialog.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.ui.LoginActivity;

public class SearchIDPWPopup extends Dialog {

    String email;

    public SearchIDPWPopup(Context context, String email) {
        super(context);
        this.email = email;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_search_pw_id);


        TextView emailTV = findViewById(R.id.search_email_tv);

        // A null email simply leaves the text view empty.
        emailTV.setText(email);

        findViewById(R.id.search_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }



}
