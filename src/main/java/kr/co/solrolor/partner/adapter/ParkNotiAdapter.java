/*
 * Lists notices with a title, a date in year.month.day form and a "new" badge, and opens a
 * notice's detail screen when its row is tapped. getView fills a row and records the row's
 * position in its holder. The holder's onClick reads that position back to pick the notice, starts
 * ParkNotiDetailActivity with its board id and stores a preference keyed by that id. getView
 * checks the same preference key, so once a notice has been opened its badge stays hidden on later
 * redraws.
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
import kr.co.solrolor.partner.ui.OwnerHomeActivity;
import kr.co.solrolor.partner.ui.ParkNotiDetailActivity;

import mobi.syviro.util.Preference;

public class ParkNotiAdapter extends BaseAdapter {

    private ViewHolder holder;
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<NoticeInfo> noticeInfos;
    private View.OnClickListener onClickListener;
    /**
     * Holds the date text getView formatted most recently; it is shared across calls and
     * overwritten for each row.
     */
    String regDateText;
    public ParkNotiAdapter(Context context, View.OnClickListener onClickListener, ArrayList<NoticeInfo> noticeInfos){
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
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        if (convertview==null){
            convertview = layoutInflater.inflate(R.layout.notify_item, parent, false);

            // The holder keeps the context and the same list reference, so its click handler can
            // look up the notice without calling back into the adapter.
            holder = new ViewHolder(convertview,context,noticeInfos);

            convertview.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertview.getTag();
        }

        long regDateMillis = Long.parseLong(noticeInfos.get(position).getRegDate());
        Date regDate = new Date(regDateMillis);
        // A new SimpleDateFormat is made for each row and uses the device's default locale and
        // time zone.
        regDateText = new SimpleDateFormat("yyyy.MM.dd").format(regDate);

        long nowTs = System.currentTimeMillis();
        long gab = nowTs - Long.parseLong(noticeInfos.get(position).getRegDate());
        // Integer division truncates to whole days: a notice 14 days and 23 hours old gives gab2 =
        // 14 and still counts as recent, while 15 full days gives 15. A registration time ahead of
        // now makes gab negative, which also passes the check below.
        long gab2 = gab/1000/60/60/24;

        // An empty value means the notice has never been opened, because onClick stores the board
        // id under this key. OwnerHomeActivity.preference must be set before getView runs.
        String noticeId = OwnerHomeActivity.preference.getStringPreference("PartnerNoticeId" +
                String.valueOf(noticeInfos.get(position).getBoardId()),"");

        // "new" badge for notices from the last 14 days that have not been opened yet
        if (gab2<=14 && noticeId.equals("")){
            holder.iv_new.setVisibility(View.VISIBLE);
        }
        else {
            holder.iv_new.setVisibility(View.GONE);
        }

        holder.notice_title_tv.setText(noticeInfos.get(position).getSubject());
        holder.notice_date_tv.setText(regDateText);
        // Set on every call so the click handler uses this row's current position, even after the
        // view has been recycled for another notice.
        holder.vPosition = position;
        return convertview;
    }

    static class ViewHolder {
        @BindView(R.id.iv_new) ImageView iv_new;
        @BindView(R.id.notice_title_tv) TextView notice_title_tv;
        @BindView(R.id.notice_date_tv) TextView notice_date_tv;
        /**
         * The constructor replaces this list with the adapter's list.
         */
        private List<NoticeInfo> vNoticeList = new ArrayList<NoticeInfo>();
        public ImageView img;
        private int vPosition;
        public Context context;

        public ViewHolder(View view, Context context, List<NoticeInfo> noticeInfos){
            ButterKnife.bind(this,view);
            this.context = context;
            this.vNoticeList = noticeInfos;
        }

        @OnClick(R.id.noti_item_ll)
        public void onClick(final View view){
            if (view.getId() == R.id.noti_item_ll) {
                // vPosition is the position recorded by the latest getView call for this row.
                int noticeId = vNoticeList.get(vPosition).getBoardId();
                Intent intent = new Intent(context, ParkNotiDetailActivity.class);
                intent.putExtra("boardId", String.valueOf(vNoticeList.get(vPosition).getBoardId()));
                context.startActivity(intent);
                // Saved after the activity is started; the badge for this notice disappears on the
                // next redraw of the list.
                OwnerHomeActivity.preference.setStringPreference("PartnerNoticeId" +
                        String.valueOf(noticeId), String.valueOf(noticeId));
            }
        }

    }
}
