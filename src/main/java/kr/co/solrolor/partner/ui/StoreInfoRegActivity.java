/*
 * Collects a store's owner name, store name, phone numbers, two-level address and up to five
 * photos, then submits them in one multipart registration request. onCreate binds the views, loads
 * the first-level address list from the server, and attaches one TextWatcher that enables the save
 * button only while six required fields are non-empty. Each of the five photo views opens the
 * shared PhotoPopup, whose result starts a camera or gallery activity; the request code then tells
 * onActivityResult which slot to fill, with the main photo's path kept in name_Str and the four
 * extra photos kept in extraimage. Choosing a first-level address fetches its second-level list,
 * and the save button gathers the filled extra slots and calls STOREREGAPI, which on success shows
 * a dialog that leads to PaymentCardInfoActivity.
 */
package kr.co.solrolor.partner.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.Addr1Info;
import kr.co.solrolor.partner.model.StoreManageImgInfo;
import kr.co.solrolor.partner.model.StoreParkListInfo;
import kr.co.solrolor.partner.popup.Addr1Popup;
import kr.co.solrolor.partner.popup.Addr2Popup;
import kr.co.solrolor.partner.popup.PhotoPopup;
import kr.co.solrolor.partner.util.CommonUtils;
import kr.co.solrolor.partner.widget.SIERadiusImageView;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form state lives in fields shared by the click listeners, onActivityResult and the request
 * builders. The camera target file and its URI must survive recreation of the activity, so
 * onSaveInstanceState stores them and onCreate restores them.
 */
public class StoreInfoRegActivity extends BaseActivity {

    @BindView(R.id.rl_store_cancel)
    RelativeLayout rl_store_cancel;

    private String store_name;
    private String store_ceo_name;
    private String store_address1;
    private String store_address2;
    private String store_tel;
    private String store_sub_tel;
    /**
     * Four optional extra photos, where index 0 to 3 belongs to sieradius1_iv through
     * sieradius4_iv. A null slot means no photo, and the save button skips it when it builds the
     * upload list.
     */
    private File[] extraimage;
    private String[] Imagecheck;
    private ArrayList<File> wtf;
    private ArrayList<String> deleteImage;

    /**
     * First-level address options, refilled by STORE_INFO_EDIT_ADDR_API and handed to Addr1Popup
     * each time sir_addr1 is tapped.
     */
    private ArrayList<Addr1Info> addr1_al;
    /**
     * Second-level options, filled by STORE_INFO_EDIT_ADDR2_API for the last chosen first-level
     * address. Only that callback adds to it, so it is empty until a first-level choice has been
     * loaded.
     */
    private ArrayList<Addr1Info> addr2_al;
    private ArrayList<StoreParkListInfo>sim_park;
    private ArrayList<StoreManageImgInfo>sim_img;

    @BindView(R.id.sir_store_name_et)
    EditText sir_store_name_et;   // 매장이름

    @BindView(R.id.sir_ceo_name_et)
    EditText sir_ceo_name_et;   // 대표자 이름

    @BindView(R.id.sir_ceo_phone_et)
    EditText sir_ceo_phone_et;   // 핸드폰번호1

    @BindView(R.id.sir_ceo_sub_phone_et)
    EditText sir_ceo_sub_phone_et; //핸드폰번호2

    @BindView(R.id.sir_addr1)
    TextView sir_addr1; //주소1

    @BindView(R.id.sir_addr1_1)
    TextView sir_addr1_1; //세부주소

    @BindView(R.id.sir_addr2)
    EditText sir_addr2;

    @BindView(R.id.sieradius_iv)
    SIERadiusImageView sieradius_iv;

    @BindView(R.id.sieradius1_iv)
    SIERadiusImageView sieradius1_iv;

    @BindView(R.id.sieradius2_iv)
    SIERadiusImageView sieradius2_iv;

    @BindView(R.id.sieradius3_iv)
    SIERadiusImageView sieradius3_iv;

