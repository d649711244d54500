/*
 * About-us screen that sets the bar title, hides the right title item and fills the content view
 * with a fixed Chinese HTML text rendered as styled spans. It also creates an AboutMeP, which
 * calls back into setContent when its request succeeds. The back button only closes the screen.
 */
package com.beldalia.purchases.ui.about;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.texts.TextBeans;
import com.prisavia.baselib.baselib.texts.TextsUntil;

public class AboutMeUi extends SActivity {
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.aboutme_content)
    TextView aboutme_content;

    AboutMeP mAboutMeP;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("关于我们");
        title_right.setVisibility(View.GONE);
        // The presenter keeps this activity and calls setContent on it when its reply arrives.
        mAboutMeP = new AboutMeP(this);

        // The HTML is converted to spans by TextBeans before it reaches the view, so the paragraph
        // tags and &nbsp; indents render rather than show as raw markup.
        SpannableString ss = getAboutString();
        TextsUntil.setTextSpans(aboutme_content, ss);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutme;
    }

    @OnClick({R.id.title_back})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Called by AboutMeP; setText with a plain String replaces the spanned text set in initData
     * and drops its styling.
     */
    public void setContent(String mess){
        aboutme_content.setText(mess);
    }

    /**
     * Builds the text from four paragraphs, each indented by eight non-breaking spaces, and hands
     * it to TextBeans with the name_color resource; the result of init is the spannable that
     * initData shows.
     */
    private SpannableString getAboutString() {
        String str = "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;海鲜优选商城，野生海鲜，一键到家，给你提供靠谱的海鲜食材平台。</p><p>" +
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;商城海鲜来自天然优质海域，海产资源丰富。野生捕捞，营养珍贵。</p><p>" +
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;“鲜”从古至今一直是人们在味觉上的极致追求，海鲜的鲜味更是其它食材无法取代的。我们海鲜的一大亮点便是“鲜”，产品是野生捕捞，从捕捞到食用的时间短，保证其质地鲜嫩。我们的海鲜产品是野生捕捞，野生纯天然，让您吃到纯正、天然野生的海鲜也是我们的目标。产品新鲜，急速运送，我们将用最短时间把它送入您的手中。</p><p>" +
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;海鲜优选，为你服务，给你味蕾最好的体验。</p>";

        return new TextBeans(this, null, R.color.name_color,
                str + "", 2, null, false).init();

    }
}
