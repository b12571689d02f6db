/*
 * Loads one parking lot's details and images from the server, lets the user edit them, and sends
 * the changes back in one multipart request. onCreate reads the lot id from preferences and starts
 * the detail and first-level address requests. The detail callback fills the form and splits the
 * images into three fixed ones (front, entrance, office) and extra ones, then builds five
 * extra-image rows. Extra images are tracked in shared state: parkImgListInfos for kept server
 * images, imgBitmaps and imgFiles for five local slots, setImgValue and setTitleValue as the
 * per-row view of both, and deletes for server images to drop. setImgValue() must run after every
 * change to that state so the rows are redrawn, and the save button is enabled only while
 * validation() passes.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.Addr1Info;
import kr.co.solrolor.partner.model.ParkImgListInfo;
import kr.co.solrolor.partner.popup.Addr1Popup;
import kr.co.solrolor.partner.popup.Addr2Popup;
import kr.co.solrolor.partner.popup.PhotoPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.ApplicationData;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The uuid handed to every RequestHandler below is not declared in this class, so it is inherited
 * from BaseActivity.
 */
public class ParkInfoEditActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields in onCreate through ButterKnife.bind, so they are null before
     * that call and anything built from them must come after it.
     */
    @BindView(R.id.iv_close) ImageView iv_close;
    @BindView(R.id.tv_info_save) TextView tv_info_save;

    /**
     * The three fixed image views show either the server image loaded by setEssImg or a newly
     * picked local image. Tapping one opens a PhotoPopup that chooses camera or gallery.
     */
    @BindView(R.id.iv_front) ImageView iv_front;
    @BindView(R.id.iv_entrance) ImageView iv_entrance;
    @BindView(R.id.iv_office) ImageView iv_office;
    /**
     * Container that setExtraImgs clears and refills with exactly five row views each time the
     * extra-image state changes.
     */
    @BindView(R.id.ll_extra_imgs) LinearLayout ll_extra_imgs;

    /**
     * The selected state of these two icons mirrors ajCheck and suvCheck, and setAJ and setSUV
     * keep the two in step.
     */
    @BindView(R.id.iv_ajpass) ImageView iv_ajpass;
    @BindView(R.id.iv_suv) ImageView iv_suv;
    @BindView(R.id.iv_mechanic) ImageView iv_mechanic;
    /**
     * For the four type icons the selected state is the only record of the chosen space types.
     * getParkType reads it back when saving and validation() needs at least one to be selected.
     */
    @BindView(R.id.iv_ground) ImageView iv_ground;
    @BindView(R.id.iv_tower) ImageView iv_tower;
    @BindView(R.id.iv_under) ImageView iv_under;

    /**
     * Tap targets for the toggles, each routed through onClick.
     */
    @BindView(R.id.ll_ajpass) LinearLayout ll_ajpass;
    @BindView(R.id.ll_suv) LinearLayout ll_suv;
    @BindView(R.id.ll_mechanic) LinearLayout ll_mechanic;
    @BindView(R.id.ll_ground) LinearLayout ll_ground;
    @BindView(R.id.ll_tower) LinearLayout ll_tower;
    @BindView(R.id.ll_under) LinearLayout ll_under;

    /**
     * Eight of these edit fields must be non-empty for the save button to be enabled; et_comment
     * may stay empty. The two address text views are filled from popups and are not part of the
     * check.
     */
    @BindView(R.id.et_park_name) EditText et_park_name;
    @BindView(R.id.tv_addr1) TextView tv_addr1;
    @BindView(R.id.tv_addr2) TextView tv_addr2;
    @BindView(R.id.et_addr3) EditText et_addr3;
    @BindView(R.id.et_park_tel) EditText et_park_tel;
    @BindView(R.id.et_handi_cnt) EditText et_handi_cnt;
    @BindView(R.id.et_female_cnt) EditText et_female_cnt;
    @BindView(R.id.et_parking_total_cnt) EditText et_parking_total_cnt;
    @BindView(R.id.et_width) EditText et_width;
    @BindView(R.id.et_height) EditText et_height;
    @BindView(R.id.et_comment) EditText et_comment;

    /**
     * ajCheck and suvCheck hold "y" or "n" once the detail response has been applied and start out
     * empty. typeCheck only holds the name of the type tapped last.
     */
    private String ajCheck = "", suvCheck = "", typeCheck = "";

    /**
     * typeView and types are parallel arrays: index j of one matches index j of the other, in the
     * order mechanical, ground, tower, basement, which is also the order getParkType joins them
     * in.
     */
    private View[] typeView;
    private String[] types;

    /**
     * Lot id read from preferences in onCreate and sent with both the detail request and the save
     * request.
     */
    private String parkingLotId;
    /**
     * Glide request manager tied to this activity, used by the posted loads in setExtraImgs and
     * setEssImg.
     */
    public RequestManager mGlideRequestManager;
    /**
     * parkImgListInfos holds the extra server images still kept, in row order, and shrinks as they
     * are replaced or removed. parkImgListInfos2 holds the front, entrance and office images.
     */
    private ArrayList<ParkImgListInfo> parkImgListInfos, parkImgListInfos2;

    /**
     * setImgValue has one entry per filled row: "save" for a server row, or the slot index as text
     * for a local row. setTitleValue has one title per row and has five entries after
     * setImgValue() while there are at most five server images.
     */
    private ArrayList<String> setImgValue, setTitleValue;
    /**
     * imageIds of server images to remove. At save they are joined with "|" and sent as
     * deleteExtra.
     */
    private ArrayList<String> deletes;
    /**
     * Rebuilt at every save from the non-null entries of imgFiles.
     */
    private ArrayList<File> extraImgs;

    private ArrayList<Bitmap> bitmaps;
    private ArrayList<String> index;

    /**
     * Titles for rows after the server rows, filled at save and sent as "titles".
     */
    private ArrayList<String> titles;
    private Preference preference;

    /**
     * Five local slots indexed by slot number. setImgValue() reads imgBitmaps to find filled
     * slots, while saving reads imgFiles to collect the uploads, so a pick writes both at the same
     * index and a removal clears both.
     */
    private Bitmap[] imgBitmaps;
    private File[] imgFiles;
    /**
     * Result of the last PhotoPopup: 1 starts the camera, 2 the gallery, 3 removes an extra image
     * (handled only on extra rows), and 4 resets it to 0.
     */
    private int wselect = 0;
    /**
     * The request codes tell onActivityResult which image a returned picture belongs to. The three
     * select codes are for gallery picks of the fixed images.
     */
    final int REQ_CODE_SELECT_FONRT_IMAGE = 1001;
    final int REQ_CODE_SELECT_ENTRANCE_IMAGE = 1002;
    final int REQ_CODE_SELECT_OFFICE_IMAGE = 1003;

    /**
     * Camera request codes for the three fixed images.
     */
    final int PICK_FROM_FRONT_CAMERA = 1011;
    final int PICK_FROM_ENTRANCE_CAMERA = 1012;
    final int PICK_FROM_OFFICE_CAMERA = 1013;
    /**
     * Camera and gallery codes for the extra rows. For these the target row comes from currentTag
     * rather than from the code.
     */
    final int PICK_FROM_CAMERA = 9999;
    final int SELECT_IMAGE = 8888;


    /**
     * File paths of newly picked fixed images. An empty path means the image is unchanged, and it
     * is then left out of the save request.
     */
    private String frontImageUri = "", entranceImageUri = "", officeImageUri = "";

    /**
     * Option lists shown by the two address popups. addr2 holds the choices for the current first
     * part and is replaced by each addr2ListAPI response.
     */
    private ArrayList<Addr1Info> addr1, addr2;

    /**
     * The chosen first and second address parts. Saving joins them into the addr1 request field.
     */
    private String s_addr1 = "", s_addr2 = "";

    /**
     * Default title and hint for each of the five rows by index. It is also the fallback title for
     * a server image whose title is empty at save.
     */
    private String[] emptyTitle = {"추가이미지1", "추가이미지2", "추가이미지3", "추가이미지4", "추가이미지5"};
    /**
     * Titles typed into rows without a server image, indexed by row, so that they survive the
     * rebuilds done by setImgValue().
     */
    private String[] saveTitle = {"", "", "", "", ""};
    /**
     * Built at save as "imageId,title" pairs joined with "|" for the server rows. Example: ids 7
     * and 9 titled "A" and "B" give "7,A|9,B".
     */
    private String uTitles = "";
    /**
     * The order of steps matters: typeView must be built after bind so it holds real views, and
     * before the detail response arrives, because that callback calls setParkType and setImgValue,
     * which use typeView and the lists made here. Both requests are asynchronous, so the form
     * stays empty until the detail callback runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_info_edit);
        ButterKnife.bind(this);
        mGlideRequestManager = Glide.with(this);
        preference = new Preference();
        parkImgListInfos = new ArrayList<>();
        parkImgListInfos2 = new ArrayList<>();
        addr1 = new ArrayList<>();
        addr2 = new ArrayList<>();
        index = new ArrayList<>();
        extraImgs = new ArrayList<>();
        bitmaps = new ArrayList<>();
        titles = new ArrayList<>();
        deletes = new ArrayList<>();
        setImgValue = new ArrayList<>();
        setTitleValue = new ArrayList<>();

        imgBitmaps = new Bitmap[5];
        imgFiles = new File[5];
        for (int i = 0; i < 5; i++) {
            imgBitmaps[i] = null;
            imgFiles[i] = null;
        }
        typeView = new View[]{iv_mechanic, iv_ground, iv_tower, iv_under};
        types = new String[]{"mechanical", "ground", "tower", "basement"};
        parkingLotId = Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);
        parkDetailAPI(parkingLotId);
        addr1ListAPI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Bound to nine edit fields. Each edit, including the setText calls made while the detail
     * response is applied, re-evaluates whether saving is allowed.
     */
    @OnTextChanged({R.id.et_park_name, R.id.et_addr3, R.id.et_park_tel, R.id.et_handi_cnt,
            R.id.et_female_cnt, R.id.et_parking_total_cnt, R.id.et_width,
            R.id.et_height, R.id.et_comment})
    public void onTextChanged(Editable s) {
        validationCheck();
    }

    /**
     * Enables the save button exactly when validation() passes.
     */
    private void validationCheck() {
        if (!validation()) {
            tv_info_save.setEnabled(false);
        } else {
            tv_info_save.setEnabled(true);
        }
    }

    /**
     * Only checks that text is non-empty and that a type is chosen; contents and formats are not
     * checked. Example: every field filled but no type icon selected returns false and the button
     * stays disabled.
     */
    private boolean validation() {
        if (et_park_name.getText().length() != 0
                && et_addr3.getText().length() != 0
                && et_park_tel.getText().length() != 0
                && et_handi_cnt.getText().length() != 0
                && et_female_cnt.getText().length() != 0
                && et_parking_total_cnt.getText().length() != 0
                && et_width.getText().length() != 0
                && et_height.getText().length() != 0
                && (iv_mechanic.isSelected() || iv_ground.isSelected() || iv_tower.isSelected() || iv_under.isSelected())) {
            return true;
        }
        return false;
    }

    @OnClick({R.id.iv_close, R.id.iv_front, R.id.iv_entrance, R.id.iv_office, R.id.ll_ajpass, R.id.ll_suv,
            R.id.ll_mechanic, R.id.ll_ground, R.id.ll_tower, R.id.ll_under, R.id.tv_addr1,
            R.id.tv_addr2, R.id.tv_info_save})
    public void onClick(final View v) {
         // One handler for all bound taps, switching on the view id.
         switch (v.getId()) {
             case R.id.iv_close:
                 // Closes the screen without saving; nothing typed or picked is kept.
                 finish();
                 break;
             case R.id.iv_entrance:
                 // The popup's choice is read when the popup is dismissed. Choice 1 opens the
                 // camera and choice 2 the gallery, each with the entrance request code so
                 // onActivityResult updates entranceImageUri and iv_entrance. Any other choice
                 // starts nothing.
                 final PhotoPopup photoPopup1 = new PhotoPopup(this);
                 photoPopup1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                     @Override
                     public void onDismiss(DialogInterface dialogInterface) {
                         wselect = photoPopup1.photoresult();
                         if(wselect== 1) {
                             Intent cameraIntent = new Intent();
                             cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                             startActivityForResult(cameraIntent,PICK_FROM_ENTRANCE_CAMERA);
                         }

                         if(wselect == 2) {
                             Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                             startActivityForResult(intent, REQ_CODE_SELECT_ENTRANCE_IMAGE);
                         }
                         if(wselect == 4) {
                             wselect = 0;
                         }
                     }
                 });
                 photoPopup1.show();
                 break;
             case R.id.iv_front:
                 // Same popup flow as the entrance image, using the front codes so the result goes
                 // to frontImageUri and iv_front.
                 final PhotoPopup photoPopup = new PhotoPopup(this);
                 photoPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                     @Override
                     public void onDismiss(DialogInterface dialogInterface) {
                         wselect = photoPopup.photoresult();
                         if(wselect == 1) {
                             Intent cameraIntent = new Intent();
                             cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                             startActivityForResult(cameraIntent,PICK_FROM_FRONT_CAMERA);
                         }
                         if(wselect == 2) {
                             Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                             startActivityForResult(intent, REQ_CODE_SELECT_FONRT_IMAGE);
                         }
                         if(wselect == 4) {
                             wselect = 0;
                         }

                     }
                 });
                 photoPopup.show();
                 break;
             case R.id.iv_office:
                 // Same popup flow, using the office codes so the result goes to officeImageUri
                 // and iv_office.
                 final PhotoPopup photoPopup2 = new PhotoPopup(this);
                 photoPopup2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                     @Override
                     public void onDismiss(DialogInterface dialogInterface) {
                         wselect = photoPopup2.photoresult();
                         if(wselect== 1) {
                             Intent cameraIntent = new Intent();
                             cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                             startActivityForResult(cameraIntent,PICK_FROM_OFFICE_CAMERA);
                         }
                         if(wselect == 2) {

                             Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                             startActivityForResult(intent, REQ_CODE_SELECT_OFFICE_IMAGE);
                         }
                         if(wselect == 4) {
                             wselect = 0;
                         }
                     }
                 });
                 photoPopup2.show();
                 break;
             case R.id.ll_ajpass:
                 setAJ();
                 break;
             case R.id.ll_suv:
                 setSUV();
                 break;
             case R.id.ll_mechanic:
                 // Each type tap toggles that one type, because setParkType flips the matching
                 // icon, so several types can be selected at once.
                 typeCheck = "mechanical";
                 setParkType(typeCheck);
                 break;
             case R.id.ll_ground:
                 typeCheck = "ground";
                 setParkType(typeCheck);
                 break;
             case R.id.ll_tower:
                 typeCheck = "tower";
                 setParkType(typeCheck);
                 break;
             case R.id.ll_under:
                 typeCheck = "basement";
                 setParkType(typeCheck);
                 break;
             case R.id.tv_addr1:
                 // When a non-empty choice is made, the first part is shown and stored, the
                 // second-level options for it are requested, and the shown second part is
                 // cleared. An empty result from a dismissed popup changes nothing.
                 final Addr1Popup addr1popup = new Addr1Popup(ParkInfoEditActivity.this, addr1);
                 addr1popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                     @Override
                     public void onDismiss(DialogInterface dialogInterface) {
                         if (!addr1popup.getResult().equals("")) {
                             tv_addr1.setText(addr1popup.getResult());
                             addr2ListAPI(addr1popup.getResult());
                             s_addr1 = addr1popup.getResult();
                             tv_addr2.setText("");
                         }
                     }
                 });
                 addr1popup.show();
                 break;
             case R.id.tv_addr2:
                 // The popup lists whatever addr2 holds at this moment, which is the latest
                 // addr2ListAPI response.
                 final Addr2Popup addr2popup = new Addr2Popup(ParkInfoEditActivity.this, addr2);
                     addr2popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                         @Override
                         public void onDismiss(DialogInterface dialogInterface) {
                             if (!addr2popup.getResult().equals("")) {
                                 tv_addr2.setText(addr2popup.getResult());
                                 s_addr2 = addr2popup.getResult();
                             }
                         }
                     });
                 addr2popup.show();
                 break;
             case R.id.tv_info_save:
                 // Saving reads every field as displayed, so the phone number is sent in the
                 // formatted form shown by the field.
                 final String name = et_park_name.getText().toString();
                 final String tel = et_park_tel.getText().toString();
                 // The two address parts are joined with one space when the second is present,
                 // the same form that parkDetailAPI splits on load.
                 final String addr1 = s_addr2.equals("") ? s_addr1 : s_addr1 + " " + s_addr2;
                 final String addr2 = et_addr3.getText().toString();
                 final String disableSpaceNum = et_handi_cnt.getText().toString();
                 final String femaleSpaceNum = et_female_cnt.getText().toString();
                 final String spaceType = getParkType();
                 final String spaceNum = et_parking_total_cnt.getText().toString();
                 final String horizontal = et_width.getText().toString();
                 final String vertical = et_height.getText().toString();
                 final String comment = et_comment.getText().toString();

                 // Slot order decides upload order. Example: slots 0 and 3 filled give two files,
                 // slot 0's first, whatever order the rows were tapped in.
                 extraImgs.clear();

                 for(int i =0; i<imgFiles.length; i++) {
                     if(imgFiles[i] != null) {
                         extraImgs.add(imgFiles[i]);
                     }
                 }

                 // Rows below the server-image count go into uTitles as imageId and title, with
                 // emptyTitle[i] replacing an empty title. All later rows go into titles. Example:
                 // two server images with ids 7 and 9 titled "" and "B" give uTitles
                 // "7,<emptyTitle[0]>|9,B" and put rows 2 to 4 into titles. With no server images
                 // the loop never assigns uTitles, so it keeps its earlier value, which starts
                 // empty.
                 titles.clear();

                 for(int i = 0; i<setTitleValue.size(); i++) {
                     if(i< parkImgListInfos.size()) {
                         if(i == 0) {
                             if(setTitleValue.get(i).equals("")){
                                 uTitles = parkImgListInfos.get(i).getImageId() + "," + emptyTitle[i];
                             } else {
                                 uTitles = parkImgListInfos.get(i).getImageId() + "," + setTitleValue.get(i);
                             }

                         } else {
                             if(setTitleValue.get(i).equals("")) {
                                 uTitles = uTitles + "|" + parkImgListInfos.get(i).getImageId() + "," + emptyTitle[i];
                             } else {
                                 uTitles = uTitles + "|" + parkImgListInfos.get(i).getImageId() + "," + setTitleValue.get(i);
                             }

                         }
                     } else {
                         titles.add(setTitleValue.get(i));
                     }
                 }



                 // parkInfoEditAPI declares FileNotFoundException; if it is thrown, the request is
                 // not sent and the exception is only printed here.
                 try {
                     parkInfoEditAPI(parkingLotId, name, tel, addr1, addr2, ajCheck, suvCheck, spaceType, spaceNum, horizontal, vertical, femaleSpaceNum, disableSpaceNum, comment, deletes,frontImageUri, entranceImageUri, officeImageUri, titles, extraImgs, uTitles);
                 } catch (FileNotFoundException e) {
                     e.printStackTrace();
                 }
                 break;
                default:
                    break;

         }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery result returns here and leaves every path, slot and row as
        // it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_CODE_SELECT_FONRT_IMAGE:
                // The picked content Uri is turned into a file path by CommonUtils. That path
                // becomes the upload file and is also loaded as the preview. Any exception is
                // dropped, keeping the previous path.
                try {
                    if(data != null) {
                        frontImageUri = CommonUtils.getImageNameToUri(this, data.getData());
                        Glide.with(this)
                                .load(frontImageUri)
                                .centerCrop()
                                .into(iv_front);
                    }
                } catch (Exception e) {

                }
                break;
            case REQ_CODE_SELECT_ENTRANCE_IMAGE:
                // Same as the front gallery case, for the entrance image.
                try {
                    if(data != null) {
                        entranceImageUri = CommonUtils.getImageNameToUri(this, data.getData());
                        Glide.with(this)
                                .load(entranceImageUri)
                                .centerCrop()
                                .into(iv_entrance);
                    }

                } catch (Exception e) {

                }
                break;
            case REQ_CODE_SELECT_OFFICE_IMAGE:
                // Same as the other gallery cases, for the office image.
                if (data != null) {
                    try {
                        officeImageUri = CommonUtils.getImageNameToUri(this, data.getData());
                        Glide.with(this)
                                .load(officeImageUri)
                                .centerCrop()
                                .into(iv_office);
                    } catch (Exception e) {

                    }
                }

                break;
            case PICK_FROM_FRONT_CAMERA:
                if(data != null) {
                    // Without an output location the capture intent returns its picture as a
                    // Bitmap in the "data" extra. This case continues only when that bitmap is
                    // present.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");

                    if(bitmap != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4;
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                        try {
                            long timestamp = System.currentTimeMillis();
                            // CommonUtils saves a JPEG built from the result and returns its path,
                            // and the millisecond timestamp keeps the file names apart. If saving
                            // throws, frontImageUri keeps its previous value and the preview below
                            // loads that.
                            frontImageUri = CommonUtils.getPathSavedBitmapToJpeg(CommonUtils.imagePerfect(ParkInfoEditActivity.this, data), "SolroLor/ceo", "Image_file" + timestamp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Glide.with(this)
                                .load(frontImageUri)
                                .centerCrop()
                                .into(iv_front);
                    }
                }

                break;
            case PICK_FROM_ENTRANCE_CAMERA:
                if(data != null) {
                    // Same capture handling as the front camera case, storing the path in
                    // entranceImageUri.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");

                    if(bitmap != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4;
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                        try {
                            long timestamp = System.currentTimeMillis();
                            entranceImageUri = CommonUtils.getPathSavedBitmapToJpeg(CommonUtils.imagePerfect(ParkInfoEditActivity.this, data), "SolroLor/ceo", "Image_file" + timestamp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Glide.with(this)
                                .load(entranceImageUri)
                                .centerCrop()
                                .into(iv_entrance);
                    }
                }
                break;
            case PICK_FROM_OFFICE_CAMERA:
                if(data != null) {
                    // Same capture handling as the front camera case, storing the path in
                    // officeImageUri.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");

                    if(bitmap != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4;
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                        try {
                            long timestamp = System.currentTimeMillis();
                            officeImageUri = CommonUtils.getPathSavedBitmapToJpeg(CommonUtils.imagePerfect(ParkInfoEditActivity.this, data), "SolroLor/ceo", "Image_file" + timestamp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Glide.with(this)
                                .load(officeImageUri)
                                .centerCrop()
                                .into(iv_office);
                    }
                }

                break;
            //카메라 추가이미지 설정
            case PICK_FROM_CAMERA:
                if (data != null) { // 사진 반환값이 없으면 카메라 실행x
                    // The returned bitmap becomes the row preview through imgBitmaps, while the
                    // saved JPEG file becomes the upload through imgFiles.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    if (bitmap != null) {
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 4;

                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

                            long timestamp = System.currentTimeMillis();

                            String path = CommonUtils.getPathSavedBitmapToJpeg(CommonUtils.imagePerfect(ParkInfoEditActivity.this, data), "SolroLor/partner", "Image_file" + timestamp);
                            File file = new File(path);

                            // The tapped row holds a server image, so picking a new one replaces
                            // it. The old imageId is queued in deletes for deleteExtra, the entry
                            // leaves parkImgListInfos, and the new picture goes into the slot of
                            // the image's original tag. For example, with server tags 0, 1 and 2,
                            // replacing row 1 fills slot 1 and leaves two server rows. Otherwise
                            // a row showing a local picture keeps its slot, and an empty row uses
                            // its own index.
                            if (currentTag < parkImgListInfos.size()) {
                                deletes.add(parkImgListInfos.get(currentTag).getImageId());
                                parkImgListInfos.remove(currentTag);
                                imgBitmaps[remeberTag] = resizedBitmap;
                                imgFiles[remeberTag] = file;
                            } else {
                                // Example: with one server image and setImgValue ["save", "3"],
                                // tapping row 1 parses "3" and refills slot 3, while tapping an
                                // empty row 2 writes slot 2.
                                int slot = currentTag < setImgValue.size() ? Integer.parseInt(setImgValue.get(currentTag)) : currentTag;
                                imgBitmaps[slot] = resizedBitmap;
                                imgFiles[slot] = file;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The rows are rebuilt even when saving the file failed, so the view
                            // always reflects the current slots.
                            setImgValue();
                        }
                    }
                }
                break;
            //갤러리 추가이미지 설정
            case SELECT_IMAGE:
                if (data != null) {
                    try {
                        // For gallery picks the upload file is the picked image's own path, and
                        // the preview is the bitmap produced by CommonUtils.imagePerfect. The slot
                        // choice matches the camera case above.
                        String path = CommonUtils.getImageNameToUri(ParkInfoEditActivity.this, data.getData());
                        File file = new File(path);
                        Bitmap bm = CommonUtils.imagePerfect(ParkInfoEditActivity.this, data);
                        if (currentTag < parkImgListInfos.size()) {
                            deletes.add(parkImgListInfos.get(currentTag).getImageId());
                            parkImgListInfos.remove(currentTag);
                            imgBitmaps[remeberTag] = bm;
                            imgFiles[remeberTag] = file;
                        } else {

                            int slot = currentTag < setImgValue.size() ? Integer.parseInt(setImgValue.get(currentTag)) : currentTag;
                            imgBitmaps[slot] = bm;
                            imgFiles[slot] = file;
                        }
                    } catch (Exception e) {
                    } finally {
                        // Exceptions are dropped silently, but the rows are still rebuilt here.
                        setImgValue();
                    }
                }
                break;
        }
    }


    /**
     * Builds five rows from the state left by setImgValue(): row i shows the server image if i is
     * below the server count, otherwise the local slot named by setImgValue.get(i) if that entry
     * exists, otherwise an empty row with the plus icon. It reads setTitleValue.get(i) for each of
     * the five rows, so setImgValue() must have filled that list first.
     */
    public void setExtraImgs() {
        ll_extra_imgs.removeAllViews();
        for(int i =0; i<5; i++) {
            View view = getLayoutInflater().inflate(R.layout.park_info_img_item, null);

            final EditText et_img_title = view.findViewById(R.id.et_img_title);
            final RelativeLayout rl_extra_img = view.findViewById(R.id.rl_extra_img);
            final ImageView iv_extra_img = view.findViewById(R.id.iv_extra_img);
            final ImageView iv_plus = view.findViewById(R.id.iv_plus);
            // Each view is tagged with its row index, which the click and text listeners read back
            // to find their row.
            et_img_title.setTag(i);
            rl_extra_img.setTag(i);
            iv_plus.setTag(i);

            if (i < parkImgListInfos.size()) {
                final int finalI = i;
                // The Glide load is posted to the view's queue, and the plus icon and background
                // are hidden only once it runs.
                iv_extra_img.post(new Runnable() {
                    @Override
                    public void run() {
                        mGlideRequestManager.load(ApplicationData.getImgPrefix() + parkImgListInfos.get(finalI).getUrl())
                                .centerCrop()
                                .into(iv_extra_img);
                        iv_plus.setVisibility(View.GONE);
                        iv_extra_img.setBackground(null);
                    }
                });
            } else if (i < setImgValue.size()) {
                // For a local row the setImgValue entry is the slot number as text, for example
                // "2", which selects imgBitmaps[2].
                iv_extra_img.setImageBitmap(imgBitmaps[Integer.parseInt(setImgValue.get(i))]);
                iv_plus.setVisibility(View.GONE);
                iv_extra_img.setBackground(null);
            }

            // The title is set before the TextWatcher below is attached, so filling the row does
            // not write back into setTitleValue or saveTitle.
            et_img_title.setText(setTitleValue.get(i));
            et_img_title.setHint(emptyTitle[i]);

            rl_extra_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // currentTag records the tapped row so that onActivityResult and the remove
                    // choice know which row to change.
                    currentTag = Integer.parseInt(rl_extra_img.getTag().toString());

                    if(currentTag < parkImgListInfos.size()) {
                        // For rows that existed when the images were loaded, remeberTag becomes
                        // the image's load-time tag. The replacement branch in onActivityResult
                        // writes the new picture into that slot. Otherwise remeberTag keeps its
                        // previous value, which starts at -1.
                        if(currentTag < firstSize) {
                            remeberTag = Integer.parseInt(parkImgListInfos.get(currentTag).getTag());
                        }
                    }

                    final PhotoPopup photoPopup = new PhotoPopup(ParkInfoEditActivity.this);
                    photoPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        // Choices 1 and 2 start the shared extra-image camera and gallery codes,
                        // and the row is taken from currentTag when the result arrives.
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            wselect = photoPopup.photoresult();
                            if(wselect== 1) {
                                Intent cameraIntent = new Intent();
                                cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(cameraIntent,PICK_FROM_CAMERA);
                            }

                            if(wselect == 2) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, SELECT_IMAGE);
                            }
                            // Result 3 removes the picture in this row. A server image is queued
                            // for deletion, while for a local image its slot is cleared. The
                            // rebuild that follows then redraws the rows.
                            if(wselect == 3) {

                                if(currentTag < parkImgListInfos.size()) {
                                    deletes.add(parkImgListInfos.get(currentTag).getImageId());
                                    parkImgListInfos.remove(currentTag);
                                } else if (currentTag < setImgValue.size()) {
                                    int slot = Integer.parseInt(setImgValue.get(currentTag));
                                    imgBitmaps[slot] = null;
                                    imgFiles[slot] = null;
                                    setImgValue.remove(currentTag);
                                }
                                setImgValue();
                            }
                            if(wselect == 4) {
                                wselect = 0;
                            }

                        }
                    });
                    photoPopup.show();
                }
            });

            final int finalI = i;
            // Each keystroke stores the title at the row index in setTitleValue. A server row also
            // updates its ParkImgListInfo, and other rows update saveTitle, so the title survives
            // the next setImgValue() rebuild.
            et_img_title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int extraTag = Integer.parseInt(et_img_title.getTag().toString());
                    setTitleValue.set(extraTag, et_img_title.getText().toString());
                    if(extraTag < parkImgListInfos.size()) {
                        parkImgListInfos.get(extraTag).setTitle(et_img_title.getText().toString());
                    } else {
                        saveTitle[finalI] = et_img_title.getText().toString();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            ll_extra_imgs.addView(view);
        }
    }

    /**
     * Rebuilds the row model: one "save" per server image with its title, then one slot index for
     * each filled local slot in slot order, then titles for the remaining rows from saveTitle or
     * the defaults. Example: two server images and slots 1 and 4 filled give setImgValue ["save",
     * "save", "1", "4"] and five titles. Local pictures are therefore shown in slot order, so with
     * no server images a picture placed in slot 3 is shown in row 0.
     */
    private void setImgValue() {
        setImgValue.clear();
        setTitleValue.clear();

        for(int i =0; i<parkImgListInfos.size(); i++) {
            setImgValue.add("save");
            setTitleValue.add(parkImgListInfos.get(i).getTitle());
        }

        for(int i =0; i<imgBitmaps.length; i++) {
            if(imgBitmaps[i] != null) {
                setImgValue.add(String.valueOf(i));
            }
        }

        for(int i = parkImgListInfos.size(); i<emptyTitle.length; i++) {

            if(saveTitle[i].equals("")) {
                setTitleValue.add(emptyTitle[i]);
            } else {
                setTitleValue.add(saveTitle[i]);
            }

        }

        // Redraws the five rows from the lists just rebuilt.
        setExtraImgs();
    }

    /**
     * Any value other than "n", including the initial empty string, counts as on, so the first tap
     * before loading sets "n".
     */
    private void setAJ() {
        if(ajCheck.equals("n")) {
            iv_ajpass.setSelected(true);
            ajCheck = "y";
        } else {
            iv_ajpass.setSelected(false);
            ajCheck = "n";
        }
    }

    /**
     * Same toggle as setAJ, for the SUV/RV flag.
     */
    private void setSUV() {
        if(suvCheck.equals("n")) {
            iv_suv.setSelected(true);
            suvCheck = "y";
        } else {
            iv_suv.setSelected(false);
            suvCheck = "n";
        }
    }

    /**
     * Splits a comma list and flips each icon whose name matches; unknown names are ignored, and a
     * name listed twice flips back. It toggles rather than sets, so loading "ground,tower" gives
     * the right result only while all four icons start unselected, as they do on first load. It
     * ends with validationCheck because the type choice is part of validation().
     */
    private void setParkType(String type) {
        String[] types = type.split(",");
        for (int i = 0; i < types.length; i++) {
            for (int j = 0; j < typeView.length; j++) {
                if (types[i].equals(this.types[j])) {
                    typeView[j].setSelected(!typeView[j].isSelected());
                }
            }
        }
        validationCheck();
    }

    /**
     * Joins the selected types in typeView order. Example: ground and basement selected give
     * "ground,basement", and none selected gives "".
     */
    private String getParkType() {
        String type = "";
        for (int j = 0; j < typeView.length; j++) {
            if (typeView[j].isSelected()) {
                if(type.equals("")) {
                    type = this.types[j];
                } else {
                    type = type + "," + this.types[j];
                }
            }
        }
        return type;
    }


    /**
     * Shows the server image for each fixed type in its view, posted like the extra rows. The
     * default park drawable is shown if a load fails, and a type with no entry keeps whatever the
     * view already shows.
     */
    private void setEssImg() {

        for(int i = 0; i<parkImgListInfos2.size(); i++) {
            if(parkImgListInfos2.get(i).getType().equals("frontview")) {
                final int finalI = i;
                iv_front.post(new Runnable() {
                    @Override
                    public void run() {
                        mGlideRequestManager.load(ApplicationData.getImgPrefix() + parkImgListInfos2.get(finalI).getUrl())
                                .centerCrop()
                                .error(getResources().getDrawable(R.drawable.img_park_default))
                                .into(iv_front);
                    }
                });
            } else if(parkImgListInfos2.get(i).getType().equals("entrance")) {
                final int finalI = i;
                iv_entrance.post(new Runnable() {
                    @Override
                    public void run() {
                        mGlideRequestManager.load(ApplicationData.getImgPrefix() + parkImgListInfos2.get(finalI).getUrl())
                                .centerCrop()
                                .error(getResources().getDrawable(R.drawable.img_park_default))
                                .into(iv_entrance);
                    }
                });
            } else if(parkImgListInfos2.get(i).getType().equals("office")) {
                final int finalI = i;
                iv_office.post(new Runnable() {
                    @Override
                    public void run() {
                        mGlideRequestManager.load(ApplicationData.getImgPrefix() + parkImgListInfos2.get(finalI).getUrl())
                                .centerCrop()
                                .error(getResources().getDrawable(R.drawable.img_park_default))
                                .into(iv_office);
                    }
                });
            }
        }
    }

    /**
     * Row index of the last tapped extra row; -1 until a row is tapped.
     */
    private int currentTag = -1;
    /**
     * Slot number taken from a loaded server image's tag, used when that image is replaced.
     */
    private int remeberTag = -1;

    /**
     * Number of extra server images at load time. Rows below it had their tags set by
     * parkDetailAPI.
     */
    private int firstSize = 0;

    private boolean pickAndSelect = true;
    private boolean addImg1Check = false;
    private boolean addImg2Check = false;
    private boolean addImg3Check = false;
    private boolean addImg4Check = false;
    private boolean addImg5Check = false;

    /**
     * Fetches the lot's details. On code 0 it fills the image lists, the form fields and the
     * toggles, and the finally block then requests second-level addresses, shows the fixed images
     * and builds the rows. Because of the finally, those three steps also run on whatever was
     * parsed when parsing throws partway.
     */
    private void parkDetailAPI(String parkingLotId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        Log.wtf("param", params.toString());

        APIManager.getInstance().callAPI(ParkInfoEditActivity.this, ParkInfoEditActivity.this, APIUrl.PARK_INFO_DETAIL, params, new RequestHandler(ParkInfoEditActivity.this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                super.onSuccess(statusCode, headers, result);
                if (result != null) {
                    if (result.optInt("code") == 0) {
                        try {
                            JSONArray parkingLotImageList = result.optJSONArray("parkingLotImageList");
                            parkImgListInfos.clear();
                            parkImgListInfos2.clear();
                            // Extra images get sequential tags starting at 0 in response order,
                            // skipping the fixed types. Example: types frontview, other, office,
                            // other tag the two extras 0 and 1, which become their slot numbers if
                            // they are later replaced.
                            int tag = 0;

                            for (int i = 0; i < parkingLotImageList.length(); i++) {
                                JSONObject json = parkingLotImageList.optJSONObject(i);
                                ParkImgListInfo parkImgListInfo = new ParkImgListInfo();
                                parkImgListInfo.setImageId(json.optString("imageId"));
                                parkImgListInfo.setUrl(json.optString("url"));
                                parkImgListInfo.setTitle(json.optString("title"));
                                parkImgListInfo.setType(json.optString("type"));

                                    if (json.optString("type").equals("frontview")) {
                                        parkImgListInfos2.add(parkImgListInfo);
                                    } else if (json.optString("type").equals("entrance")) {
                                        parkImgListInfos2.add(parkImgListInfo);
                                    } else if (json.optString("type").equals("office")) {
                                        parkImgListInfos2.add(parkImgListInfo);
                                    } else {
                                        parkImgListInfo.setTag(String.valueOf(tag));
                                        parkImgListInfos.add(parkImgListInfo);
                                        tag++;
                                    }
                            }

                            // Recorded before any edit, so it counts only the extras the server
                            // returned.
                            firstSize = parkImgListInfos.size();

                            JSONObject parkingLotInfo = result.optJSONObject("parkingLotInfo");

                            et_park_name.setText(parkingLotInfo.optString("name"));
                            // addr1 is expected as two space-separated parts. For example, "A B"
                            // gives s_addr1 "A" and s_addr2 "B". With no space, s_addr2 is empty.
                            // Any parts after the first space stay together in s_addr2, so saving
                            // sends the whole address back.
                            String[] addrs = parkingLotInfo.optString("addr1").split(" ", 2);
                            s_addr1 = addrs[0];
                            s_addr2 = addrs.length > 1 ? addrs[1] : "";
                            tv_addr1.setText(s_addr1);
                            tv_addr2.setText(s_addr2);
                            et_addr3.setText(parkingLotInfo.optString("addr2"));
                            // The phone number is shown formatted by CommonUtils, and saving sends
                            // the field's text as displayed.
                            et_park_tel.setText(CommonUtils.phoneNumberFormat(parkingLotInfo.optString("tel")));
                            et_handi_cnt.setText(parkingLotInfo.optString("disableSpaceNum"));
                            et_female_cnt.setText(parkingLotInfo.optString("femaleSpaceNum"));

                            // Any value other than "n" is treated as yes for both flags.
                            String isajpass = parkingLotInfo.optString("isAjpass");
                            if (isajpass.equals("n")) {
                                iv_ajpass.setSelected(false);
                                ajCheck = "n";
                            } else {
                                iv_ajpass.setSelected(true);
                                ajCheck = "y";
                            }
                            String isrv = parkingLotInfo.optString("isSuvRv");
                            if (isrv.equals("n")) {
                                iv_suv.setSelected(false);
                                suvCheck = "n";
                            } else {
                                iv_suv.setSelected(true);
                                suvCheck = "y";
                            }
                            String type = parkingLotInfo.optString("spaceType");
                            // Toggles the icons named in the stored comma list, relying on all
                            // four starting unselected.
                            setParkType(type);
                            et_parking_total_cnt.setText(parkingLotInfo.optString("spaceNum"));
                            et_width.setText(parkingLotInfo.optString("horizontal"));
                            et_height.setText(parkingLotInfo.optString("vertical"));
                            et_comment.setText(parkingLotInfo.optString("comment"));

                        } catch (Exception ex) {

                        } finally {

                            addr2ListAPI(s_addr1);
                            setEssImg();
                            setImgValue();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the save request from the collected values. Fixed images are attached only when a new
     * path exists, deletions and extra titles are joined with "|" only when present, and uTitles
     * is always sent. On success with code 0, a dialog confirms the save.
     */
    private void parkInfoEditAPI(String parkingLotId, final String name, String tel, String addr1, String addr2, String ajCheck, String suvCheck, String spaceType, String spaceNum, String horizontal, String vertical, String femaleSpaceNum, String disableSpaceNum, String comment, ArrayList<String> deletes, String frontImageUri, String entranceImageUri, String officeImageUri, ArrayList<String> titles, ArrayList<File> extraImgs, String uTitles) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("name", name);
        params.put("tel", tel);
        params.put("addr1", addr1);
        params.put("addr2", addr2);
        params.put("isAjpass", ajCheck);
        params.put("isSuvRv", suvCheck);
        params.put("spaceType", spaceType);
        params.put("spaceNum", spaceNum);
        params.put("horizontal", horizontal);
        params.put("vertical", vertical);
        params.put("femaleSpaceNum", femaleSpaceNum);
        params.put("disableSpaceNum", disableSpaceNum);
        params.put("comment", comment);



        // Attaching a file whose path cannot be opened throws FileNotFoundException out of this
        // method, so no request is sent.
        if(!frontImageUri.equals("")) {
            File front = new File(frontImageUri);
            params.put("frontview", front);
        }
        if(!entranceImageUri.equals("")) {
            File entrance= new File(entranceImageUri);
            params.put("entrance", entrance);
        }
        if(!officeImageUri.equals("")) {
            File office = new File(officeImageUri);
            params.put("office", office);
        }

        // Example: deletes ["11", "12"] becomes "11|12". With nothing queued the deleteExtra field
        // is not sent at all.
        String deleted = "";
        for(String delet : deletes) {
            if(deleted.equals("")) {
                deleted = delet;
            } else {
                deleted = deleted + "|" + delet;
            }
        }
        if(!deleted.equals("")) {
            params.put("deleteExtra", deleted);
        }

        if(titles.size()>0) {
            String alltitles = "";
            for(int i =0; i<titles.size(); i++) {
                if(i == 0) {
                    alltitles = titles.get(i);
                } else {
                    alltitles = alltitles + "|" + titles.get(i);
                }
            }
            params.put("titles", alltitles);
        }

        // All collected files go under one "extra" key as an array, in the order they were
        // gathered at save.
        if(extraImgs.size() > 0) {
            File[] files = new File[extraImgs.size()];
            for(int i = 0; i<files.length; i++) {
                files[i] = extraImgs.get(i);
            }
            if(files.length > 0) {
                try{
                    params.put("extra", files);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.wtf("error", e.toString());
                }
            }
        }

        params.put("uTitles", uTitles);

        // Forces a multipart body even when no file was attached.
        params.setForceMultipartEntityContentType(true);
        Log.wtf("delete", params.toString());
        APIManager.getInstance().callAPI(ParkInfoEditActivity.this, ParkInfoEditActivity.this, APIUrl.PARK_INFO_EDIT, params, new RequestHandler(ParkInfoEditActivity.this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                super.onSuccess(statusCode, headers, result);
                Log.wtf("param", String.valueOf(result));
                if (result != null) {
                    if (result.optInt("code") == 0) {

                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ParkInfoEditActivity.this);
                            builder.setMessage(getResources().getString(R.string.s_park_info_edit_save)).setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The saved name is stored under PARKING_LOT_NAME
                                            // before the screen closes, and only when OK is
                                            // pressed.
                                            Preference.setStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME, name);
                                            finish();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the first-level address options and replaces the contents of addr1 on success. A
     * popup opened before the response arrives shows the previous contents.
     */
    private void addr1ListAPI() {
        RequestParams params = new RequestParams();
        params.put("", "");

        APIManager.getInstance().callAPI(ParkInfoEditActivity.this, ParkInfoEditActivity.this, APIUrl.STORE_INFO_EDIT_ADDR, params, new RequestHandler(ParkInfoEditActivity.this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                super.onSuccess(statusCode, headers, result);
                if (result != null) {
                    if (result.optInt("code") == 0) {
                        JSONArray list = result.optJSONArray("list");
                        addr1.clear();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject json = list.optJSONObject(i);
                            Addr1Info addr1Info = new Addr1Info();
                            addr1Info.setAddr1(json.optString("addr1"));
                            addr1.add(addr1Info);
                        }
                    }
                }
            }
        });
    }


    /**
     * Fetches the second-level options for the given first part and replaces addr2's contents on
     * success. Each "addr2" value is stored through Addr1Info.setAddr1, the same model the
     * first-level list uses.
     */
    private void addr2ListAPI(String s_addr1) {
        RequestParams params = new RequestParams();
        params.put("addr1", s_addr1);

        APIManager.getInstance().callAPI(ParkInfoEditActivity.this, ParkInfoEditActivity.this, APIUrl.STORE_INFO_EDIT_ADDR2, params, new RequestHandler(ParkInfoEditActivity.this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                super.onSuccess(statusCode, headers, result);
                if (result != null) {
                    if (result.optInt("code") == 0) {
                        JSONArray list = result.optJSONArray("list");
                        addr2.clear();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject json = list.optJSONObject(i);
                            Addr1Info addr1Info = new Addr1Info();
                            addr1Info.setAddr1(json.optString("addr2"));
                            addr2.add(addr1Info);
                        }

                    }
                }
            }
        });
    }
}
