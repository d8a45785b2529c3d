// Stand-in for the Tencent TUIKit: the conversation list, one row per conversation built in code
// (title with unread count, last message).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * Extends LinearLayout and setData rebuilds all rows at once, unlike the kit's
 * ConversationListLayout, which is a RecyclerView driven by an adapter.
 */
public class ConversationListLayout extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(android.view.View view, int position, ConversationInfo conversationInfo);
    }

    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    void setData(List<ConversationInfo> list) {
        removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            ConversationInfo c = list.get(i);
            int position = i;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(getContext());
            title.setTextSize(16);
            title.setText(c.getUnRead() > 0 ? c.getTitle() + "  (" + c.getUnRead() + ")" : c.getTitle());
            TextView last = new TextView(getContext());
            MessageInfo m = c.getLastMessage();
            last.setText(m == null ? "" : String.valueOf(m.getExtra()));
            row.addView(title);
            row.addView(last);
            row.setOnClickListener(v -> { if (clickListener != null) clickListener.onItemClick(v, position, c); });
            row.setOnLongClickListener(v -> {
                if (longClickListener != null) longClickListener.OnItemLongClick(v, position, c);
                return true;
            });
            addView(row);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }
}
