/*
 * Declares the client's HTTP API as a Retrofit service interface. Each method maps to one POST
 * against an index.php route, told apart only by the m, c and a values in its query string, and
 * sends its arguments as form-encoded body fields. A Retrofit instance built on a base URL
 * supplies the implementation. Calling a method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. Every response comes back as a raw String, so callers parse it
 * themselves. Most methods also take a token and device_id pair, which callers must keep and pass
 * on each call.
 */
package com.beldalia.purchases.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit checks each method's annotations on its first invocation, unless eager validation is
 * turned on, so a bad declaration fails at that call rather than at create(). The query strings in
 * the relative URLs are allowed because none of them holds a {placeholder}. The String return type
 * needs a converter factory that yields String on the Retrofit builder, since the built-in
 * converters do not produce String. Each returned Call runs once; clone it to retry.
 */
public interface BService {
    /**
     * The form body follows parameter order. For example, sendCodes("p", "t") posts phone=p&type=t
     * to the base URL plus this path, and m, c and a stay on the URL, not in the body. A null
     * argument is skipped, so that field is simply absent from the body.
     */
    @POST("index.php?m=api&c=Login&a=sendSMS")
    @FormUrlEncoded
    Call<String> sendCodes(@Field("phone") String phone, @Field("type") String type);

    @POST("index.php?m=api&c=Login&a=registerFirst")
    @FormUrlEncoded
    Call<String> registerOne(@Field("phone") String phone, @Field("code") String code);

    /**
     * This is the first method to send device_id, the same value the session-bound calls below
     * pass next to token.
     */
    @POST("index.php?m=api&c=Login&a=normalRegister")
    @FormUrlEncoded
    Call<String> createPwsd(@Field("phone") String phone, @Field("password") String password, @Field("device_id") String device_id);

    /**
     * Takes nine positional Strings of the same type, so swapped arguments still compile and post
     * under the wrong field names. Keep the call sites in this exact order.
     */
    @POST("index.php?m=api&c=Login&a=normalRegisterThree")
    @FormUrlEncoded
    Call<String> commiteInfo(@Field("phone") String phone, @Field("company") String company,
                             @Field("contact") String contact, @Field("trade_id") String trade_id, @Field("contact_phone") String contact_phone,
                             @Field("province_id") String province_id, @Field("city_id") String city_id, @Field("area_id") String area_id,
                             @Field("address_detail") String address_detail);

    /**
     * Uses the same nine fields in the same order as commiteInfo, plus token and device_id at the
     * end, but posts to the Member controller instead of Login.
     */
    @POST("index.php?m=api&c=Member&a=normalReapply")
    @FormUrlEncoded
    Call<String> recommiteInfo(@Field("phone") String phone, @Field("company") String company,
                               @Field("contact") String contact, @Field("trade_id") String trade_id, @Field("contact_phone") String contact_phone,
                               @Field("province_id") String province_id, @Field("city_id") String city_id, @Field("area_id") String area_id,
                               @Field("address_detail") String address_detail, @Field("token") String token, @Field("device_id") String device_id);


    @POST("index.php?m=api&c=Login&a=trade")
    Call<String> getCommanyType();

    /**
     * Only parent_id is sent and no session fields are needed, so it can be called before login.
     */
    @POST("index.php?m=api&c=Login&a=region")
    @FormUrlEncoded
    Call<String> getAddressInfo(@Field("parent_id") String parent_id);

    @POST("index.php?m=api&c=Login&a=login")
    @FormUrlEncoded
    Call<String> login(@Field("phone") String phone,
                       @Field("password") String password, @Field("device_id") String device_id);


    /**
     * Sends current_code and status as Strings. Any numeric version code must be turned into text
     * by the caller.
     */
    @POST("index.php?m=api&c=Login&a=updateVersion")
    @FormUrlEncoded
    Call<String> getVersion(@Field("current_code") String current_code, @Field("status") String status);

    @POST("index.php?m=api&c=Login&a=reset")
    @FormUrlEncoded
    Call<String> fauth_code(@Field("phone") String phone, @Field("code") String code);

    /**
     * The auth_code sent here is not produced by anything in this interface. Callers must get it
     * elsewhere and pass it with the phone and the new password.
     */
    @POST("index.php?m=api&c=Login&a=resetSecond")
    @FormUrlEncoded
    Call<String> editPwsd(@Field("phone") String phone, @Field("password") String password,
                          @Field("auth_code") String auth_code);


