/*
 * Pages through a list of month labels in a ViewPager. It inflates one text page per label when
 * the pager asks for it and removes the page when the pager discards it. The page view itself
 * serves as the key object, which is why isViewFromObject compares by identity.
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

public class MonthListAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<String> months;

    public MonthListAdapter(Context context, ArrayList<String> months) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.months = months;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.year_month_item, container, false);
        TextView tv_date = view.findViewById(R.id.tv_date);
        tv_date.setText(months.get(position));
        // The pager expects instantiateItem to add the page to the container itself. The returned
        // view is the object destroyItem later receives to remove.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