    @BindView(R.id.sieradius4_iv)
    SIERadiusImageView sieradius4_iv;

    @BindView(R.id.store_edit_img_iv)
    ImageView store_edit_img_iv;

    @BindView(R.id.store_edit_img1_iv)
    ImageView store_edit_img1_iv;

    @BindView(R.id.store_edit_img2_iv)
    ImageView store_edit_img2_iv;

    @BindView(R.id.store_edit_img3_iv)
    ImageView store_edit_img3_iv;

    @BindView(R.id.store_edit_img4_iv)
    ImageView store_edit_img4_iv;

    @BindView(R.id.store_edit_reg_save)
    LinearLayout store_edit_reg_save;

    private ImageView[] plusimg;
    private ImageView[] realimg;
    /**
     * saveFile is the JPEG the camera app writes into. getSaveFile replaces it on each camera
     * launch, and getCorrectOrientationImage reads its EXIF data, so it must still point at the
     * latest capture when the result arrives.
     */
    File file1, saveFile;

    /**
     * Gallery codes 10 to 50 map, in order, to the main photo and extra slots 0 to 3, and camera
     * codes 5960 to 5964 map the same way. onActivityResult dispatches on the code alone, so all
     * ten values must stay distinct.
     */
    final int REQ_CODE_SELECT_IMAGE1 = 10;
    final int REQ_CODE_SELECT_IMAGE2 = 20;
    final int REQ_CODE_SELECT_IMAGE3 = 30;
    final int REQ_CODE_SELECT_IMAGE4 = 40;
    final int REQ_CODE_SELECT_IMAGE5 = 50;
    final int PICK_FROM_CAMERA1 = 5960;
    final int PICK_FROM_CAMERA2 = 5961;
    final int PICK_FROM_CAMERA3 = 5962;
    final int PICK_FROM_CAMERA4 = 5963;
    final int PICK_FROM_CAMERA5 = 5964;

    private PhotoPopup photoPopup;
    private Bitmap resize, resize1, resize2, resize3, resize4;

    /**
     * Reused list of extra photo files passed to STOREREGAPI. It is cleared before each save, so
     * repeated taps on the save button do not send the same file twice.
     */
    ArrayList<File> file;
    /**
     * name_Str holds the main photo's file path; a null or empty value makes STOREREGAPI upload
     * the bundled default picture instead. The other name_str fields keep the last gallery path
     * for each extra slot.
     */
    String name_Str, name_str1, name_str2, name_str3, name_str4;
    /**
     * Last selections from the two address popups; addr1cc is also sent as the parameter of the
     * second-level address request.
     */
    String addr1cc, addr2cc;

    private String essential_image = "";

