/*
 * Covers two profile flows against the test server, feeding activity results by hand instead of
 * running the album or region screens. The avatar test returns a generated 60 by 40 JPEG as the
 * album result. It waits until the server's avatar equals the path the app saved, then resumes the
 * main screen and checks the me tab image loaded at width 60. The review test opens on the refused
 * buyer's screen and fills in the company form. It returns a region map with result code 100 and
 * checks the server's stored company, area and review status.
 */
package com.beldalia.purchases.ui.self;

import static com.beldalia.purchases.Shop.click;
import static com.beldalia.purchases.Shop.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.ui.login.CommitInfoActivity;
import com.beldalia.purchases.ui.main.MainUi;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The me tab's profile: a picture picked on MySelfUi becomes the avatar the server keeps, and the
 * me tab shows it. The review screen: a refused buyer sees the reason, resubmits the company info
 * and is under review.
 */
@RunWith(RobolectricTestRunner.class)
public class MySelfUiTest {

    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    @Test
    public void avatarIsKeptAndShownOnMeTab() throws Exception {
        // The intent the login started is replayed into a controller, so main can be paused and
        // resumed later.
        Intent in = shadowOf(Shop.logIn("13800138002", "123456")).getNextStartedActivity();
        ActivityController<MainUi> main = Robolectric.buildActivity(MainUi.class, in).setup();
        click(main.get(), R.id.main_tab4_img);
        ImageView head = (ImageView) main.get().findViewById(R.id.main_fra_self_head);
        click(main.get(), R.id.main_fra_self_top_bg);
        MySelfUi self = open(main.get());
        // The company name shows that the profile reply has arrived before the type is read.
        Shop.await(() -> self.myself_commany.getText().toString().equals("厦门潮鲜食堂"));
        assertEquals("食堂", self.myself_type.getText().toString());

        File jpeg = File.createTempFile("avatar", ".jpg");
        // A real JPEG lets the upload and the later load decode it; its width of 60 is what the
        // head image is checked against.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        click(self, R.id.myself_linear);
        ArrayList<View> album = new ArrayList<>();
        // The album option is found by its text in the chooser dialog.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(album, "相册", View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        // The album intent the click started is answered as a success, with the file's URI as the
        // data.
        shadowOf(self).receiveResult(shadowOf(self).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpeg)));
        Map<String, Object> user = Shop.server.user("13800138002");
        // the screen has the server's answer: the new avatar's URL
        Shop.settle(() -> !"".equals(user.get("avatar"))
                && user.get("avatar").equals(AppAppliction.applictions.until.getString("path", "")));

        // main is paused and resumed so the me tab shows the profile again before its head image
        // is checked.
        main.pause().resume();
        Shop.await(() -> head.getDrawable().getIntrinsicWidth() == 60);
        // the picture sent, 60 x 40, loaded from the server
        assertEquals(60, head.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void refusedBuyerResubmitsAndIsUnderReview() throws Exception {
        OTherActivity review = open(Shop.logIn("13800138001", "123456"));
        // This account lands on the review screen, which shows the refusal reason.
        assertEquals("营业执照照片不清晰，请重新提交", review.main_self1_mess1.getText().toString());
        click(review, R.id.main_self1_bnt);
        CommitInfoActivity form = open(review);
        ((EditText) form.findViewById(R.id.commite_commany)).setText("舟山林记海鲜酒楼有限公司");
        ((EditText) form.findViewById(R.id.commite_name)).setText("林渔");
        // The type label is filled from the server, and the form is used only after it reads 酒店.
        Shop.await(() -> ((TextView) form.findViewById(R.id.commite_address_type)).getText().toString().equals("酒店"));
        click(form, R.id.commite_address_select);
        // the region picked in FiterAddressUi, as it hands it back
        HashMap<String, Object> region = new HashMap<>();
        String[][] picked = {{"pname", "浙江省"}, {"pid", "330000"}, {"cname", "舟山市"}, {"cid", "330900"},
                {"dname", "普陀区"}, {"did", "330903"}};
        for (String[] p : picked) {
            region.put(p[0], p[1]);
        }
        // The region screen's reply arrives with result code 100 and the map under datas, with
        // names and ids for province, city and district.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 100,
                new Intent().putExtra("datas", region));
        OTherActivity again = Shop.next(form, R.id.commite_bnt);

        Map<String, Object> user = Shop.server.user("13800138001");
        // Resubmitting sets company_status to 1 and stores the district id as area_id. The new
        // review screen shows its under-review block.
        assertEquals("1", user.get("company_status"));
        assertEquals("舟山林记海鲜酒楼有限公司 330903", user.get("company") + " " + user.get("area_id"));
        assertEquals(View.VISIBLE, again.main_self1_lien2.getVisibility());
    }
}
