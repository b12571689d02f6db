/*
 * Supplies a ViewPager with one image page per ParkImgListInfo, loading each page with Glide from
 * the image prefix plus the item's URL and logging that URL first. instantiateItem creates each
 * page and adds it to the container, and destroyItem removes it. Pages are matched to their keys
 * by identity, since each page's view is its own key.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.ParkImgListInfo;

import mobi.syviro.util.ApplicationData;

public class PartnerImgListAdapter extends PagerAdapter {
    /**
     * The log tag is the class's full name.
     */
    private static final String TAG = PartnerImgListAdapter.class.getName();
    private ArrayList<ParkImgListInfo> parkImgListInfos;
    private LayoutInflater layoutInflater;
    private Context context;
    private ParkImgListInfo imgInfo;

    public PartnerImgListAdapter(Context context, ArrayList<ParkImgListInfo> parkImgListInfos) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.parkImgListInfos = parkImgListInfos;
    }

    @Override
    public int getCount() {
        return parkImgListInfos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.partner_img_item, container, false);

        // Kept in a field but used only within this call.
        imgInfo = parkImgListInfos.get(position);

        ImageView imageView = view.findViewById(R.id.iv_photo);

        Log.wtf(TAG, "ImageURL ==> " + ApplicationData.getImgPrefix() + imgInfo.getUrl());

        // centerCrop scales the image to fill the view, and the default park drawable replaces it
        // if the load fails.
        Glide.with(context).load(ApplicationData.getImgPrefix() + imgInfo.getUrl()).centerCrop().error(context.getResources().getDrawable(R.drawable.img_park_default)).into(imageView);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view removed is the one that instantiateItem returned for this position.
        container.removeView((View)object);
    }
}
