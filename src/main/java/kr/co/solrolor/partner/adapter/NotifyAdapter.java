/*
 * Lists partner notices with a title, a registration date and a "new" badge. getView sets the
 * badge from the notice's age and from a per-notice read marker kept in OwnerHomeActivity's shared
 * preference. The ViewHolder's click handler opens NoticeDetailActivity and writes that marker, so
 * the badge goes away the next time the row is bound. Both classes read from the same list
 * instance given to the constructor.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.NoticeInfo;
import kr.co.solrolor.partner.ui.NoticeDetailActivity;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;

public class NotifyAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<NoticeInfo> noticeInfos;
    private ViewHolder holder;
    private View.OnClickListener onClickListener;

    /**
     * A scratch field overwritten on every getView call; it holds only the last bound row's date
     * text.
     */
    String regDateText;

    public NotifyAdapter(Context context, View.OnClickListener onClickListener, ArrayList<NoticeInfo> noticeInfos) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        this.noticeInfos = noticeInfos;
    }

    @Override
    public int getCount() {
        return noticeInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if(view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = layoutInflater.inflate(R.layout.notify_item, viewGroup, false);
            holder = new ViewHolder(view, context, noticeInfos);
            view.setTag(holder);
        }

        // getRegDate is epoch milliseconds as text. The date is shown without a time part, in the
        // device's time zone.
        long prevDate = Long.parseLong(noticeInfos.get(position).getRegDate());
        Date prevDateObject = new Date(prevDate);
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy.MM.dd");
        regDateText = sfd.format(prevDateObject);

        long currentTimess = System.currentTimeMillis();
        // Counts whole days, truncated. A notice posted 14 days and 23 hours ago gives diffSec
        // 1292400 and diffDate 14, so it still counts as new. At 15 days it does not. A future
        // regDate gives a negative value, which also passes the check.
        long diffSec = (currentTimess - prevDate) / 1000;//초 차이
        long secDate = 24 * 60 * 60; // 하루 60초(1분) 60분(1시간) 하면 하루 초가 나옴
        long diffDate = (diffSec / secDate);//일자수 차이
        // The key is "PartnerNoticeId" followed by the board id. The empty default comes back when
        // the notice has never been opened from this list.
        String noticeID = OwnerHomeActivity.preference.getStringPreference("PartnerNoticeId" + String.valueOf(noticeInfos.get(position).getBoardId()), "");

        // Both visibility branches are set because a recycled row may carry another notice's badge
        // state.
        if(diffDate <= 14 && noticeID.equals("")) {
            holder.iv_new.setVisibility(View.VISIBLE);
        } else {
            holder.iv_new.setVisibility(View.GONE);
        }

        holder.notice_title_tv.setText(noticeInfos.get(position).getSubject());
        holder.notice_date_tv.setText(regDateText);
        // Updated on every bind so that the recycled holder's click opens the notice shown now.
        holder.vPosition = position;

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.notice_title_tv)
        TextView notice_title_tv;
        @BindView(R.id.notice_date_tv)
        TextView notice_date_tv;
        @BindView(R.id.iv_new)
        ImageView iv_new;

        private List<NoticeInfo> vNoticeList = new ArrayList<>();
        private int vPosition;

        public Context context;
        public ImageView img;

        public ViewHolder(View view, Context context, List<NoticeInfo> vNoticeList) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.vNoticeList = vNoticeList;
        }

        /**
         * Passes the notice's id, content, subject, raw registration time and image path as
         * extras, then stores the id under the same key getView checks. The badge changes only
         * when the list binds the row again.
         */
        @OnClick({R.id.noti_item_ll})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.noti_item_ll:
                    int mBoardId = vNoticeList.get(vPosition).getBoardId();
                    Intent mIntent = new Intent(context, NoticeDetailActivity.class);
                    mIntent.putExtra("boardId", vNoticeList.get(vPosition).getBoardId());
                    mIntent.putExtra("content", vNoticeList.get(vPosition).getCont());
                    mIntent.putExtra("subject", vNoticeList.get(vPosition).getSubject());
                    mIntent.putExtra("regDate", vNoticeList.get(vPosition).getRegDate());
                    mIntent.putExtra("image_url", vNoticeList.get(vPosition).getImageur());

                    context.startActivity(mIntent);
                    // remember that this notice has been read
                    OwnerHomeActivity.preference.setStringPreference("PartnerNoticeId" + String.valueOf(mBoardId), String.valueOf(mBoardId));
                    break;
            }
        }
    }
}
