/*
 * A ListView adapter over a fixed list of ImeTripMessage and one category number: getView reuses
 * rows through a tagged ViewHolder and fills each from its message. The category is fixed per
 * adapter, so every row uses the same icon pair, and only the read flag picks between the two
 * icons.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.util.TextUtils;

/**
 * One row a message: its category's icon in the unread or read colour, the title, and the content
 * (the business time when there is no content).
 */
public class MessageListAdapter extends BaseAdapter {

    private final Context context;
    private final List<ImeTripMessage> messages;
    private final int type;

    /**
     * type is the category, as MessageListActivity's extra: 0 flight, 1 ticket service, else
     * announcement.
     */
    public MessageListAdapter(Context context, List<ImeTripMessage> messages, int type) {
        this.context = context;
        this.messages = messages;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public ImeTripMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the message ids rather than from positions.
        return messages.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the ListView has none to reuse; the holder rides in the
        // view's tag so a reused row skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImeTripMessage message = messages.get(position);
        // Only 0 means unread; any other value shows the read icon.
        boolean unread = message.getIsRead() == 0;
        // For example type 1 with isRead 0 shows kepiao_unread; any type other than 0 or 1 uses
        // the gonggao pair.
        if (type == 0) {
            holder.state.setImageResource(unread ? R.mipmap.hanglv_unread : R.mipmap.hanglv_read);
        } else if (type == 1) {
            holder.state.setImageResource(unread ? R.mipmap.kepiao_unread : R.mipmap.kepiao_read);
        } else {
            holder.state.setImageResource(unread ? R.mipmap.gonggao_unread : R.mipmap.gonggao_read);
        }
        holder.title.setText(message.getTitle());
        // A message with empty content shows its business time on that line instead.
        holder.content.setText(TextUtils.isEmpty(message.getContent()) ? message.getBusinessTime() : message.getContent());
        return convertView;
    }

    /**
     * Caches the three views of a row; created once per inflated row.
     */
    private static class ViewHolder {
        final ImageView state;
        final TextView title;
        final TextView content;

        ViewHolder(View view) {
            state = view.findViewById(R.id.iv_message_state);
            title = view.findViewById(R.id.tv_message_title);
            content = view.findViewById(R.id.tv_message_content);
        }
    }
}
