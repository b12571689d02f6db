/*
 * Keeps the edit form in memory and sends it all in one save call. onCreate fills the fields from
 * the extras, splits the first address into its two picks, places the server photos into slots and
 * starts the address list loads. After that, popups change addr1cc, addr2cc and the slot arrays.
 * For each slot, slotImageIds and slotFiles track what the server has and what is new, and
 * dropServerImage moves a replaced id into deleteImage. storeInfoEditAPI reads only these fields,
 * so the state at the moment of the tap is what gets sent.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.Addr1Info;
import kr.co.solrolor.partner.model.StoreManageImgInfo;
import kr.co.solrolor.partner.popup.Addr1Popup;
import kr.co.solrolor.partner.popup.Addr2Popup;
import kr.co.solrolor.partner.popup.PhotoPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.ApplicationData;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Edits the partner's own store (상점정보 수정), opened from StoreInfoManageFragment with the
 * current values as extras: "sim_img" (ArrayList of StoreManageImgInfo), "storename",
 * "storeaddress1", "storeaddress2", "storetel", "storesubtel" and "store_ceo_name". The form is
 * the one of StoreInfoRegActivity: the same fields, the two-level address and five photo slots
 * (slot 0 is the title photo). Changed photos are uploaded, removed server photos are listed by
 * id, and everything is saved with STORE_MEMBER_INFO_EDIT as one multipart request.
 */
public class StoreInfoEditActivity extends BaseActivity {

    /**
     * Sizes the slot arrays and bounds both request code ranges; slotViews is built with exactly
     * five views, so the two must agree.
     */
    private static final int SLOT_COUNT = 5;
    /**
     * Gallery results use REQ_CODE_SELECT_IMAGE + slot, camera results PICK_FROM_CAMERA + slot.
     */
    private static final int REQ_CODE_SELECT_IMAGE = 100;
    /**
     * With five slots, gallery codes run from 100 to 104 and camera codes from 200 to 204; slot 3,
     * for example, uses 103 or 203. The two ranges must not overlap, or onActivityResult would
     * read a result as coming from the wrong source.
     */
    private static final int PICK_FROM_CAMERA = 200;

    private EditText sie_store_name_et;
    private EditText sie_ceo_name_et;
    private EditText sie_ceo_phone_et;
    private EditText sie_ceo_sub_phone_et;
    private TextView sie_addr1;
    private TextView sie_addr1_1;
    private EditText sie_addr2;

    private ImageView[] slotViews;
    /**
     * Server image id shown in each slot, or null.
     */
    private String[] slotImageIds;
    /**
     * New picture chosen for each slot, or null.
     */
    private File[] slotFiles;
    /**
     * Only grows while the screen is open; an id is added once per slot, when its server picture
     * is replaced or removed.
     */
    private ArrayList<String> deleteImage;

    private ArrayList<Addr1Info> addr1_al;
    private ArrayList<Addr1Info> addr2_al;
    /**
     * The two picked address parts, where "" means not chosen. On save they are joined with one
     * space and sent as addr1.
     */
    private String addr1cc = "", addr2cc = "";