    @POST("index.php?m=api&c=Member&a=index")
    @FormUrlEncoded
    Call<String> loadSelf(@Field("token") String token, @Field("device_id") String device_id);


    /**
     * Takes the same two session fields as loadSelf and differs only in the route's a value.
     */
    @POST("index.php?m=api&c=Member&a=checkRefresh")
    @FormUrlEncoded
    Call<String> refreshLogin(@Field("token") String token, @Field("device_id") String device_id);

    /**
     * The leading slash makes this path resolve against the host root and drop any path segment in
     * the base URL. The paths without a slash resolve under that segment, so with a base ending in
     * "app/" this call reaches /index.php while the others reach /app/index.php.
     */
    @POST("/index.php?m=api&c=Member&a=logout")
    @FormUrlEncoded
    Call<String> exit(@Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Message&a=messageType")
    @FormUrlEncoded
    Call<String> getMessList(@Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Message&a=unreadNum")
    @FormUrlEncoded
    Call<String> getUnreadCount(@Field("token") String token, @Field("device_id") String device_id);


    /**
     * page and type go out as Strings. Callers convert a page number themselves, for example 3
     * becomes "3".
     */
    @POST("index.php?m=api&c=Message&a=messageList")
    @FormUrlEncoded
    Call<String> getMessItem(@Field("page") String page, @Field("type") String type,
                             @Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Member&a=userInfo")
    @FormUrlEncoded
    Call<String> getUserInfo(@Field("token") String token, @Field("device_id") String device_id);


    @POST("index.php?m=api&c=Setting&a=changePassword")
    @FormUrlEncoded
    Call<String> inputpwasdCode(@Field("phone") String phone, @Field("code") String code,
                                @Field("token") String token, @Field("device_id") String device_id);


    /**
     * Sends both code and auth_code along with the new password. It is the second step to
     * inputpwasdCode, which sends only phone and code.
     */
    @POST("index.php?m=api&c=Setting&a=changePasswordSecond")
    @FormUrlEncoded
    Call<String> resetPwsd(@Field("phone") String phone, @Field("code") String code,
                           @Field("password") String password, @Field("auth_code") String auth_code,
                           @Field("token") String token, @Field("device_id") String device_id);

    /**
     * password and repassword are both posted as given. Nothing here compares them, so any match
     * check happens outside this interface.
     */
    @POST("index.php?m=api&c=Member&a=setCreditPwd")
    @FormUrlEncoded
    Call<String> sendPayPawsd(@Field("password") String password,
                              @Field("repassword") String repassword,
                              @Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Setting&a=changeCreditPwd")
    @FormUrlEncoded
    Call<String> inputpaypwasdCode(@Field("phone") String phone, @Field("code") String code,
                                   @Field("token") String token, @Field("device_id") String device_id);

    /**
     * Takes seven Strings whose order (phone, password, repassword, code, auth_code) differs from
     * resetPwsd's. Mismatched arguments still compile.
     */
    @POST("index.php?m=api&c=Setting&a=changeCreditPwdSecond")
    @FormUrlEncoded
    Call<String> editPayPawsd(@Field("phone") String phone, @Field("password") String password,
                              @Field("repassword") String repassword,@Field("code") String code,
                              @Field("auth_code") String auth_code, @Field("token") String token,
                              @Field("device_id") String device_id);


    /**
     * Has a leading slash, so it resolves from the host root. avatar is posted as a plain form
     * string, not as a multipart file part.
     */
    @POST("/index.php?m=api&c=Member&a=updateCompany")
    @FormUrlEncoded
    Call<String> editCommanyInfo(@Field("avatar") String avatar,
                                 @Field("token") String token, @Field("device_id") String device_id);


    @POST("index.php?m=api&c=HomePage&a=banner")
    @FormUrlEncoded
    Call<String> getMainFourInfo(@Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=HomePage&a=recommend")
    @FormUrlEncoded
    Call<String> getMainFourlist(@Field("page") String page,
                                 @Field("token") String token, @Field("device_id") String device_id);

    /**
     * Has a leading slash, so it resolves from the host root like exit and toShopp.
     */
    @POST("/index.php?m=api&c=Goods&a=goodsInfo")
    @FormUrlEncoded
    Call<String> getComminfo(@Field("type") String type, @Field("id") String id,
                             @Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Goods&a=goodsContent")
    @FormUrlEncoded
    Call<String> getTextPic(@Field("id") String id, @Field("token") String token, @Field("device_id") String device_id);


    @POST("index.php?m=api&c=Address&a=deleteAddress")
    @FormUrlEncoded
    Call<String> deleteAddress(@Field("id") String id, @Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Address&a=setDefault")
    @FormUrlEncoded
    Call<String> setAddressDefault(@Field("id") String id, @Field("token") String token, @Field("device_id") String device_id);

    /**
     * Sends ten fields. point and the address parts are Strings, so any coordinates must already
     * be formatted as text by the caller.
     */
    @POST("index.php?m=api&c=Address&a=addAddress")
    @FormUrlEncoded
    Call<String> addAddress(@Field("name") String name, @Field("phone") String phone,
                            @Field("province_id") String province_id, @Field("city_id") String city_id,
                            @Field("area_id") String area_id,@Field("point_address") String point_address,@Field("detail_address") String detail_address,
                            @Field("point") String point, @Field("token") String token, @Field("device_id") String device_id);



    /**
     * page is the only int field in the interface. Retrofit turns it into text, so 2 becomes
     * page=2, and being a primitive it can never be null and dropped, unlike the String page
     * fields elsewhere.
     */
    @POST("index.php?m=api&c=Address&a=listAddress")
    @FormUrlEncoded
    Call<String> getAddress(@Field("page") int page, @Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Address&a=selfAddress")
    @FormUrlEncoded
    Call<String> getSinceAddressInfos(@Field("id") String id, @Field("token") String token, @Field("device_id") String device_id);


    /**
     * Takes the same fields as addAddress in the same order, with id added first. A missing
     * leading id shifts every value into the wrong field.
     */
    @POST("index.php?m=api&c=Address&a=updateAddress")
    @FormUrlEncoded
    Call<String> updataAddress(@Field("id") String id, @Field("name") String name,
                               @Field("phone") String phone,
                               @Field("province_id") String province_id, @Field("city_id") String city_id,
                               @Field("area_id") String area_id, @Field("point_address") String point_address,
                               @Field("detail_address") String detail_address, @Field("point") String point,
                               @Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Setting&a=changePhoneFirst")
    @FormUrlEncoded
    Call<String> changePhoneFirst(@Field("phone") String phone, @Field("code") String code,
            @Field("token") String token, @Field("device_id") String device_id);

    /**
     * Posts auth_code and code together. The auth_code is not produced by this interface; callers
     * must pass it in after changePhoneFirst.
     */
    @POST("index.php?m=api&c=Setting&a=changePhoneSecond")
    @FormUrlEncoded
    Call<String> bindPhone(@Field("phone") String phone, @Field("auth_code") String auth_code,
            @Field("code") String code, @Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Setting&a=bindPhone")
    @FormUrlEncoded
    Call<String> bindPhones(@Field("phone") String phone, @Field("code") String code, @Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Setting&a=advice")
    @FormUrlEncoded
    Call<String> sendBackMess(@Field("content") String content,
                              @Field("token") String token,@Field("device_id") String device_id);

    // about us
    @POST("index.php?m=api&c=Setting&a=about")
    @FormUrlEncoded
    Call<String> getAbout(@Field("type") String type, @Field("token") String token, @Field("device_id") String device_id);

    /**
     * Sends only type, with no token or device_id, so it works without a session.
     */
    @POST("index.php?m=api&c=Login&a=agreement")
    @FormUrlEncoded
    Call<String> getUserAgreeinfo(@Field("type") String type);

    //search
    @POST("index.php?m=api&c=Goods&a=search")
    @FormUrlEncoded
    Call<String> getSearcherResult(@Field("keyword") String keyword, @Field("page") String page,
                                   @Field("order") String order, @Field("status") String status,
                                   @Field("brand_id") String brand_id, @Field("category_id") String category_id,
                                   @Field("token") String token, @Field("device_id") String device_id);


    @POST("index.php?m=api&c=Goods&a=searchHistory")
    @FormUrlEncoded
    Call<String> getSearcherMain(@Field("token") String token, @Field("device_id") String device_id);


    /**
     * Puts order and status before page here, while getSearcherResult puts page before them.
     * Positional calls must follow each method's own order.
     */
    @POST("index.php?m=api&c=Goods&a=category")
    @FormUrlEncoded
    Call<String> getSortsList(@Field("order") String order, @Field("status") String status,
                              @Field("page") String page, @Field("category_id") String category_id,
                              @Field("place_id") String place_id,
                              @Field("token") String token, @Field("device_id") String device_id);


    /**
     * The parameter list is indented differently, but the fields follow the usual order, ending
     * with token and device_id.
     */
    @POST("index.php?m=api&c=Goods&a=searchFilter")
    @FormUrlEncoded
    Call<String> getSearcherFilter(@Field("type") String type, @Field("keyword") String keyword,
                             @Field("brand_id") String brand_id, @Field("category_id") String category_id, @Field("token") String token,
                             @Field("device_id") String device_id);


    //gouwuche
    @POST("/index.php?m=api&c=Goods&a=deleteCollect")
    @FormUrlEncoded
    Call<String> deletecollectGoods(@Field("id") String id, @Field("token") String token, @Field("device_id") String device_id);

    /**
     * Posts to the Goods controller. deleteColle below removes from the Member controller with the
     * same id, token and device_id fields.
     */
    @POST("index.php?m=api&c=Goods&a=addCollect")
    @FormUrlEncoded
    Call<String> collectComminfo(@Field("id") String id, @Field("token") String token, @Field("device_id") String device_id);




    /**
     * Has a leading slash, so it resolves from the host root. The argument order is id, amount,
     * attr_id.
     */
    @POST("/index.php?m=api&c=Cart&a=addCart")
    @FormUrlEncoded
    //添加到购物车
    Call<String> toShopp(@Field("id") String id, @Field("amount") String amount,@Field("attr_id") String attr_id,
                         @Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Cart&a=cartList")
    @FormUrlEncoded
    //购物车列表
    Call<String> getShopingList(@Field("token") String token, @Field("device_id") String device_id);


    //删除购物车
    @POST("index.php?m=api&c=Cart&a=deleteCart")
    @FormUrlEncoded
    Call<String> deleteShop(@Field("cart_id") String cart_id, @Field("token") String token, @Field("device_id") String device_id);


    /**
     * The argument order here is cart_id, attr_id, amount, unlike toShopp's amount-before-attr_id.
     * Swapped Strings still compile.
     */
    @POST("index.php?m=api&c=Cart&a=updateCart")
    @FormUrlEncoded
    Call<String> editOrder(@Field("cart_id") String cart_id, @Field("attr_id") String attr_id, @Field("amount") String amount,
                                 @Field("token") String token, @Field("device_id") String device_id);

    /*order

     */

    @POST("index.php?m=api&c=Pay&a=payMode")
    @FormUrlEncoded
    Call<String> getPaylist(@Field("token") String token, @Field("device_id") String device_id);


    @POST("index.php?m=api&c=Order&a=orderDisplay")
    @FormUrlEncoded
    Call<String> getNewSubmitInfo(@Field("token") String token, @Field("device_id") String device_id);

    /**
     * Takes eight positional Strings that mix the goods-based fields and cart_id. Callers choose
     * which to fill and can pass null to leave one out.
     */
    @POST("index.php?m=api&c=Order&a=buy")
    @FormUrlEncoded
    Call<String> commpeleOrShopPay(@Field("type") String type, @Field("goods_id") String goods_id,
                                  @Field("amount") String amount, @Field("attr_id") String attr_id,
                                   @Field("cart_id") String cart_id, @Field("delivery_id") String delivery_id,
                                  @Field("token") String token, @Field("device_id") String device_id);


    /**
     * Each map entry becomes one form field with the key as its name. A null map, key or value
     * throws IllegalArgumentException when the request is built. There are no separate token or
     * device_id parameters, so any such fields must be put into the map.
     */
    @POST("index.php?m=api&c=Order&a=placeOrder")
    @FormUrlEncoded
    Call<String> sentOrderInfo( @FieldMap Map<String,String> datas
                               );




    /**
     * The password is sent as a plain form field in the body, together with type and order_id.
     */
    @POST("index.php?m=api&c=Pay&a=pay")
    @FormUrlEncoded
    Call<String> getoSrderStr(@Field("type") String type, @Field("password") String password,
                              @Field("order_id") String order_id, @Field("token") String token,
                              @Field("device_id") String device_id);


    @POST("index.php?m=api&c=Order&a=orderList")
    @FormUrlEncoded
    Call<String> getOrderlist(@Field("page") String page, @Field("status") String status,
                              @Field("token") String token, @Field("device_id") String device_id);


    @POST("index.php?m=api&c=Order&a=orderDetail")
    @FormUrlEncoded
    Call<String> getOrderifnos(@Field("id") String id,
                               @Field("token") String token, @Field("device_id") String device_id);


    @POST("index.php?m=api&c=Order&a=orderExpress")
    @FormUrlEncoded
    Call<String> getGoodslist(@Field("id") String id, @Field("token") String token,
                              @Field("device_id") String device_id);


    @POST("index.php?m=api&c=Order&a=cancelOrder")
    @FormUrlEncoded
    Call<String> cancelorder(@Field("id") String id,
                             @Field("token") String token, @Field("device_id") String device_id);

    @POST("index.php?m=api&c=Order&a=receive")
    @FormUrlEncoded
    Call<String> okorder(@Field("id") String id,
                         @Field("token") String token, @Field("device_id") String device_id);

    /**
     * Has a leading slash, so it resolves from the host root. The Java parameter is named
     * deviceId, but the wire name comes from the annotation and stays device_id.
     */
    @POST("/index.php?m=api&c=Cart&a=cartCount")
    @FormUrlEncoded
    Call<String> getShopCount(@Field("token") String token, @Field("device_id") String deviceId);


    @POST("index.php?m=api&c=Credit&a=myCredit")
    @FormUrlEncoded
    Call<String> getSelfExtensionInfo(@Field("token") String token, @Field("device_id") String deviceId);

    @POST("index.php?m=api&c=Credit&a=creditList")
    @FormUrlEncoded
    Call<String> getBillsList(@Field("page") String page, @Field("start_time") String start_time,
                              @Field("end_time") String end_time, @Field("token") String token,
                              @Field("device_id") String deviceId);

    @POST("index.php?m=api&c=Credit&a=creditDetail")
    @FormUrlEncoded
    Call<String> getBillInfo(@Field("id") String id, @Field("token") String token, @Field("device_id") String deviceId);


    @POST("index.php?m=api&c=Credit&a=clearRecord")
    @FormUrlEncoded
    Call<String> getRecordsList(@Field("page") String page, @Field("token") String token, @Field("device_id") String deviceId);

    @POST("index.php?m=api&c=Order&a=deliveryType")
    @FormUrlEncoded
    Call<String> getDispatchingInfo(@Field("token") String token,  @Field("device_id") String deviceId);


    @POST("index.php?m=api&c=Member&a=browserList")
    @FormUrlEncoded
    Call<String> getHistoryInfo(@Field("page") String page,  @Field("token") String token, @Field("device_id") String deviceId);


    /**
     * Sends only session fields, with no id, so nothing here picks a single entry to delete.
     */
    @POST("index.php?m=api&c=Member&a=deleteBrowser")
    @FormUrlEncoded
    Call<String> deleteHistory( @Field("token") String token, @Field("device_id") String deviceId);

    @POST("index.php?m=api&c=Member&a=deleteCollect")
    @FormUrlEncoded
    Call<String> deleteColle(@Field("id") String id, @Field("token") String token, @Field("device_id") String deviceId);

    @POST("index.php?m=api&c=Member&a=collectList")
    @FormUrlEncoded
    Call<String> getColloect(@Field("page") String page, @Field("token") String token, @Field("device_id") String deviceId);


    /**
     * Targets module Api6 instead of api. The field is named exactly accout, and that spelling is
     * what goes on the wire, so changing it would change the request.
     */
    @POST("index.php?m=Api6&c=index&a=getAppShopList")
    @FormUrlEncoded
    Call<String> sendCode(@Field("app_id") String app_id,
                          @Field("accout") String accout);


    /**
     * Sends app_id, accout and code together with the session fields, as a follow-up that reuses
     * sendCode's app_id and accout.
     */
    @POST("index.php?m=Api6&c=index&a=checkAppCode")
    @FormUrlEncoded
    Call<String> inputCode(@Field("app_id") String app_id,
                           @Field("accout") String accout,
                           @Field("code") String code,
                           @Field("token") String token, @Field("device_id") String deviceId
    );
}
