// Stand-in for the Tencent TUIKit: member picker for "@" mentions. Lists the member named by the "groupInfo" extra;
// picking one returns result code 3 with "user_id_select" and "user_namecard_select".
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StartGroupMemberSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GroupInfo group = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        if (group != null && group.getId() != null) {
            String name = group.getChatName() != null ? group.getChatName() : group.getId();
            TextView row = new TextView(this);
            row.setText(name);
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> {
                Intent data = new Intent();
                data.putExtra("user_id_select", group.getId());
                data.putExtra("user_namecard_select", name);
                setResult(3, data);
                finish();
            });
            root.addView(row);
        }
        setContentView(root);
    }
}
