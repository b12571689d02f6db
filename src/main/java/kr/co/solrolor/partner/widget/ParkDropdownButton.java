/*
 * A text view that works as a picker. Each tap builds a new SimpleListPopup from the current title
 * and list. setList and setDialogTitle only store values, so changes take effect from the next
 * tap. The popup's selection callback writes the item into the button and then forwards it.
 */
package kr.co.solrolor.partner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kr.co.solrolor.partner.popup.SimpleListPopup;

/**
 * Tapping opens a SimpleListPopup of the list under the dialog title. The chosen item becomes
 * this button's text and is passed to the listener.
 */
public class ParkDropdownButton extends AppCompatTextView {

    /**
     * Starts empty rather than null, so a tap before setList still hands the popup an array.
     */
    private String[] list = new String[0];
    private String dialogTitle;
    private ParkDropDownButtonListener listener;

    public interface ParkDropDownButtonListener {
        /**
         * Receives the item first and its index second, the reverse of SimpleListPopupListener's
         * order.
         */
        void onSelectItem(String item, int pos);
    }

    public ParkDropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    public void setList(String[] list) {
        this.list = list;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setListener(ParkDropDownButtonListener listener) {
        this.listener = listener;
    }

    private void showPopup() {
        SimpleListPopup popup = new SimpleListPopup(getContext(), dialogTitle, list);
        popup.listPopupListener = new SimpleListPopup.SimpleListPopupListener() {
            @Override
            public void onSelectItem(int position, String item) {
                setText(item);
                if (listener != null) {
                    listener.onSelectItem(item, position);
                }
            }
        };
        popup.show();
    }
}