    private PhotoPopup photoPopup;
    /**
     * Target file of the latest camera request, which onActivityResult reads. A second capture
     * started before the first one returns replaces it.
     */
    private File saveFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info_edit);

        sie_store_name_et = findViewById(R.id.sie_store_name_et);
        sie_ceo_name_et = findViewById(R.id.sie_ceo_name_et);
        sie_ceo_phone_et = findViewById(R.id.sie_ceo_phone_et);
        sie_ceo_sub_phone_et = findViewById(R.id.sie_ceo_sub_phone_et);
        sie_addr1 = findViewById(R.id.sie_addr1);
        sie_addr1_1 = findViewById(R.id.sie_addr1_1);
        sie_addr2 = findViewById(R.id.sie_addr2);
        slotViews = new ImageView[]{
                findViewById(R.id.sie_img0_iv),
                findViewById(R.id.sie_img1_iv),
                findViewById(R.id.sie_img2_iv),
                findViewById(R.id.sie_img3_iv),
                findViewById(R.id.sie_img4_iv)};
        // Both arrays start all null, meaning no server image and no new file in any slot.
        slotImageIds = new String[SLOT_COUNT];
        slotFiles = new File[SLOT_COUNT];
        deleteImage = new ArrayList<>();
        addr1_al = new ArrayList<>();
        addr2_al = new ArrayList<>();
        photoPopup = new PhotoPopup(this);

        Intent intent = getIntent();
        sie_store_name_et.setText(intent.getStringExtra("storename"));
        sie_ceo_name_et.setText(intent.getStringExtra("store_ceo_name"));
        sie_ceo_phone_et.setText(intent.getStringExtra("storetel"));
        sie_ceo_sub_phone_et.setText(intent.getStringExtra("storesubtel"));
        sie_addr2.setText(intent.getStringExtra("storeaddress2"));
        // storeaddress1 is the two picked parts joined with one space, as StoreInfoRegActivity
        // saves it.
        String address1 = intent.getStringExtra("storeaddress1");
        if (address1 != null) {
            int space = address1.indexOf(" ");
            // "Seoul Gangnam-gu" gives addr1cc "Seoul" and addr2cc "Gangnam-gu", and "A B C" gives
            // "A" and "B C". A saved "Seoul " with an empty second part comes back as "Seoul" and
            // "". A string with no space, or one that starts with a space, stays whole in addr1cc.
            if (space > 0) {
                addr1cc = address1.substring(0, space);
                addr2cc = address1.substring(space + 1);
            } else {
                addr1cc = address1;
            }
        }
        sie_addr1.setText(addr1cc);
        sie_addr1_1.setText(addr2cc);

        // The title photo goes to slot 0 and the others fill slots 1 to 4 in list order.
        ArrayList<StoreManageImgInfo> sim_img = (ArrayList<StoreManageImgInfo>) intent.getSerializableExtra("sim_img");
        if (sim_img != null) {
            // Next free extra slot; it only moves forward, so the server's list order decides
            // slots 1 to 4.
            int extra = 1;
            for (StoreManageImgInfo info : sim_img) {
                int slot;
                // The list [extra A, title B, extra C] puts A in slot 1, B in slot 0 and C in slot
                // 2. A second title photo is treated as an extra. Anything past slot 4 is never
                // shown and never added to deleteImage.
                if ("y".equals(info.gettitleimg()) && slotImageIds[0] == null) {
                    slot = 0;
                } else if (extra < SLOT_COUNT) {
                    slot = extra++;
                } else {
                    continue;
                }
                slotImageIds[slot] = info.getImageid();
                // Server pictures are only displayed here; slotFiles stays null for them, so an
                // unchanged photo is not uploaded again.
                Glide.with(this).load(ApplicationData.getImgPrefix() + info.geturl()).centerCrop().into(slotViews[slot]);
            }
        }

        // The first-part list loads at start. The second-part list loads only when a first part is
        // already known, so the second popup has entries for the existing address.
        STORE_INFO_EDIT_ADDR_API();
        if (!addr1cc.equals("")) {
            STORE_INFO_EDIT_ADDR2_API(addr1cc);
        }

        RelativeLayout rl_store_edit_cancel = findViewById(R.id.rl_store_edit_cancel);
        rl_store_edit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        for (int i = 0; i < SLOT_COUNT; i++) {
            // The index is copied to a final local so that each listener keeps its own slot.
            final int slot = i;
            slotViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhotoPopup(slot);
                }
            });
        }

        sie_addr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the list as it is at this moment; if the load has not finished
                // yet, the list may still be empty.
                final Addr1Popup addr1popup = new Addr1Popup(StoreInfoEditActivity.this, addr1_al);
                addr1popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // A new first part reloads the second-part list and clears the old
                        // second part.
                        if (!addr1popup.getResult().equals("")) {
                            addr1cc = addr1popup.getResult();
                            sie_addr1.setText(addr1cc);
                            addr2cc = "";
                            sie_addr1_1.setText("");
                            STORE_INFO_EDIT_ADDR2_API(addr1cc);
                        }
                    }
                });
                addr1popup.show();
            }
        });

        sie_addr1_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Addr2Popup addr2popup = new Addr2Popup(StoreInfoEditActivity.this, addr2_al);
                addr2popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closing without a choice leaves the old value, because an empty result
                        // is ignored.
                        if (!addr2popup.getResult().equals("")) {
                            addr2cc = addr2popup.getResult();
                            sie_addr1_1.setText(addr2cc);
                        }
                    }
                });
                addr2popup.show();
            }
        });

        LinearLayout store_info_edit_save = findViewById(R.id.store_info_edit_save);
        store_info_edit_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As on registration, the server checks the required fields and its answer says
                // which are missing.
                try {
                    // Built from the fields at tap time. With no second part, the address is sent
                    // as the first part plus a trailing space, which the split in onCreate reads
                    // back as the same two parts.
                    storeInfoEditAPI(sie_ceo_name_et.getText().toString(), sie_store_name_et.getText().toString(),
                            addr1cc + " " + addr2cc, sie_addr2.getText().toString(),
                            sie_ceo_phone_et.getText().toString(), sie_ceo_sub_phone_et.getText().toString());
                } catch (FileNotFoundException e) {
                    // A missing picture file stops things before callAPI, so no request is sent
                    // and only a stack trace is logged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * PhotoPopup.photoresult(): 1 camera, 2 gallery, 3 remove the slot's picture, 4 nothing.
     */
    private void showPhotoPopup(final int slot) {
        // The one popup instance is reused, so its dismiss listener is replaced on each show and
        // always acts for the slot just tapped.
        photoPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                int wselect = photoPopup.photoresult();
                if (wselect == 1) {
                    // A fresh file from getSaveFile is given to the camera app through the
                    // FileProvider whose authority is the package name plus ".provider".
                    Uri cameraUri = FileProvider.getUriForFile(StoreInfoEditActivity.this, getPackageName() + ".provider", getSaveFile());
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    startActivityForResult(intent, PICK_FROM_CAMERA + slot);
                }
                if (wselect == 2) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQ_CODE_SELECT_IMAGE + slot);
                }
                if (wselect == 3) {
                    // Removing marks a server picture for deletion and drops any new file, which
                    // leaves the slot empty.
                    dropServerImage(slot);
                    slotFiles[slot] = null;
                    slotViews[slot].setImageBitmap(null);
                }
            }
        });
        photoPopup.show();
    }

    /**
     * A server picture that is removed or replaced is sent in deleteImage.
     */
    private void dropServerImage(int slot) {
        // The id moves only once: afterwards the slot holds null, so a second replace or removal
        // does not list it again.
        if (slotImageIds[slot] != null) {
            deleteImage.add(slotImageIds[slot]);
            slotImageIds[slot] = null;
        }
    }

    private File getSaveFile() {
        File dir = getExternalFilesDir("capture");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp keeps the names apart, so an earlier capture file is not
        // overwritten.
        saveFile = new File(dir, "image_" + System.currentTimeMillis() + ".jpeg");
        return saveFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode >= REQ_CODE_SELECT_IMAGE && requestCode < REQ_CODE_SELECT_IMAGE + SLOT_COUNT) {
            // The slot is the offset from the base; 102 - 100, for example, gives slot 2.
            int slot = requestCode - REQ_CODE_SELECT_IMAGE;
            try {
                // If either image read throws, the catch skips the remaining steps, so the slot's
                // id and file stay as they were.
                String path = CommonUtils.getImageNameToUri(this, data.getData());
                slotViews[slot].setScaleType(ImageView.ScaleType.CENTER_CROP);
                slotViews[slot].setImageBitmap(CommonUtils.imagePerfect(this, data));
                dropServerImage(slot);
                slotFiles[slot] = new File(path);
            } catch (Exception e) {
            }
        } else if (requestCode >= PICK_FROM_CAMERA && requestCode < PICK_FROM_CAMERA + SLOT_COUNT) {
            int slot = requestCode - PICK_FROM_CAMERA;
            // saveFile is null after the activity is recreated, and the file may be missing; in
            // either case the result is ignored.
            if (saveFile == null || !saveFile.exists()) {
                return;
            }
            slotViews[slot].setScaleType(ImageView.ScaleType.CENTER_CROP);
            slotViews[slot].setImageBitmap(BitmapFactory.decodeFile(saveFile.getAbsolutePath()));
            dropServerImage(slot);
            slotFiles[slot] = saveFile;
        }
    }

    private void STORE_INFO_EDIT_ADDR_API() {
        RequestParams params = new RequestParams();
        params.put("", "");

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_INFO_EDIT_ADDR, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    // The list is replaced rather than appended, so a repeated load leaves no
                    // duplicates, and a failed answer keeps the old list.
                    addr1_al.clear();
                    JSONArray jsonArray = response.optJSONArray("list");
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        Addr1Info info = new Addr1Info();
                        info.setAddr1(jsonArray.optJSONObject(i).optString("addr1"));
                        addr1_al.add(info);
                    }
                }
            }
        });
    }

    private void STORE_INFO_EDIT_ADDR2_API(String addr1) {
        RequestParams params = new RequestParams();
        params.put("addr1", addr1);

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_INFO_EDIT_ADDR2, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    // Cleared only on success, so after a new first part is picked the old
                    // second-part entries remain until the new list arrives.
                    addr2_al.clear();
                    JSONArray jsonArray = response.optJSONArray("list");
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        Addr1Info info = new Addr1Info();
                        // Addr2Popup reads these entries through the addr1 field of Addr1Info.
                        info.setAddr1(jsonArray.optJSONObject(i).optString("addr2"));
                        addr2_al.add(info);
                    }
                }
            }
        });
    }

    /**
     * Text fields as on registration (name, storeName, addr1, addr2, tel, subTel). "image" is a
     * new title photo, "extra" the new photos of slots 1 to 4, and "deleteImage" the ids of the
     * removed or replaced server photos joined with "|". Unchanged photos are not sent.
     */
    private void storeInfoEditAPI(String username, String storename, String address, String detail, String tel, String subtel) throws FileNotFoundException {

        RequestParams params = new RequestParams();
        params.put("name", username);                  params.put("storeName", storename);
        params.put("addr1", address);                  params.put("addr2", detail);
        params.put("tel", tel);                        params.put("subTel", subtel);
        params.setForceMultipartEntityContentType(true);

        // The slot 0 picture is sent on its own as "image".
        if (slotFiles[0] != null) {
            params.put("image", slotFiles[0]);
        }

        ArrayList<File> extra = new ArrayList<>();
        // Only changed extras are sent, in slot order and without gaps. New pictures in slots 2
        // and 4, for example, arrive as a two-file "extra" array that carries no slot numbers.
        for (int i = 1; i < SLOT_COUNT; i++) {
            if (slotFiles[i] != null) {
                extra.add(slotFiles[i]);
            }
        }
        if (extra.size() > 0) {
            params.put("extra", extra.toArray(new File[extra.size()]));
        }

        String deleted = "";
        for (String id : deleteImage) {
            // Ids 12 and 15 become "12|15"; when there are none, the key is left out of the
            // request.
            deleted = deleted.equals("") ? id : deleted + "|" + id;
        }
        if (!deleted.equals("")) {
            params.put("deleteImage", deleted);
        }

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_MEMBER_INFO_EDIT, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Only code 0 opens the dialog; any other answer leaves the form open with its
                // values.
                if (response != null && response.optInt("code") == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StoreInfoEditActivity.this);
                    builder.setMessage(getResources().getString(R.string.s_ui_edit_saved)).setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // RESULT_OK tells the opener that the store changed, before
                                    // this screen closes.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
    }
}
