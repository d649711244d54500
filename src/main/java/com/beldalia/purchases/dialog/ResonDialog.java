/*
 * Bottom action sheet that lists reasons from a list of maps. Tapping a row reports its id and
 * name to the callback with 9 and 1, then closes the sheet. The order of calls matters: construct,
 * then builder(), which creates the dialog and its views, then the optional setCancelable and
 * setCanceledOnTouchOutside, then show(). The setters and show use fields that only builder sets.
 * show rebuilds the rows from itemList each time, so changes to that list appear on the next show.
 */
package com.beldalia.purchases.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.List;
import java.util.Map;

public class ResonDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_content;
    private ScrollView sLayout_content;
    private TextView txt_cancel;
    private TextView txt_title;
    private String title_Str;
    private Display display;
    private CallBackListener mListener;

    private List<Map<String, Object>> itemList;

    public ResonDialog(Context context, List<Map<String, Object>> itemList, CallBackListener mListener, String str) {
        this.context = context;
        this.itemList = itemList;
        this.mListener = mListener;
        this.title_Str = str;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so builder can size the sheet to the screen width.
        display = windowManager.getDefaultDisplay();
    }

    public ResonDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_reson, null);
        // Full screen width as the minimum makes the sheet span the display.
        view.setMinimumWidth(display.getWidth());
        sLayout_content = view.findViewById(R.id.sLayout_content);
        lLayout_content = view.findViewById(R.id.lLayout_content);
        txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(title_Str);
        txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses and never calls the listener.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Left-bottom gravity with x and y at 0 pins the sheet to the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public ResonDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ResonDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置条目布局
     */
    private void setSheetItems() {
        // A null or empty list adds no rows, but the title and cancel button still show.
        if (null == itemList || itemList.size() <= 0) {
            return;
        }
        int size = itemList.size();
        // 条目不少于6个时限制滚动区域高度
        if (size >= 6) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content
                    .getLayoutParams();
            float dimen = context.getResources().getDimension(R.dimen.dimen_45px) * 6;
            params.height = (int) dimen;
            sLayout_content.setLayoutParams(params);
        }

        // 循环添加条目
        for (int i = 0; i < size; i++) {
            Map<String, Object> map = itemList.get(i);
            // Values are read by string concatenation, so a missing "name" or "id" becomes the
            // text "null".
            final String strItem = map.get("name") + "";
            final String idItem = map.get("id") + "";
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(18);
            // The first row is drawn in reds_color and every other row in name_color.
            if (i == 0) {
                textView.setTextColor(context.getResources().getColor(R.color.reds_color));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.name_color));
            }
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            float density = dm.density;
            // Converts 45 dp to pixels rounded to nearest: density 2.0 gives 90 px and density 1.5
            // gives 67.5 + 0.5, which is 68 px.
            int pixel = (int) (45 * density + 0.5f);
            android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, pixel);
            textView.setLayoutParams(params);
            // 点击事件
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id goes as the third argument and the displayed name as the fourth.
                    mListener.callBack(9, 1, idItem, strItem);
                    dialog.dismiss();
                }
            });

            // 分割线
            View line = new View(context);
            // Divider of 0.5 dp rounded: density 1.0 gives 1 px, density 3.0 gives 2 px.
            int height = (int) (0.5 * density + 0.5);
            LinearLayout.LayoutParams paramsLine = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
            line.setLayoutParams(paramsLine);
            line.setBackgroundColor(context.getResources().getColor(R.color.line1_color));

            lLayout_content.addView(textView);
            // Every row is followed by a divider, including the last one.
            lLayout_content.addView(line);
        }
    }

    /**
     * 显示
     */
    public void show() {
        // Rows are laid out anew on each call, so a second show lists every item once.
        lLayout_content.removeAllViews();
        // When the list is null or empty, this adds nothing, so the sheet opens with no rows after
        // the clear above.
        setSheetItems();
        dialog.show();
    }
}