    /**
     * Content URI of saveFile, given to the camera app through FileProvider and read back through
     * the content resolver to decode the captured photo.
     */
    Uri cameraUri;
    /**
     * Last value returned by photoPopup.photoresult(). In each slot's dismiss handler, 1 launches
     * the camera, 2 opens the gallery, 3 clears that slot and 4 resets this field to 0.
     */
    int wselect = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info_reg);

        ButterKnife.bind(this);

        // The lists and the four-slot array must exist before any listener or server callback can
        // run, because those callbacks write into them.
        file = new ArrayList<>();
        addr1_al = new ArrayList<>();
        addr2_al = new ArrayList<>();
        extraimage = new File[4];

        // Restores the camera target when the activity was recreated while the camera app was in
        // front. Without this, saveFile and cameraUri would be null when the PICK_FROM_CAMERA
        // result arrives.
        if (savedInstanceState != null && savedInstanceState.getString("saveFile") != null) {
            saveFile = new File(savedInstanceState.getString("saveFile"));
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }

        photoPopup = new PhotoPopup(this);

        // Fetches the first-level address list at once so Addr1Popup has options by the time the
        // user taps sir_addr1.
        STORE_INFO_EDIT_ADDR_API();

        for (int i =0;i<4;i++){
            extraimage[i] = null;
        }

        rl_store_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One watcher serves all six required fields, and every edit re-checks the whole set, so
        // the button state reflects the full form rather than only the field that changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sub phone and the photos are not part of this check, so the form can be
                // saved without them. The button turns active only when all six lengths are above
                // zero.
                if (sir_store_name_et.getText().length() > 0 && sir_ceo_name_et.getText().length() > 0
                        && sir_ceo_phone_et.getText().length() > 0 && sir_addr1.getText().length() > 0
                        && sir_addr1_1.getText().length() > 0 && sir_addr2.getText().length() > 0) {
                    store_edit_reg_save.setEnabled(true);
                    store_edit_reg_save.setBackgroundResource(R.drawable.selector_ok_btn);
                }else{
                    store_edit_reg_save.setEnabled(false);
                    store_edit_reg_save.setBackgroundResource(R.drawable.btn_round_inactive);
                }
            }
        };
        sir_store_name_et.addTextChangedListener(textWatcher);
        sir_ceo_name_et.addTextChangedListener(textWatcher);
        sir_ceo_phone_et.addTextChangedListener(textWatcher);
        // sir_addr1 and sir_addr1_1 are filled by popups through setText, which also triggers this
        // watcher, so picking an address can enable the button.
        sir_addr1.addTextChangedListener(textWatcher);
        sir_addr1_1.addTextChangedListener(textWatcher);
        sir_addr2.addTextChangedListener(textWatcher);

        // Main photo slot. photoPopup is shared by all five slots, so each tap installs a new
        // dismiss listener, and that latest listener decides which request code and which slot the
        // popup result applies to.
        sieradius_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                photoPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        wselect = photoPopup.photoresult();
                        if (wselect == 1) {
                            // A new timestamped file is created for each capture, and its URI is
                            // passed as EXTRA_OUTPUT so the camera writes the full-size image
                            // there. The authority must match the FileProvider declared for this
                            // package name plus ".provider".
                            cameraUri = FileProvider.getUriForFile(StoreInfoRegActivity.this, getPackageName()+".provider",getSaveFile());
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(intent, PICK_FROM_CAMERA1);
                        }
                        if (wselect == 2) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, REQ_CODE_SELECT_IMAGE1);
                        }
                        if (wselect == 3) {
                            // Clearing the main photo sets name_Str to null, so a later save sends
                            // the default image, and the placeholder icon becomes visible again.
                            name_Str = null;
                            sieradius_iv.setImageBitmap(null);
                            store_edit_img_iv.setVisibility(View.VISIBLE);
                        }
                        if (wselect == 4){
                            wselect = 0;
                        }
                    }
                });
                photoPopup.show();
            }
        });

        // Extra slot 0 follows the same flow as the main slot, using PICK_FROM_CAMERA2 and
        // REQ_CODE_SELECT_IMAGE2. Clearing it sets extraimage[0] to null, which leaves it out of
        // the upload.
        sieradius1_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                photoPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        wselect = photoPopup.photoresult();
                        if (wselect == 1) {
                            cameraUri = FileProvider.getUriForFile(StoreInfoRegActivity.this,getPackageName()+".provider", getSaveFile());
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(intent, PICK_FROM_CAMERA2);
                        }
                        if (wselect == 2) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, REQ_CODE_SELECT_IMAGE2);
                        }
                        if (wselect == 3) {
                            extraimage[0] = null;
                            sieradius1_iv.setImageBitmap(null);
                            store_edit_img1_iv.setVisibility(View.VISIBLE);
                        }
                        if (wselect == 4){
                            wselect = 0;
                        }
                    }
                });
                photoPopup.show();
            }
        });

        // Extra slot 1, using codes PICK_FROM_CAMERA3 and REQ_CODE_SELECT_IMAGE3, with
        // extraimage[1] cleared on choice 3.
        sieradius2_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                photoPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        wselect = photoPopup.photoresult();
                        if (wselect == 1) {
                            cameraUri = FileProvider.getUriForFile(StoreInfoRegActivity.this, getPackageName()+".provider",getSaveFile());
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(intent, PICK_FROM_CAMERA3);
                        }
                        if (wselect == 2) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, REQ_CODE_SELECT_IMAGE3);
                        }
                        if (wselect == 3) {
                            extraimage[1] = null;
                            sieradius2_iv.setImageBitmap(null);
                            store_edit_img2_iv.setVisibility(View.VISIBLE);
                        }
                        if (wselect == 4){
                            wselect = 0;
                        }
                    }
                });
                photoPopup.show();
            }
        });

        // Extra slot 2, using codes PICK_FROM_CAMERA4 and REQ_CODE_SELECT_IMAGE4, with
        // extraimage[2] cleared on choice 3.
        sieradius3_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        wselect = photoPopup.photoresult();
                        if (wselect == 1) {
                            cameraUri = FileProvider.getUriForFile(StoreInfoRegActivity.this, getPackageName()+".provider",getSaveFile());
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(intent, PICK_FROM_CAMERA4);
                        }
                        if (wselect == 2) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, REQ_CODE_SELECT_IMAGE4);
                        }
                        if (wselect == 3) {
                            extraimage[2] = null;
                            sieradius3_iv.setImageBitmap(null);
                            store_edit_img3_iv.setVisibility(View.VISIBLE);
                        }
                        if (wselect == 4){
                            wselect = 0;
                        }
                    }
                });
                photoPopup.show();
            }
        });

        // Extra slot 3, using codes PICK_FROM_CAMERA5 and REQ_CODE_SELECT_IMAGE5, with
        // extraimage[3] cleared on choice 3.
        sieradius4_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                photoPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        wselect = photoPopup.photoresult();
                        if (wselect == 1) {
                            cameraUri = FileProvider.getUriForFile(StoreInfoRegActivity.this, getPackageName()+".provider",getSaveFile());
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(intent, PICK_FROM_CAMERA5);
                        }
                        if (wselect == 2) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, REQ_CODE_SELECT_IMAGE5);
                        }
                        if (wselect == 3) {
                            extraimage[3] = null;
                            sieradius4_iv.setImageBitmap(null);
                            store_edit_img4_iv.setVisibility(View.VISIBLE);
                        }
                        if (wselect == 4){
                            wselect = 0;
                        }
                    }
                });
                photoPopup.show();
            }
        });

        sir_addr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new popup is built on every tap from addr1_al as it stands at that moment. If
                // the first-level request has not answered yet, the popup gets whatever the list
                // then holds.
                final Addr1Popup addr1popup = new Addr1Popup(StoreInfoRegActivity.this, addr1_al);
                addr1popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // An empty result counts as no choice, so the text and the second-level
                        // list stay as they were. A new choice replaces the text and requests the
                        // second-level addresses for it.
                        if (!addr1popup.getResult().equals("")) {
                            addr1cc = addr1popup.getResult();
                            sir_addr1.setText(addr1cc);
                            STORE_INFO_EDIT_ADDR2_API(addr1cc);
                        }
                    }
                });
                addr1popup.show();
            }
        });

        sir_addr1_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses addr2_al as loaded for the most recent first-level choice.
                final Addr2Popup addr2popup = new Addr2Popup(StoreInfoRegActivity.this, addr2_al);
                addr2popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {


                        // Only a non-empty result replaces the detail address text; an empty one
                        // keeps the previous value.
                        if (!addr2popup.getResult().equals("")) {

                            addr2cc = addr2popup.getResult();
                            sir_addr1_1.setText(addr2cc);
                        }
                    }
                });
                addr2popup.show();
            }
        });

        // While the finger is down inside sir_addr2, the parent is asked not to intercept touch
        // events, so drags stay with this text field; ACTION_UP hands interception back. Returning
        // false keeps the EditText's own touch handling.
        sir_addr2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.sir_addr2) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with ACTION_MASK removes the pointer index bits, so ACTION_UP is
                    // matched correctly even on multi-touch events.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        store_edit_reg_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both address levels are joined with one space into the addr1 parameter; for
                // example "A" and "B" become "A B". The free-text detail is sent separately as
                // addr2.
                String addr1 = sir_addr1.getText().toString() +" "+ sir_addr1_1.getText().toString();
                try {
                    // Only non-null slots are copied, in slot order. With photos in slots 0 and 2,
                    // the list holds two files, slot 0 first, and no gap is sent.
                    file.clear();
                    for (int i =0;i<4;i++){
                        if (extraimage[i] != null){
                            file.add(extraimage[i]);
                        }
                    }

                    // Argument order follows STOREREGAPI's parameters: owner name comes before
                    // store name, then the joined address, the detail, both phones, the main photo
                    // path and the extras.
                    STOREREGAPI(sir_ceo_name_et.getText().toString(),sir_store_name_et.getText().toString(),addr1,sir_addr2.getText().toString()
                    ,sir_ceo_phone_et.getText().toString(),sir_ceo_sub_phone_et.getText().toString(), name_Str, file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a fresh name of the form image_<current millis>.jpeg in the app-specific capture
     * folder, creating the folder if needed. It also stores the file in saveFile, which the result
     * handling and the EXIF read depend on.
     */
    private File getSaveFile() {
        File dir = getExternalFilesDir("capture");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        saveFile = new File(dir, "image_" + System.currentTimeMillis() + ".jpeg");
        return saveFile;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (saveFile != null) {
            outState.putString("saveFile", saveFile.getAbsolutePath());
            outState.putParcelable("cameraUri", cameraUri);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Main photo from the gallery: the path from CommonUtils becomes name_Str, which
        // STOREREGAPI later opens as a File. Any exception, for example a null data intent, ends
        // the branch silently, and assignments already made stay in place.
        if (requestCode == REQ_CODE_SELECT_IMAGE1 && resultCode == Activity.RESULT_OK) {
            try {
                name_Str = CommonUtils.getImageNameToUri(this, data.getData());// 경로
                Uri fileUri = Uri.parse(name_Str);
                file1 = new File(String.valueOf(fileUri));
                sieradius_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                sieradius_iv.setImageBitmap(CommonUtils.imagePerfect(this, data)); // 이미지 프로필
                store_edit_img_iv.setVisibility(View.INVISIBLE);

            } catch (Exception e) {

            }
        }
        // Extra slot 0 from the gallery: the path is wrapped in a File and stored in extraimage[0]
        // for upload, and the preview is decoded with CommonUtils.imagePerfect.
        if (requestCode == REQ_CODE_SELECT_IMAGE2 && resultCode == Activity.RESULT_OK) {

            try {
                name_str1 = CommonUtils.getImageNameToUri(this, data.getData());// 경로
                Uri fileUri = Uri.parse(name_str1);
                extraimage[0] = new File(String.valueOf(fileUri));
                sieradius1_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                sieradius1_iv.setImageBitmap(CommonUtils.imagePerfect(this, data)); // 이미지 프로필
                store_edit_img1_iv.setVisibility(View.INVISIBLE);

            } catch (Exception e) {
            }
        }

        // Slots 1 to 3 show their preview by loading the parsed path with setImageURI instead of
        // CommonUtils.imagePerfect; the stored File is built the same way as for slot 0.
        if (requestCode == REQ_CODE_SELECT_IMAGE3 && resultCode == Activity.RESULT_OK) {

            try {
                name_str2 = CommonUtils.getImageNameToUri(this, data.getData());// 경로
                Uri fileUri = Uri.parse(name_str2);
                extraimage[1] = new File(String.valueOf(fileUri));
                sieradius2_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                sieradius2_iv.setImageURI(fileUri); // 이미지 프로필
                store_edit_img2_iv.setVisibility(View.INVISIBLE);

            } catch (Exception e) {
            }
        }

        if (requestCode == REQ_CODE_SELECT_IMAGE4 && resultCode == Activity.RESULT_OK) {

            try {
                name_str3 = CommonUtils.getImageNameToUri(this, data.getData());// 경로
                Uri fileUri = Uri.parse(name_str3);
                extraimage[2] = new File(String.valueOf(fileUri));
                sieradius3_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                sieradius3_iv.setImageURI(fileUri); // 이미지 프로필
                store_edit_img3_iv.setVisibility(View.INVISIBLE);

            } catch (Exception e) {
            }
        }

        if (requestCode == REQ_CODE_SELECT_IMAGE5 && resultCode == Activity.RESULT_OK) {

            try {
                name_str4 = CommonUtils.getImageNameToUri(this, data.getData());// 경로
                Uri fileUri = Uri.parse(name_str4);
                extraimage[3] = new File(String.valueOf(fileUri));
                sieradius4_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                sieradius4_iv.setImageURI(fileUri); // 이미지 프로필
                store_edit_img4_iv.setVisibility(View.INVISIBLE);

            } catch (Exception e) {
            }
        }

        // Main photo from the camera: the orientation-corrected bitmap is shown, and saveFile's
        // absolute path becomes name_Str. The upload therefore sends the full file the camera
        // wrote, not the displayed bitmap.
        if (requestCode == PICK_FROM_CAMERA1) {
            Bitmap photo = getCorrectOrientationImage(cameraUri);
            if (photo == null) {
                return;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            // createScaledBitmap receives the photo's own width and height, so the copy has the
            // same dimensions as the decoded image.
            Bitmap resize = Bitmap.createScaledBitmap(photo, photo.getWidth(), photo.getHeight(), true);

            try {
                name_Str= saveFile.getAbsolutePath();
                // 이미지 카메라 절대경로
            } catch (Exception e) {
                e.printStackTrace();
            }


            sieradius_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            sieradius_iv.setImageBitmap(resize);
            store_edit_img_iv.setVisibility(View.INVISIBLE);

            // Repeats the watcher's six-field check, because returning from the camera changes no
            // watched field and the watcher would not fire on its own.
            if (sir_store_name_et.getText().length() > 0 && sir_ceo_name_et.getText().length() > 0
                    && sir_ceo_phone_et.getText().length() > 0 && sir_addr1.getText().length() > 0
                    && sir_addr1_1.getText().length() > 0 && sir_addr2.getText().length() > 0) {
                store_edit_reg_save.setEnabled(true);
                store_edit_reg_save.setBackgroundResource(R.drawable.selector_ok_btn);
            } else {
                store_edit_reg_save.setEnabled(false);
                store_edit_reg_save.setBackgroundResource(R.drawable.btn_round_inactive);
            }
        }
        // Extra slot 0 from the camera: extraimage[0] points at saveFile, the file the camera
        // wrote. The next capture creates a new saveFile, so earlier slots keep their own files.
        if (requestCode == PICK_FROM_CAMERA2) {
            Bitmap photo = getCorrectOrientationImage(cameraUri);
            if (photo == null) {
                return;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            Bitmap resize = Bitmap.createScaledBitmap(photo, photo.getWidth(), photo.getHeight(), true);
            try {
                File file = saveFile;
                // 이미지 카메라 절대경로
            } catch (Exception e) {
                e.printStackTrace();
            }
            extraimage[0] = saveFile;

            sieradius1_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            sieradius1_iv.setImageBitmap(resize);
            store_edit_img1_iv.setVisibility(View.INVISIBLE);
        }
        // Same as the slot 0 camera branch, but fills extraimage[1] and sieradius2_iv.
        if (requestCode == PICK_FROM_CAMERA3) {
            Bitmap photo = getCorrectOrientationImage(cameraUri);
            if (photo == null) {
                return;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            Bitmap resize = Bitmap.createScaledBitmap(photo, photo.getWidth(), photo.getHeight(), true);
            try {
                File file = saveFile;
                // 이미지 카메라 절대경로
            } catch (Exception e) {
                e.printStackTrace();
            }

            extraimage[1] = saveFile;

            sieradius2_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            sieradius2_iv.setImageBitmap(resize);
            store_edit_img2_iv.setVisibility(View.INVISIBLE);
        }
        // Same as the slot 0 camera branch, but fills extraimage[2] and sieradius3_iv.
        if (requestCode == PICK_FROM_CAMERA4) {
            Bitmap photo = getCorrectOrientationImage(cameraUri);
            if (photo == null) {
                return;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            Bitmap resize = Bitmap.createScaledBitmap(photo, photo.getWidth(), photo.getHeight(), true);
            try {
                File file = saveFile;
                // 이미지 카메라 절대경로
            } catch (Exception e) {
                e.printStackTrace();
            }

            extraimage[2] = saveFile;

            sieradius3_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            sieradius3_iv.setImageBitmap(resize);
            store_edit_img3_iv.setVisibility(View.INVISIBLE);
        }
        // Same as the slot 0 camera branch, but fills extraimage[3] and sieradius4_iv.
        if (requestCode == PICK_FROM_CAMERA5) {
            Bitmap photo = getCorrectOrientationImage(cameraUri);
            if (photo == null) {
                return;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            Bitmap resize = Bitmap.createScaledBitmap(photo, photo.getWidth(), photo.getHeight(), true);
            try {
                File file = saveFile;
                // 이미지 카메라 절대경로
            } catch (Exception e) {
                e.printStackTrace();
            }
            extraimage[3] = saveFile;
            sieradius4_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            sieradius4_iv.setImageBitmap(resize);
            store_edit_img4_iv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the EXIF orientation tag from the file at saveFile, decodes the image at imageUri
     * through the content resolver, and passes both to rotateBitmap. A missing tag yields
     * ORIENTATION_UNDEFINED, which rotateBitmap returns unchanged. An IOException returns null,
     * which makes each camera branch return before it touches its slot.
     */
    private Bitmap getCorrectOrientationImage(Uri imageUri) {
        try {
            ExifInterface ei = new ExifInterface(saveFile.getAbsolutePath());
            int orientationToRotate = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            Bitmap original = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            return rotateBitmap(original, orientationToRotate);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Turns an EXIF orientation value into a transform matrix, with rotations in degrees and
     * mirroring done by a -1 scale on x. For example, ROTATE_90 gives a 90 degree turn, so a
     * 4000x3000 bitmap comes back as 3000x4000. NORMAL and unknown values return the source
     * itself. On success the source is recycled, so callers must use only the returned bitmap;
     * when memory runs out, null is returned.
     */
    public static Bitmap rotateBitmap(Bitmap source, int orientation) {

        Matrix rotationMatrix = new Matrix();
        switch (orientation) {

            case ExifInterface.ORIENTATION_NORMAL:
                return source;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                rotationMatrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationMatrix.setRotate(180);
                break;
            // A 180 degree turn followed by a horizontal mirror together flip top and bottom,
            // which matches the vertical-flip value.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                rotationMatrix.setRotate(180);
                rotationMatrix.postScale(-1, 1);
                break;
            // TRANSPOSE and TRANSVERSE each combine a quarter turn with a horizontal mirror, in
            // opposite turning directions.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                rotationMatrix.setRotate(90);
                rotationMatrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationMatrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                rotationMatrix.setRotate(-90);
                rotationMatrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationMatrix.setRotate(-90);
                break;
            default:
                return source;
        }
        try {
            Bitmap bmRotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotationMatrix, true);
            source.recycle();
            return bmRotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Requests the first-level address list. When the response code is 0, addr1_al is emptied and
     * refilled with one Addr1Info per element of the list array, each holding that element's addr1
     * string. A null response or another code leaves the list unchanged.
     */
    private void STORE_INFO_EDIT_ADDR_API(){
        RequestParams params = new RequestParams();
        params.put("" , "");

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_INFO_EDIT_ADDR, params, new RequestHandler(this,uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null){
                    if (response.optInt("code") == 0){
                        addr1_al.clear();

                        JSONArray jsonArray = response.optJSONArray("list");
                        for (int i=0;i<jsonArray.length();i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            Addr1Info info = new Addr1Info();

                            info.setAddr1(object.optString("addr1"));
                            addr1_al.add(info);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same pattern as the first-level request, but sends the chosen addr1 and fills addr2_al.
     * Addr1Info serves both levels, so each element's addr2 value is stored through setAddr1.
     */
    private void STORE_INFO_EDIT_ADDR2_API(String addr1) {
        RequestParams params = new RequestParams();
        params.put("addr1" , addr1);

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_INFO_EDIT_ADDR2, params, new RequestHandler(this,uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null){
                    if (response.optInt("code") == 0){
                        addr2_al.clear();

                        JSONArray jsonArray = response.optJSONArray("list");
                        for (int i=0;i<jsonArray.length();i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            Addr1Info info = new Addr1Info();

                            info.setAddr1(object.optString("addr2"));
                            addr2_al.add(info);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a multipart form with six text fields, one image and an optional array of extra
     * files, and posts it to STORE_INFO_REG; the multipart content type is forced because files
     * are attached. Only code 0 is handled in this callback: it shows a non-cancelable dialog
     * whose button opens PaymentCardInfoActivity and finishes this screen.
     */
    private void STOREREGAPI(String username, String storename, String address, String detail, String tel, String subtel,
        String photo, ArrayList<File> extra) throws FileNotFoundException {

        RequestParams params = new RequestParams();
        params.put("name" , username );                 params.put("storeName" , storename);
        params.put("addr1", address);                   params.put("addr2" , detail);
        params.put("tel" , tel);                        params.put("subTel" ,subtel);
        params.setForceMultipartEntityContentType(true);

        // A non-empty main photo path is sent as the image. A null or empty path sends the default
        // picture written out by getDefaultImage.
        if (!StringUtils.isEmpty(photo)){
            File file = new File(String.valueOf(photo));
            try {
                params.put("image", file);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            try {
                params.put("image", getDefaultImage());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The extras are copied into an array in list order and sent under the single key extra.
        // An empty list adds no extra field at all.
        if (extra != null && extra.size()>0){
            int fsize = extra.size();
            File[] files = new File[fsize];
            for (int i=0; i<fsize;i++){
                File file = extra.get(i);
                files[i] = file;
            }

            if (fsize > 0){
                try {
                    params.put("extra" , files);
                }catch (FileNotFoundException e){
                    e.printStackTrace();
                }
            }
        }

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_INFO_REG, params, new RequestHandler(this,uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null){
                    if (response.optInt("code") == 0){

                        // Because the dialog cannot be cancelled, its button is the only way
                        // forward after a successful registration.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StoreInfoRegActivity.this);
                        alertDialogBuilder.setMessage(getResources().getString(R.string.s_store_reg_okok)).setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(StoreInfoRegActivity.this, PaymentCardInfoActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Decodes the bundled default drawable and writes it as a quality-100 JPEG named img1.jpg in
     * the shared Pictures folder, overwriting any earlier copy. It then returns a File for that
     * same path; any failure while writing returns null.
     */
    private File getDefaultImage(){

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_park_default);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File theFile = new File(folder, "img1.jpg");

        try{
            FileOutputStream fos = new FileOutputStream(theFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        }catch (Exception e){
            return null;
        }

        String path = folder.getAbsolutePath() + "/img1.jpg";
        return new File(path);
    }
}
