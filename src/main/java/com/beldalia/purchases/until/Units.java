/*
 * Static helpers for a shopping app. They join id fields from lists of maps into comma-separated
 * strings, resolve image paths against the base URL from SClitent.url(), and save or read user
 * profile values in the shared AppAppliction.applictions.until store. They also format durations
 * and dates, parse URL query strings and build fixed menu lists. toChat and isShow read keys from
 * the same store that saveInfo and isShow write. The only instance state belongs to popTopTip: its
 * two fields persist between calls, so one call slides a tip in and the next slides it out.
 */
package com.beldalia.purchases.until;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.net.SClitent;
import com.beldalia.purchases.bean.SelfItem;
import com.beldalia.purchases.bean.ShareItem;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.prisavia.baselib.baselib.baseuntil.TimeUntil;
import com.prisavia.baselib.baselib.imageloader.SImage;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Units {
    /**
     * The tip view that popTopTip is currently showing, or null when none is shown; whether it is
     * null decides if the next popTopTip call shows or hides.
     */
    private TextView mTopTipViewTv;
    /**
     * Created on the first show and then reused; it is posted with a 2000 ms delay and removed
     * when the tip is hidden. Its run body is empty, so the tip hides only on the next popTopTip
     * call.
     */
    private Runnable TipRunnable;

    /**
     * Starts a GET download of uri into filepath and returns the Cancelable handle, so the caller
     * can stop the download; progress and results reach downLoakListener.
     */
    public static <T> Callback.Cancelable DOWN(String uri, String filepath, Callback.CommonCallback<T> downLoakListener) {
        RequestParams  mParams = new RequestParams(uri);
        // The later setAutoResume(true) overrides this value, so the request is sent with
        // auto-resume on.
        mParams.setAutoResume(false);
        mParams.setCancelFast(false);// 是否可以被立即停止.
        mParams.setAutoResume(true); //是否在下载是自动断点续传
        mParams.setSaveFilePath(filepath); //设置保存文件的路径
        return x.http().get(mParams, downLoakListener);
    }



    /**
     * Joins the "id" of each non-null map whose "stat" equals the String "1", e.g.
     * [{id:5,stat:"1"},{id:7,stat:"0"},{id:9,stat:"1"}] gives "5,9". The match uses String.equals,
     * so a stat stored as the Integer 1 does not match.
     */
    public static String getCollectId(List<Map<String, Object>> list) {
        String ids = "";
        for (Map<String, Object> map : list) {
            if (map != null && map.get("stat").equals("1")) {
                ids = ids + map.get("id") + ",";
            }
        }
        // Drops the trailing comma; when nothing matched, ids stays "" and the substring is
        // skipped.
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Joins the "id" of every non-null map; a map without "id" contributes the text "null" through
     * string concatenation.
     */
    public static String getFollowId(List<Map<String, Object>> list) {
        String ids = "";
        for (Map<String, Object> map : list) {
            if (map != null) {
                ids = ids + map.get("id") + ",";
            }

        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Walks two levels: each cart group holds a "goods_list", and only goods whose "sts" is 1 add
     * their cart_id.
     */
    public static String getcart_id(List<Map<String, Object>> cartList) {
        String ids = "";
        for (int i = 0; i < cartList.size(); i++) {
            Map<String, Object> map = cartList.get(i);
            if (map != null) {
                List<Map<String, Object>> goods_list = (List<Map<String, Object>>) map.get("goods_list");
                if (goods_list != null && goods_list.size() > 0) {
                    for (int j = 0; j < goods_list.size(); j++) {
                        Map<String, Object> goods = goods_list.get(j);
                        // Prefixing "" turns both the Integer 1 and the String "1" into "1", so
                        // either matches; a missing sts becomes "null" and is skipped.
                        if (("" + goods.get("sts")).equals("1")) {
                            ids = ids + goods.get("cart_id") + ",";
                        }
                    }

                }
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    public static String checkUlr(String img_path) {
        String str = img_path;
        // Only one leading dot is removed.
        if (str.startsWith(".")) {
            str = str.substring(1, str.length());
        }
        if (!str.startsWith("/")) {
            if (!str.startsWith("http://") && !str.startsWith("https://")) {
                str = "/" + str;
                // Stripping one trailing slash from the base before the path, which now starts
                // with "/", leaves a single slash at the join.
                str = SClitent.url().replaceFirst("/$", "") + str;
            }
        } else {
            if (!str.startsWith("http://") && !str.startsWith("https://")) {
                str = SClitent.url().replaceFirst("/$", "") + str;
            }
        }
        return str;
    }

    /**
     * Resolves url with checkUlr before display and passes draw to SImage in two argument
     * positions.
     */
    public static void loadImage(Activity context, String url, int width, int height, ImageView imageView, int draw) {
        SImage.displayImage(context, imageView, checkUlr(url), draw, draw, width, height, null);
    }

    /**
     * With null info, writes defaults: empty strings, sex "3", member_type "2", company_status
     * "3", is_set "0" and is_login 0. Otherwise it copies each key with +"", so a missing key is
     * stored as the text "null", and sets is_login to 1.
     */
    public static void saveInfo(Map<String, Object> info) {
        String name = "";
        String path = "";
        String sex = "3";
        String token = "";
        String member_type = "2";
        String company_status = "3";
        String refuse_reason = "";
        String is_set = "0";
        String company = "";
        String customer_phone = "";
        int is_login = 0;
        if (info != null) {
            name = info.get("username") + "";
            path = info.get("avatar") + "";
            sex = info.get("sex") + "";
            token = info.get("token") + "";
            member_type = info.get("member_type") + "";
            company_status = info.get("company_status") + "";
            is_set = info.get("is_set") + "";
            company = info.get("company") + "";
            refuse_reason = info.get("refuse_reason") + "";
            customer_phone = info.get("customer_phone") + "";
            is_login = 1;
        }
        // All eleven values go into one chained edit that is committed at the end; toChat reads
        // "name" and "path" from this store.
        AppAppliction applictions = AppAppliction.applictions;
        applictions.until.putS("name", name).putS("path", path)
                .putS("sex", sex).putS("token", token)
                .putS("member_type", member_type).putI("is_login", is_login).putS("company", company).putS("company_status", company_status).putS("is_set", is_set).putS("refuse_reason", refuse_reason).putS("customer_phone", customer_phone).commit();
    }

    //获取上传cart_id 类型
    public static String[] getStr(List<Map<String, Object>> edit_list) {
        // Returns three index-aligned comma lists: cart ids, attr ids and amounts. E.g.
        // [{cart_id:3,attr_id:null,amount:2},{cart_id:4,attr_id:8,amount:1}] gives
        // {"3,4","0,8","2,1"}.
        String ids = "";
        String sizeattr = "";
        String amount = "";

        for (Map<String, Object> ma : edit_list) {
            ids = ids + ma.get("cart_id") + ",";
            String sizeattr_id = "" + ma.get("attr_id");
            // "" + null yields "null", so both checks are needed. Replacing a missing attr with
            // "0" keeps the three lists the same length.
            if (TextUtils.isEmpty(sizeattr_id) || sizeattr_id.equals("null")) {
                sizeattr_id = "0";
            }
            sizeattr = sizeattr + sizeattr_id + ",";
            amount = amount + ma.get("amount") + ",";
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        if (sizeattr.length() > 0) {
            sizeattr = sizeattr.substring(0, sizeattr.length() - 1);
        }
        if (amount.length() > 0) {
            amount = amount.substring(0, amount.length() - 1);
        }
        String[] str = {ids, sizeattr, amount};
        return str;
    }

    /**
     * A null or empty list gives "", as do lists holding only null maps.
     */
    public static String getDowncart_id(List<Map<String, Object>> cartList) {
        String ids = "";
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                Map<String, Object> map = cartList.get(i);
                if (map != null) {
                    String cart_id = map.get("cart_id") + ",";
                    ids = ids + cart_id;
                }
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    @SuppressWarnings("deprecation")
    public static BitmapDrawable getBitmap(Context context, int res) {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. The purgeable and
        // input-shareable flags are deprecated, hence the suppressed warning.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(res);
        Bitmap bm = BitmapFactory.decodeStream(is, null, opt);
        return new BitmapDrawable(context.getResources(), bm);
    }

    /**
     * Maps half-width characters to full-width ones, then passes the result through stringFilter.
     * E.g. "a!" becomes "ａ！", and the filter turns it into "ａ!".
     */
    public static String ToSBC(String input) {
        // 半角转全角：
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // An ASCII space (32) becomes the ideographic space U+3000 (12288).
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            // Printable ASCII 33 to 126 moves by 65248 into the full-width block, e.g. 'A' (65)
            // becomes 65313; characters from 127 up are left as they are.
            if (c[i] < 127 && c[i] > 32)
                c[i] = (char) (c[i] + 65248);
        }
        String s = new String(c);
        // If filtering throws, the exception is swallowed and the converted but unfiltered string
        // is returned.
        try {
            s = stringFilter(s);
        } catch (Exception e) {
        }
        return s;

    }

    /**
     * Replaces full-width brackets, exclamation mark and colon with ASCII ones, deletes 『 and 』,
     * then trims. trim removes only characters up to U+0020, so a leading ideographic space from
     * ToSBC remains.
     */
    public static String stringFilter(String str) {

        String replaced = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");// 替换中文标号
        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(replaced);
        return m.replaceAll("").trim();
    }

    /**
     * Builds "size:attr,color" text, treating empty values and the text "null" as absent. E.g.
     * category "S", attr "M", color "red" gives "S:M,颜色:red"; with no attr, only "颜色:red" is
     * returned.
     */
    public static String getAttr(String attr_color, String category_size_name, String attr) {
        String return_str = "";
        if (!TextUtils.isEmpty(attr) && !attr.equals("null")) {
            if (!TextUtils.isEmpty(category_size_name) && !category_size_name.equals("null")) {
                return_str = return_str + category_size_name + ":" + attr;
            } else {
                return_str = return_str + "属性:" + attr;
            }
        }

        if (!TextUtils.isEmpty(attr_color) && !attr_color.equals("null")) {
            // The comma is added only when a size part was written before the color.
            if (!TextUtils.isEmpty(return_str) && !return_str.equals("null")) {
                return_str = return_str + ",颜色:" + attr_color;
            } else {
                return_str = return_str + "颜色:" + attr_color;
            }
        }
        return return_str;
    }

    /**
     * Starts the chat activity built by MQIntentBuilder. The stored "phone" serves as the
     * customized id, and the name and avatar come from the store. An empty stored path resolves
     * through checkUlr to the server root plus "/".
     */
    public static void toChat(Context context) {
        HashMap<String, String> clientInfo = new HashMap<>();
        clientInfo.put("name", AppAppliction.applictions.until.getString("name", ""));
        String url = Units.checkUlr(AppAppliction.applictions.until.getString("path", ""));
        clientInfo.put("avatar", url);
        String phone = AppAppliction.applictions.until.getString("phone", "");
        Intent intent = new MQIntentBuilder(context).setCustomizedId(phone).setClientInfo(clientInfo).build();
        context.startActivity(intent);
    }

    /**
     * Returns true only when the stored "time" falls on the same day as now. Otherwise it stores
     * now and returns false, so the first call ever and the first call of each new day return
     * false.
     */
    public static boolean isShow() {
        long now = new Date().getTime();
        long time = AppAppliction.applictions.until.getLong("time", 0);
        boolean sameDay = false;
        if (time == 0) {
            sameDay = false;
            AppAppliction.applictions.until.putLong("time", now);
        } else {
            sameDay = TimeUntil.isSameDayOfMillis(now, time);
            // On the same day the stored time is left alone, so it keeps the first call of that
            // day.
            if (!sameDay) {
                AppAppliction.applictions.until.putLong("time", now);
            }
        }
        return sameDay;
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds with truncating division, e.g.
     * 90061000 gives "1天1时1分1秒"; leftover milliseconds are dropped.
     */
    public static String getTimeStr(long atime) {
        long dayMillis = 1000 * 60 * 60 * 24;//毫秒
        long hourMillis = 1000 * 60 * 60;//毫秒
        long minuteMillis = 1000 * 60;//毫秒
        long day = atime / dayMillis;
        long hour = (atime - day * dayMillis) / hourMillis;
        long minute = (atime - day * dayMillis - hour * hourMillis) / minuteMillis;
        long second = (atime - day * dayMillis - hour * hourMillis - minute * minuteMillis) / 1000;
        return day + "天" + hour + "时" + minute + "分" + second + "秒";
    }

    /**
     * Same split without the day part, so 90061000 gives "1时1分1秒" and whole days are lost.
     */
    public static String getTime(long atime) {
        long dayMillis = 1000 * 60 * 60 * 24;//毫秒
        long hourMillis = 1000 * 60 * 60;//毫秒
        long minuteMillis = 1000 * 60;//毫秒
        long day = atime / dayMillis;
        long hour = (atime - day * dayMillis) / hourMillis;
        long minute = (atime - day * dayMillis - hour * hourMillis) / minuteMillis;
        long second = (atime - day * dayMillis - hour * hourMillis - minute * minuteMillis) / 1000;
        return hour + "时" + minute + "分" + second + "秒";
    }

    /**
     * Only minutes and seconds are shown, e.g. 3661000 gives "1分1秒" and the hour is dropped.
     */
    public static String downtimes(long atime) {
        long dayMillis = 1000 * 60 * 60 * 24;//毫秒
        long hourMillis = 1000 * 60 * 60;//毫秒
        long minuteMillis = 1000 * 60;//毫秒
        long day = atime / dayMillis;
        long hour = (atime - day * dayMillis) / hourMillis;
        long minute = (atime - day * dayMillis - hour * hourMillis) / minuteMillis;
        long second = (atime - day * dayMillis - hour * hourMillis - minute * minuteMillis) / 1000;
        return minute + "分" + second + "秒";
    }

    /**
     * Two share targets with ids 1 and 2, each paired with its mipmap icon.
     */
    public static List<ShareItem> getShareItemList() {
        List<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem("微信好友", R.mipmap.share_weixin, 1));
        items.add(new ShareItem("微信朋友圈", R.mipmap.share_weixin_friend, 2));
        return items;

    }

    /**
     * A null list gives ""; each element's "goods_id" is joined in list order.
     */
    public static String getGoods_ids(List<Map<String, Object>> goods_list) {
        String ids = "";
        if (goods_list != null) {
            for (int i = 0; i < goods_list.size(); i++) {
                Map<String, Object> goods = goods_list.get(i);
                ids = ids + goods.get("goods_id") + ",";
            }
            if (ids.length() > 0) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        return ids;
    }

    /**
     * Returns the text between the first and second '?' after trimming and lower-casing the whole
     * URL, so keys and values come back lower-cased. Empty input or a URL without a query gives
     * null.
     */
    private static String truncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;
        if (TextUtils.isEmpty(strURL)) {
            return strAllParam;
        }

        strURL = strURL.trim().toLowerCase();
        // split drops trailing empty strings, so "a?" yields one element and the method returns
        // null.
        arrSplit = strURL.split("[?]");
        if (arrSplit.length > 1) {
            if (arrSplit[1] != null) {
                strAllParam = arrSplit[1];
            }
        }
        return strAllParam;
    }


    public static Map<String, String> getRequestParamMap(String URL) {
        Map<String, String> mapRequest = null;
        if (TextUtils.isEmpty(URL)) {
            return mapRequest;
        }
        String strUrlParam = truncateUrlPage(URL);
        if (TextUtils.isEmpty(strUrlParam)) {
            return mapRequest;
        }
        mapRequest = new HashMap<String, String>();
        String[] arrSplit = null;
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            // "k=" splits to just ["k"] because trailing empties are removed, so it is skipped as
            // well.
            arrSplitEqual = strSplit.split("[=]");
            // 解析出key=value这样的数据
            if (arrSplitEqual.length > 1) {
                // 正确解析
                if (!TextUtils.isEmpty(arrSplitEqual[1])) {
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                } else {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * Both entries are the same map instance, so a write through one shows in the other.
     */
    public static List<Map<String, Object>> getTestInfo() {
        List<Map<String, Object>> list1 = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        list1.add(map);
        list1.add(map);
        return list1;
    }

    /**
     * Concatenates province and city, skipping empty values and the text "null". When the result
     * is longer than 4 characters it is cut to 4 plus "...", e.g. "ABC"+"DEF" gives "ABCD...".
     */
    public static String getAdds(String province_name, String city_name) {
        String add = "";
        if (!TextUtils.isEmpty(province_name) && !province_name.equals("null")) {
            add = add + province_name;
        }
        if (!TextUtils.isEmpty(city_name) && !city_name.equals("null")) {
            add = add + city_name;
        }

        if (add.length() > 4) {
            add = add.substring(0, 4) + "...";
        }
        return add;
    }

    /**
     * Toggles a tip bar at the top of chat_body. The first call adds it above the visible area and
     * slides it down over 300 ms; the next call slides it up and removes it.
     */
    public void popTopTip(Context context, int contentRes, Handler mHandler, final RelativeLayout chat_body) {
        if (mTopTipViewTv == null) {
            mTopTipViewTv = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.mq_top_pop_tip, null);
            mTopTipViewTv.setText(contentRes);
            // Pixel height from the dimension, truncated to an int; the same value sets the start
            // offset.
            int height = context.getResources().getDimensionPixelOffset(R.dimen.mq_top_tip_height);
            chat_body.addView(mTopTipViewTv, ViewGroup.LayoutParams.MATCH_PARENT, height);
            // Setting the offset before the animation starts keeps the tip hidden above until it
            // slides to 0.
            ViewCompat.setTranslationY(mTopTipViewTv, -height);
            ViewCompat.animate(mTopTipViewTv).translationY(0).setDuration(300).start();
            if (TipRunnable == null) {
                TipRunnable = new Runnable() {
                    @Override
                    public void run() {
                    }
                };
            }
            // Until onAnimationEnd clears the field, it stays non-null, so any call before then
            // takes the hide branch.
            mHandler.postDelayed(TipRunnable, 2000);
        } else {
            mHandler.removeCallbacks(TipRunnable);
            // Uses the laid-out height and nulls the field only after the slide ends, so the next
            // popTopTip call shows a fresh tip.
            ViewCompat.animate(mTopTipViewTv).translationY(-mTopTipViewTv.getHeight()).setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    chat_body.removeView(mTopTipViewTv);
                    mTopTipViewTv = null;
                }
            }).setDuration(300).start();
        }
    }

    /**
     * peekDecorView returns null instead of creating the decor view, so there is nothing to hide
     * when the window has no decor yet; flags 0 hide the keyboard without conditions.
     */
    public static void closeKeyboard(Activity ctx) {
        if (ctx != null && ctx.getWindow().peekDecorView() != null) {
            ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(ctx.getWindow().peekDecorView()
                            .getWindowToken(), 0);
        }
    }

    /**
     * Counts calendar-day boundaries in the default time zone, not 24-hour spans. E.g. 2019-12-31
     * and 2020-01-01 give 365 for 2019 plus (1 - 365) = 1.
     */
    public static int differentDays(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2)   //不同年
        {
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: 2000 counts as 366 days, 1900 as 365.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    //闰年
                {
                    timeDistance += 366;
                } else    //不是闰年
                {
                    timeDistance += 365;
                }
            }

            return timeDistance + (day2 - day1);
        } else    //同一年
        {
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            return day2 - day1;
        }
    }

    /**
     * 两个毫秒时间相差的天数
     */
    public static int differentDaysByMillisecond(long time1, long time2) {
        // Counts whole 24-hour spans, truncated toward zero, so 47 hours gives 1. 86400000 fits in
        // an int.
        int days = (int) ((time2 - time1) / (1000 * 3600 * 24));
        return days;
    }

    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 indexes the array, which starts at
        // Sunday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * Masks the stored "phone" as first three digits, "****", last four, e.g. "12345678901" gives
     * "123****8901". Empty values and the text "null" are returned unmasked.
     */
    public static String getPhones() {
        String phone = AppAppliction.applictions.until.getString("phone", "");
        if (!TextUtils.isEmpty(phone) && !phone.equals("null")) {
            phone = phone.substring(0, 3) + "****" + (phone.substring(phone.length() - 4, phone.length()));
        }
        return phone;
    }

    /**
     * Copies "trade_name" into "name" in each map in place and returns the same list; set
     * re-stores the same object.
     */
    public static List<Map<String, Object>> dealCommiteType(List<Map<String, Object>> dataList) {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                Map<String, Object> map = dataList.get(i);
                map.put("name", map.get("trade_name"));
                dataList.set(i, map);
            }
        }
        return dataList;
    }

    /**
     * Parses a "yyyy-MM-dd" date in the default time zone. i == 1 gives 00:00:00 and any other i
     * gives 23:59:59.000; a parse failure prints the trace and returns 0.
     */
    public static long getTimesForStr(String astartTime, int i) {
        long time = 0;
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date beginDate;
        try {
            String startTime = "";
            if (i == 1) {
                startTime = astartTime + " 00:00:00";
            } else {
                startTime = astartTime + " 23:59:59";
            }
            beginDate = dft.parse(startTime);
            time = beginDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Pairs label i with icon i by index, so the two arrays must stay the same length and order;
     * both have 11 entries.
     */
    public static List<SelfItem> getItemList() {
        String[] strings = {"待付款", "待发货", "待收货", "全部订单", "足迹", "收藏", "消息", "设置", "客服", "我的地址", "授信"};
        int[] draw = {R.mipmap.icon_daifukuan, R.mipmap.icon_daifahuo, R.mipmap.icon_daishouhuo, R.mipmap.icon_dingdan, R.mipmap.icon_zuji,
                R.mipmap.icon_shoucang, R.mipmap.icon_xinxi, R.mipmap.icon_shezhi, R.mipmap.icon_kefu, R.mipmap.icon_dedizhi, R.mipmap.shouxin};
        List<SelfItem> items = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            items.add(new SelfItem(draw[i], strings[i]));
        }
        return items;
    }


}
