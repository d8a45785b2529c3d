/*
 * Builds message notifications for the chat screen through one lazily created instance: the
 * constructor makes the notification channel on Android O and later, notify turns an IM message
 * into a notification whose tap opens ChatActivity with a ChatInfo for the sender, and
 * cancelTimeout clears every notification the app has posted.
 */
package com.gallatro.weiwo.app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.gallatro.weiwo.R
import com.gallatro.weiwo.app.App
import com.gallatro.weiwo.ui.chat.ChatActivity
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * System notifications for messages that arrive while the app is in the background. A tap opens the
 * chat with the sender; coming back to the foreground (cancelTimeout) removes them.
 */
class MessageNotification private constructor() {
    private val manager = App.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification needs a channel to appear; below O this step
            // is skipped.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    fun notify(msg: V2TIMMessage) {
        val chatInfo = ChatInfo().apply {
            type = 1
            id = msg.sender
            chatName = msg.nickName ?: msg.sender
        }
        val intent = Intent(App.app, ChatActivity::class.java)
            .putExtra("chatInfo", chatInfo)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The sender's hash as request code gives each sender its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras with the latest ChatInfo.
        val pending = PendingIntent.getActivity(
            App.app, msg.sender.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The message timestamp is in seconds, so it is multiplied by 1000 for the millisecond
        // time shown.
        val notification = NotificationCompat.Builder(App.app, CHANNEL_ID)
            .setSmallIcon(R.drawable.wele_logo)
            .setContentTitle(chatInfo.chatName)
            .setContentText(msg.textElem?.text ?: "")
            .setWhen(msg.timestamp * 1000)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        // One notification per sender; a newer message replaces the older one.
        manager.notify(msg.sender.hashCode(), notification)
    }

    fun cancelTimeout() {
        manager.cancelAll()
    }

    companion object {
        private const val CHANNEL_ID = "message"
        private var instance: MessageNotification? = null

        @JvmStatic
        fun getInstance(): MessageNotification {
            if (instance == null) instance = MessageNotification()
            return instance!!
        }
    }
}
