/*
 * Shows one ViewPager page per StoreManageImgInfo. Each page is a new ImageView, and Glide loads
 * its image from the application image prefix joined to the item's URL. Pages are created in
 * instantiateItem and removed in destroyItem, and the ImageView itself serves as the page key.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.solrolor.partner.model.StoreManageImgInfo;

import mobi.syviro.util.ApplicationData;

public class SIMPagerAdapter extends PagerAdapter {

    Context context;
    private StoreManageImgInfo GalImages[] = new StoreManageImgInfo[0];
    private ArrayList<StoreManageImgInfo> smi;

    public SIMPagerAdapter(Context context, ArrayList<StoreManageImgInfo> smi){
        this.context = context;
        this.smi = smi;
    }

    @Override
    public int getCount() {
        return smi.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // Identity comparison works because instantiateItem returns the very ImageView it added.
        return v == ((ImageView) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);

        // Glide loads asynchronously and center-crops into the view, so the page is added to the
        // pager before its image arrives.
        Glide.with(context).load(ApplicationData.getImgPrefix()+smi.get(position).geturl().toString()).centerCrop().into(imageView);

        ((ViewPager)container).addView(imageView, 0);
        return imageView;
    }

    /**
     * Removes the same ImageView that instantiateItem returned as this page's key.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }
}
