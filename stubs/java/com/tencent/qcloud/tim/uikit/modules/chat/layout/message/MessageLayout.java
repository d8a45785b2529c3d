// Stand-in for the Tencent TUIKit: the message list of a chat, one row per message built in code
// (avatar, name, bubble text, read mark on own messages when TUIKitConfigs' showRead is on).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout and rebuilds every row on each setData or setter call, unlike the kit's
 * MessageLayout, which is a RecyclerView fed by an adapter that recycles rows.
 */
public class MessageLayout extends LinearLayout {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private OnItemClickListener listener;
    private List<MessageInfo> data = new ArrayList<>();
    private int leftNameVisibility = VISIBLE;
    private int rightNameVisibility = VISIBLE;
    private Drawable leftBubble;
    private Drawable rightBubble;
    private int[] avatarSize = {40, 40};
    private int chatContextFontSize = 15;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<MessageInfo> messages) {
        data = messages;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        boolean showRead = TUIKitConfigs.getConfigs().getGeneralConfig().isShowRead();
        for (int i = 0; i < data.size(); i++) {
            MessageInfo m = data.get(i);
            // Positions count a header row at 0, as in the kit's list; callers pass position - 1 back to showItemPopMenu.
            int position = i + 1;
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(m.isSelf() ? Gravity.END : Gravity.START);
            row.setPadding((int) (8 * dp), (int) (4 * dp), (int) (8 * dp), (int) (4 * dp));
            ImageView avatar = new ImageView(getContext());
            avatar.setBackgroundColor(Color.LTGRAY);
            avatar.setLayoutParams(new LayoutParams((int) (avatarSize[0] * dp), (int) (avatarSize[1] * dp)));
            avatar.setOnClickListener(v -> { if (listener != null) listener.onUserIconClick(v, position, m); });
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(m.isSelf() ? Gravity.END : Gravity.START);
            TextView name = new TextView(getContext());
            name.setText(m.getFromName() != null ? m.getFromName() : m.getFromUser());
            name.setVisibility(m.isSelf() ? rightNameVisibility : leftNameVisibility);
            column.addView(name);
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(m.getExtra()));
            text.setTextSize(chatContextFontSize);
            text.setPadding((int) (10 * dp), (int) (6 * dp), (int) (10 * dp), (int) (6 * dp));
            Drawable bubble = m.isSelf() ? rightBubble : leftBubble;
            if (bubble != null && bubble.getConstantState() != null) text.setBackground(bubble.getConstantState().newDrawable());
            text.setOnLongClickListener(v -> {
                if (listener != null) listener.onMessageLongClick(v, position, m);
                return true;
            });
            column.addView(text);
            if (m.isSelf() && showRead) {
                TextView read = new TextView(getContext());
                read.setText(m.isPeerRead() ? "已读" : "未读");
                read.setTextSize(11);
                column.addView(read);
            }
            if (m.isSelf()) {
                row.addView(column);
                row.addView(avatar);
            } else {
                row.addView(avatar);
                row.addView(column);
            }
            addView(row);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Menu of the message at index: copy its text or delete it. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) return;
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
            } else {
                ConversationManagerKit.getInstance().deleteMessage(messageInfo);
            }
            return true;
        });
        menu.show();
    }

    public int getLeftNameVisibility() {
        return leftNameVisibility;
    }

    public void setLeftNameVisibility(int visibility) {
        leftNameVisibility = visibility;
        rebuild();
    }

    public int getRightNameVisibility() {
        return rightNameVisibility;
    }

    public void setRightNameVisibility(int visibility) {
        rightNameVisibility = visibility;
        rebuild();
    }

    public void setLeftBubble(Drawable drawable) {
        leftBubble = drawable;
        rebuild();
    }

    public void setRightBubble(Drawable drawable) {
        rightBubble = drawable;
        rebuild();
    }

    /** Width and height of the avatars in dp. */
    public void setAvatarSize(int[] size) {
        if (size != null && size.length == 2) avatarSize = size;
        rebuild();
    }

    public int getChatContextFontSize() {
        return chatContextFontSize;
    }

    public void setChatContextFontSize(int size) {
        chatContextFontSize = size;
        rebuild();
    }
}
