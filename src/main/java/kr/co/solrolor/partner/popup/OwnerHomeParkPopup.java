/*
 * Shows a park's phone number, address and title in a borderless dialog with a close icon and a
 * call row. The three strings are held from construction and written into the text views in
 * onCreate. Tapping the call row opens the phone dialer with the stored number and closes the
 * dialog.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.solrolor.partner.R;

public class OwnerHomeParkPopup extends Dialog {

    String call;
    String address;
    String title;

    public OwnerHomeParkPopup(Context context, String call, String address, String title) {
        super(context);
        this.call = call;
        this.address = address;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws;
        // the transparent window background lets the layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.popup_owner_home_park);

        TextView tv = findViewById(R.id.owner_home_popup_call);
        tv.setText(call);

        tv = findViewById(R.id.owner_home_popup_address);
        tv.setText(address);

        tv = findViewById(R.id.owner_home_popup_title);
        tv.setText(title);

        ImageView imgV = findViewById(R.id.owner_home_popup_close);
        imgV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        LinearLayout ll = findViewById(R.id.ll_owner_home_popup_call);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills the dialer with "tel:" plus the stored number and leaves
                // the call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + call));
                // getContext() is the context passed in at construction, which starts the dialer.
                getContext().startActivity(intent);
                dismiss();
            }
        });

    }

}
