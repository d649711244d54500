// Stand-in for the chat screen of the Meiqia customer-service chat SDK (com.meiqia.meiqiasdk), a service out of reach here.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

/** Shows whom the chat is for: the customized id and each client info entry, one a line. */
public class MQConversationActivity extends Activity {
    public static final String CUSTOMIZED_ID = "customizedId";
    public static final String CLIENT_INFO = "clientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("在线客服\n\n客户：")
                .append(getIntent().getStringExtra(CUSTOMIZED_ID));
        Map<String, String> info = (Map<String, String>) getIntent().getSerializableExtra(CLIENT_INFO);
        for (Map.Entry<String, String> e : info.entrySet()) {
            text.append('\n').append(e.getKey()).append('：').append(e.getValue());
        }
        TextView view = new TextView(this);
        view.setPadding(40, 40, 40, 40);
        view.setText(text);
        setContentView(view);
    }
}
