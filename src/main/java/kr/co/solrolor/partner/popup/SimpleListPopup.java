/*
 * Shows a titled dialog listing strings in a RecyclerView and reports the tapped row to an
 * optional listener. The constructors store the title and list, and onCreate inflates the layout,
 * wires the close view, builds the adapter and applies the title. StringAdapter reads the shared
 * data list on every bind, so setList refreshes the rows by replacing the contents of data in
 * place and notifying the adapter. A tap calls listPopupListener with the row's position and text
 * if one is set, then dismisses.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.widget.DividerItemDecoration;

public class SimpleListPopup extends Dialog {

    private final String titleText;
    /**
     * The adapter reads this list directly, so it is both the backing store and the source for
     * item count.
     */
    private List<String> data = new ArrayList<>();
    private RecyclerView recyclerView;
    private StringAdapter adapter;

    /**
     * A listener is optional; when it is null, a tap only dismisses the dialog.
     */
    public SimpleListPopupListener listPopupListener;

    public SimpleListPopup(Context context, String titleText, List<String> data) {
        super(context);
        this.titleText = titleText;
        // The caller's list is kept by reference, so a later setList clears and refills that same
        // list object.
        this.data = data;
    }

    public SimpleListPopup(Context context, String title, String[] list) {
        super(context);
        this.titleText = title;
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and clear in setList would throw on it.
        this.data = new ArrayList<>(Arrays.asList(list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_simple_list);

        findViewById(R.id.rl_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleListPopup.this.dismiss();
            }
        });

        setupViews();
        // The title is applied only after setContentView, because the lookup inside setTitle needs
        // the inflated layout.
        setTitle(titleText);
    }

    private void setupViews() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), null));
        adapter = new StringAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setTitle(String titleText) {
        TextView title = findViewById(R.id.tv_title);
        // If no tv_title view is found, the call is skipped silently instead of throwing.
        if(title != null) {
            title.setText(titleText);
        }

    }

    @Override
    public void setTitle(int titleRes) {
        TextView title = findViewById(R.id.tv_title);
        if(title != null) {
            title.setText(titleRes);
        }
    }

    /**
     * adapter is created in setupViews during onCreate, so calling either setList before the
     * dialog is created throws NullPointerException.
     */
    public void setList(String[] list) {
        this.data.clear();
        this.data.addAll(Arrays.asList(list));
        adapter.notifyDataSetChanged();
    }


    public void setList(List<String> list) {

        this.data.clear();
        this.data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the tapped row's adapter position and the text last bound to that row.
     */
    public interface SimpleListPopupListener {
        void onSelectItem(int position, String item);
    }

    class StringAdapter extends RecyclerView.Adapter<StringViewHolder> {

        @Override
        public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StringViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_simple_list, parent, false));
        }

        @Override
        public void onBindViewHolder(StringViewHolder holder, int position) {
            String item = data.get(position);
            holder.setText(item);

        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    class StringViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private String text;

        StringViewHolder(View itemView) {
            super(itemView);

            textView = ((TextView)itemView.findViewById(R.id.simple_list_text));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listPopupListener != null) {
                        // text is the value last passed to setText, so it matches the string
                        // currently shown in the row.
                        listPopupListener.onSelectItem(getAdapterPosition(), text);
                    }

                    SimpleListPopup.this.dismiss();
                }
            });
        }

        public void setText(String s) {
            text = s;
            textView.setText(s);
        }
    }
}
