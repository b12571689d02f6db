/*
 * Connects ParkInfoEditActivity's view fields to the views under a given root and routes their
 * events back into the activity. The constructor looks up each view by id and casts it to the
 * field's type. Clickable views get a DebouncingOnClickListener that calls target.onClick, and
 * editable fields get a TextWatcher that forwards only onTextChanged to target.onTextChanged.
 * Every view that received a listener, and every watcher, is also kept in a private field, because
 * unbind needs those same objects to detach them. unbind first clears the activity's fields, then
 * removes the listeners and drops the kept references, and it can run only once per binding.
 */
package kr.co.solrolor.partner.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

/**
 * Binds the parking lot edit screen's views to ParkInfoEditActivity's fields, sends the clicks
 * to onClick and every text change of the edited fields to onTextChanged.
 */
public class ParkInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set in the constructor and nulled by unbind, which uses null as
     * its "already unbound" marker.
     */
    private ParkInfoEditActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on each view. Views bound without
     * a listener, such as ll_extra_imgs and the iv_ icons, get no kept field.
     */
    private View ivCloseView;
    private View tvInfoSaveView;
    private View ivFrontView;
    private View ivEntranceView;
    private View ivOfficeView;
    private View llAjpassView;
    private View llSuvView;
    private View llMechanicView;
    private View llGroundView;
    private View llTowerView;
    private View llUnderView;
    private View etParkNameView;
    /**
     * Each watcher is stored next to its view because removeTextChangedListener needs the same
     * instance that was added.
     */
    private TextWatcher etParkNameTextWatcher;
    private View tvAddr1View;
    private View tvAddr2View;
    private View etAddr3View;
    private TextWatcher etAddr3TextWatcher;
    private View etParkTelView;
    private TextWatcher etParkTelTextWatcher;
    private View etHandiCntView;
    private TextWatcher etHandiCntTextWatcher;
    private View etFemaleCntView;
    private TextWatcher etFemaleCntTextWatcher;
    private View etParkingTotalCntView;
    private TextWatcher etParkingTotalCntTextWatcher;
    private View etWidthView;
    private TextWatcher etWidthTextWatcher;
    private View etHeightView;
    private TextWatcher etHeightTextWatcher;
    private View etCommentView;
    private TextWatcher etCommentTextWatcher;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout. setContentView must already have run, or the required lookups fail.
     */
    public ParkInfoEditActivity_ViewBinding(ParkInfoEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root the ids are looked up in. Each required lookup throws with a message
     * naming the field and method when the id is absent or has the wrong type, so a layout missing
     * any of these ids cannot be bound.
     */
    public ParkInfoEditActivity_ViewBinding(final ParkInfoEditActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup. Each block copies it into its kept field before
        // the next lookup overwrites it.
        View view;
        // The description string is used only for the error message when the view is missing or
        // cannot be cast.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener ignores clicks that arrive after the first one until the main
        // thread has run the re-enable it posts. A quick double tap on close therefore reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share this single handler, and the activity tells them apart
                // by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info_save, "field 'tv_info_save' and method 'onClick'");
        target.tv_info_save = Utils.castView(view, R.id.tv_info_save, "field 'tv_info_save'", TextView.class);
        tvInfoSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three photo views iv_front, iv_entrance and iv_office are clickable through the same
        // onClick. The iv_ icons bound further down get no listener.
        view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'onClick'");
        target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", ImageView.class);
        ivFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_entrance, "field 'iv_entrance' and method 'onClick'");
        target.iv_entrance = Utils.castView(view, R.id.iv_entrance, "field 'iv_entrance'", ImageView.class);
        ivEntranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_office, "field 'iv_office' and method 'onClick'");
        target.iv_office = Utils.castView(view, R.id.iv_office, "field 'iv_office'", ImageView.class);
        ivOfficeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only assigned and get no listener, so unbind just nulls their activity
        // fields and keeps no extra reference.
        target.ll_extra_imgs = Utils.findRequiredViewAsType(source, R.id.ll_extra_imgs, "field 'll_extra_imgs'", LinearLayout.class);
        target.iv_ajpass = Utils.findRequiredViewAsType(source, R.id.iv_ajpass, "field 'iv_ajpass'", ImageView.class);
        target.iv_suv = Utils.findRequiredViewAsType(source, R.id.iv_suv, "field 'iv_suv'", ImageView.class);
        target.iv_mechanic = Utils.findRequiredViewAsType(source, R.id.iv_mechanic, "field 'iv_mechanic'", ImageView.class);
        target.iv_ground = Utils.findRequiredViewAsType(source, R.id.iv_ground, "field 'iv_ground'", ImageView.class);
        target.iv_tower = Utils.findRequiredViewAsType(source, R.id.iv_tower, "field 'iv_tower'", ImageView.class);
        target.iv_under = Utils.findRequiredViewAsType(source, R.id.iv_under, "field 'iv_under'", ImageView.class);
        // Each of the six ll_ rows forwards to the same onClick. Like the other click views, each
        // is kept so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.ll_ajpass, "field 'll_ajpass' and method 'onClick'");
        target.ll_ajpass = Utils.castView(view, R.id.ll_ajpass, "field 'll_ajpass'", LinearLayout.class);
        llAjpassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_suv, "field 'll_suv' and method 'onClick'");
        target.ll_suv = Utils.castView(view, R.id.ll_suv, "field 'll_suv'", LinearLayout.class);
        llSuvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mechanic, "field 'll_mechanic' and method 'onClick'");
        target.ll_mechanic = Utils.castView(view, R.id.ll_mechanic, "field 'll_mechanic'", LinearLayout.class);
        llMechanicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ground, "field 'll_ground' and method 'onClick'");
        target.ll_ground = Utils.castView(view, R.id.ll_ground, "field 'll_ground'", LinearLayout.class);
        llGroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tower, "field 'll_tower' and method 'onClick'");
        target.ll_tower = Utils.castView(view, R.id.ll_tower, "field 'll_tower'", LinearLayout.class);
        llTowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_under, "field 'll_under' and method 'onClick'");
        target.ll_under = Utils.castView(view, R.id.ll_under, "field 'll_under'", LinearLayout.class);
        llUnderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text fields are bound for onTextChanged instead of onClick. The watcher is created
        // and stored before it is attached, so unbind can later remove that exact instance.
        view = Utils.findRequiredView(source, R.id.et_park_name, "field 'et_park_name' and method 'onTextChanged'");
        target.et_park_name = Utils.castView(view, R.id.et_park_name, "field 'et_park_name'", EditText.class);
        etParkNameView = view;
        etParkNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // castParam checks that the CharSequence is an Editable, because the activity's
                // method takes one. The start, before and count arguments are dropped, so the
                // activity sees only the field's whole current text.
                target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            // The before and after callbacks stay empty, because only onTextChanged is forwarded.
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etParkNameTextWatcher);
        // tv_addr1 and tv_addr2 are TextViews bound for clicks, not for text changes. Setting
        // their text therefore never reaches onTextChanged.
        view = Utils.findRequiredView(source, R.id.tv_addr1, "field 'tv_addr1' and method 'onClick'");
        target.tv_addr1 = Utils.castView(view, R.id.tv_addr1, "field 'tv_addr1'", TextView.class);
        tvAddr1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addr2, "field 'tv_addr2' and method 'onClick'");
        target.tv_addr2 = Utils.castView(view, R.id.tv_addr2, "field 'tv_addr2'", TextView.class);
        tvAddr2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // et_addr3 is the only address part that is typed in, and it uses the same forwarding
        // watcher as et_park_name.
        view = Utils.findRequiredView(source, R.id.et_addr3, "field 'et_addr3' and method 'onTextChanged'");
        target.et_addr3 = Utils.castView(view, R.id.et_addr3, "field 'et_addr3'", EditText.class);
        etAddr3View = view;
        etAddr3TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etAddr3TextWatcher);
        view = Utils.findRequiredView(source, R.id.et_park_tel, "field 'et_park_tel' and method 'onTextChanged'");
        target.et_park_tel = Utils.castView(view, R.id.et_park_tel, "field 'et_park_tel'", EditText.class);
        etParkTelView = view;
        etParkTelTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etParkTelTextWatcher);
        // The count and size fields below all reach the same onTextChanged. The only thing the
        // activity receives to tell them apart is the Editable it is handed.
        view = Utils.findRequiredView(source, R.id.et_handi_cnt, "field 'et_handi_cnt' and method 'onTextChanged'");
        target.et_handi_cnt = Utils.castView(view, R.id.et_handi_cnt, "field 'et_handi_cnt'", EditText.class);
        etHandiCntView = view;
        etHandiCntTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etHandiCntTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_female_cnt, "field 'et_female_cnt' and method 'onTextChanged'");
        target.et_female_cnt = Utils.castView(view, R.id.et_female_cnt, "field 'et_female_cnt'", EditText.class);
        etFemaleCntView = view;
        etFemaleCntTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etFemaleCntTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_parking_total_cnt, "field 'et_parking_total_cnt' and method 'onTextChanged'");
        target.et_parking_total_cnt = Utils.castView(view, R.id.et_parking_total_cnt, "field 'et_parking_total_cnt'", EditText.class);
        etParkingTotalCntView = view;
        etParkingTotalCntTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etParkingTotalCntTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_width, "field 'et_width' and method 'onTextChanged'");
        target.et_width = Utils.castView(view, R.id.et_width, "field 'et_width'", EditText.class);
        etWidthView = view;
        etWidthTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etWidthTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_height, "field 'et_height' and method 'onTextChanged'");
        target.et_height = Utils.castView(view, R.id.et_height, "field 'et_height'", EditText.class);
        etHeightView = view;
        etHeightTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etHeightTextWatcher);
        // et_comment is the last binding. Any new bound view needs a matching clear-out step in
        // unbind, or its listener stays attached after unbinding.
        view = Utils.findRequiredView(source, R.id.et_comment, "field 'et_comment' and method 'onTextChanged'");
        target.et_comment = Utils.castView(view, R.id.et_comment, "field 'et_comment'", EditText.class);
        etCommentView = view;
        etCommentTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etCommentTextWatcher);
    }

    /**
     * Releases the activity's views and this object's listener references. After this call the
     * views no longer hold listeners that point back at the activity.
     */
    @Override
    public void unbind() {
        ParkInfoEditActivity target = this.target;
        // A second call throws instead of doing nothing, because target is the only record that
        // unbinding already happened.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the remaining steps, so even if a later step throws, a repeated
        // call still reports that the bindings were cleared.
        this.target = null;

        // The activity's fields are nulled first. Any activity code that reads these fields after
        // unbind gets null.
        target.iv_close = null;
        target.tv_info_save = null;
        target.iv_front = null;
        target.iv_entrance = null;
        target.iv_office = null;
        target.ll_extra_imgs = null;
        target.iv_ajpass = null;
        target.iv_suv = null;
        target.iv_mechanic = null;
        target.iv_ground = null;
        target.iv_tower = null;
        target.iv_under = null;
        target.ll_ajpass = null;
        target.ll_suv = null;
        target.ll_mechanic = null;
        target.ll_ground = null;
        target.ll_tower = null;
        target.ll_under = null;
        target.et_park_name = null;
        target.tv_addr1 = null;
        target.tv_addr2 = null;
        target.et_addr3 = null;
        target.et_park_tel = null;
        target.et_handi_cnt = null;
        target.et_female_cnt = null;
        target.et_parking_total_cnt = null;
        target.et_width = null;
        target.et_height = null;
        target.et_comment = null;

        // Listeners are removed through the views kept here, because the activity's fields were
        // already nulled above.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvInfoSaveView.setOnClickListener(null);
        tvInfoSaveView = null;
        ivFrontView.setOnClickListener(null);
        ivFrontView = null;
        ivEntranceView.setOnClickListener(null);
        ivEntranceView = null;
        ivOfficeView.setOnClickListener(null);
        ivOfficeView = null;
        llAjpassView.setOnClickListener(null);
        llAjpassView = null;
        llSuvView.setOnClickListener(null);
        llSuvView = null;
        llMechanicView.setOnClickListener(null);
        llMechanicView = null;
        llGroundView.setOnClickListener(null);
        llGroundView = null;
        llTowerView.setOnClickListener(null);
        llTowerView = null;
        llUnderView.setOnClickListener(null);
        llUnderView = null;
        ((TextView) etParkNameView).removeTextChangedListener(etParkNameTextWatcher);
        // The watcher reference is dropped only after the removal call above, which needed both
        // the view and the same watcher instance.
        etParkNameTextWatcher = null;
        etParkNameView = null;
        // tv_addr1 and tv_addr2 had click listeners, so they are cleared like the other click
        // views, in the same order in which they were bound.
        tvAddr1View.setOnClickListener(null);
        tvAddr1View = null;
        tvAddr2View.setOnClickListener(null);
        tvAddr2View = null;
        ((TextView) etAddr3View).removeTextChangedListener(etAddr3TextWatcher);
        etAddr3TextWatcher = null;
        etAddr3View = null;
        ((TextView) etParkTelView).removeTextChangedListener(etParkTelTextWatcher);
        etParkTelTextWatcher = null;
        etParkTelView = null;
        ((TextView) etHandiCntView).removeTextChangedListener(etHandiCntTextWatcher);
        etHandiCntTextWatcher = null;
        etHandiCntView = null;
        ((TextView) etFemaleCntView).removeTextChangedListener(etFemaleCntTextWatcher);
        etFemaleCntTextWatcher = null;
        etFemaleCntView = null;
        ((TextView) etParkingTotalCntView).removeTextChangedListener(etParkingTotalCntTextWatcher);
        etParkingTotalCntTextWatcher = null;
        etParkingTotalCntView = null;
        ((TextView) etWidthView).removeTextChangedListener(etWidthTextWatcher);
        etWidthTextWatcher = null;
        etWidthView = null;
        ((TextView) etHeightView).removeTextChangedListener(etHeightTextWatcher);
        etHeightTextWatcher = null;
        etHeightView = null;
        ((TextView) etCommentView).removeTextChangedListener(etCommentTextWatcher);
        etCommentTextWatcher = null;
        // After this line every kept field is null, and the binding object holds no reference to
        // the activity or its views.
        etCommentView = null;
    }
}
