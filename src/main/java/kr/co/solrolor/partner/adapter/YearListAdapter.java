/*
 * Supplies pages to a ViewPager by inflating one year_month_item per position and adding it to the
 * container. The pager keeps the view itself as the page key, so isViewFromObject is an identity
 * check and destroyItem removes that same view. Pages are never reused: leaving a page and coming
 * back inflates a new one.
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
 * A pager of year labels. Each page is a newly inflated view showing one string from years.
 */
public class YearListAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<String> years;

    public YearListAdapter(Context context, ArrayList<String> years) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.years = years;
    }

    @Override
    public int getCount() {
        return years.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.year_month_item, container, false);
        TextView tv_date = view.findViewById(R.id.tv_date);
        tv_date.setText(years.get(position));
        // The adapter must attach the view to the container itself; the pager does not add what
        // instantiateItem returns.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
