/*
 * Turns a list of hour strings into ViewPager pages, one year_month_item view per entry with the
 * string in its tv_date label. Each page's view is both the key returned from instantiateItem and
 * the child added to the container; destroyItem removes that same view.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;

/**
 * 시간 목록을 페이지로 보여주는 pager adapter
 */
public class HourAdapter extends PagerAdapter{

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<String> hours;

    public HourAdapter(Context context, ArrayList<String> hours) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.hours = hours;
    }

    @Override
    public int getCount() {
        return hours.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key only when they are the same view object, which holds because
        // instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View v = layoutInflater.inflate(R.layout.year_month_item, container, false);

        TextView tv_date = v.findViewById(R.id.tv_date);
        tv_date.setText(hours.get(position));

        // The page must be added to the container here, because the pager does not attach it
        // itself; destroyItem is what removes it again.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
