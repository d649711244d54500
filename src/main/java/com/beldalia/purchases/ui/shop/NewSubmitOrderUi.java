/*
 * Order confirmation page, started through one of two intent builders: one for a single goods
 * (type 1) and one for a list of cart entries (type 2). loadInfos asks the presenter for the order
 * summary, and setvalus then fills the address header, one row per store and the total price. Each
 * store row records the message typed into it in mess_list, and the submit button sends that list.
 * When the submit result arrives, stop opens the payment page, or the result page when the total
 * is not above zero. The address and delivery pickers reload the summary when they return a
 * choice.
 */
package com.beldalia.purchases.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.ui.address.SeleAddresUi;
import com.beldalia.purchases.ui.other.DispatchingActivity;
import com.beldalia.purchases.ui.pay.PayResultUi;
import com.beldalia.purchases.ui.pay.PayUi;
import com.beldalia.purchases.until.SimpleTextWatcher;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.MyRecyclerView;
import com.prisavia.baselib.baselib.view.MyToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSubmitOrderUi extends BaseListUi {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.title_right_img)
    ImageView title_right_img;
    @BindView(R.id.newsubmit_order_bottom_price)
    TextView newsubmit_order_bottom_price;
    @BindView(R.id.newsubmit_order_bottom_left)
    LinearLayout newsubmit_order_bottom_left;
    @BindView(R.id.newsubmit_order_bottom_bnt)
    Button newsubmit_order_bottom_bnt;
    private NewSubmitOrderP mNewSub;
    /**
     * Order total as text from the last summary; stop parses it to choose between paying and the
     * result page. It starts as "0".
     */
    private String totalstr="0";
    /**
     * 1 for a single goods, 2 for a cart list; read from the intent and passed on to the
     * presenter.
     */
    private int type;
    private List<Map<String, Object>> slist;
    private Map<String, Object> addresss;
    private String add_id="";
    private String goods_id="";
    private String goods_num="";
    private String sizeattr_id="";
    private List<Map<String, Object>> add;
    /**
     * Last summary map from the server; it stays null until the first load arrives, and the submit
     * button does nothing while it is null.
     */
    private Map<String, Object> datas;
    /**
     * Sent with each summary request; empty at first and replaced by the delivery picker's result.
     */
    private String delivery_id="";
    private List<Map<String, Object>> lists;
    /**
     * One {mess, id} entry per store; created on the first setvalus and null before that.
     */
    private List<Map<String, String>> mess_list;
    /**
     * Read from the intent with default 1. The summary is requested only when it is 1, and the
     * item adapter shows spec lines only then.
     */
    private int submit_order_type;
    private int twings_type;
    /**
     * Set to "1" in processExtra and not changed in this class; it picks the item adapter's branch
     * and the result page code.
     */
    private String order_type;
    private ViHolder head;

    @Override
    public void initData(Bundle savedInstanceState) {
        processExtra();
        mNewSub = new NewSubmitOrderP(this, this);
        empt_bnt.setVisibility(View.GONE);
        initEmptView("这里还空空如也~",R.mipmap.state_kong,null);
        super.initData(savedInstanceState);
        // The header is kept as a ViHolder in head, so setAddress can fill it later without
        // looking it up through the list.
        list_recycler.addHeaderView(getHeader());
        title_name.setText("提交订单");
        title_right_img.setVisibility(View.GONE);
        title_right.setVisibility(View.GONE);
    }

    private void processExtra() {
        // Missing int extras default to 1. For type 2 the goods fields stay "", and for type 1
        // slist stays null.
        submit_order_type=getIntent().getIntExtra("submit_order_type",1);
        twings_type=getIntent().getIntExtra("twings_type",1);
        order_type="1";
        type=getIntent().getIntExtra("type",1);
        if(type==1){
            goods_id=getIntent().getStringExtra("goods_id");
            goods_num=getIntent().getStringExtra("goods_num");
            sizeattr_id=getIntent().getStringExtra("sizeattr_id");
        }else if(type==2){
            // The list is read back as a Serializable under "mlist", the same way sbulidIntent
            // stores it.
            slist= (List<Map<String, Object>>) getIntent().getSerializableExtra("mlist");
        }
    }

    /**
     * Builds the intent for a single goods; type 1 tells processExtra to read the three goods
     * extras.
     */
    public static Intent cbulidIntent(String goods_id, String goods_num, String sizeattr_id, SActivity activity, int submit_order_type, int twings_type) {
        Intent commodtyIntent = new Intent(activity, NewSubmitOrderUi.class);
        commodtyIntent.putExtra("twings_type",twings_type);
        commodtyIntent.putExtra("submit_order_type",submit_order_type);
        commodtyIntent.putExtra("goods_id",goods_id);
        commodtyIntent.putExtra("goods_num",goods_num);
        commodtyIntent.putExtra("sizeattr_id",sizeattr_id);
        commodtyIntent.putExtra("type",1);
        return commodtyIntent;
    }
    /**
     * Builds the intent for cart entries. mlist is cast to Serializable, so the list passed in
     * must be serializable for processExtra to read it back.
     */
    public static Intent sbulidIntent(List<Map<String, Object>> mlist, SActivity activity, int submit_order_type, int twings_type) {
        Intent commodtyIntent = new Intent(activity, NewSubmitOrderUi.class);
        commodtyIntent.putExtra("twings_type",twings_type);
        commodtyIntent.putExtra("submit_order_type",submit_order_type);
        commodtyIntent.putExtra("mlist",(Serializable)mlist);
        commodtyIntent.putExtra("type",2);
        return commodtyIntent;
    }

    @Override
    public void loadInfos() {
        getNewSubmitInfo();
    }

    private void getNewSubmitInfo() {
        // For any submit_order_type other than 1 no summary is requested, so setvalus never runs
        // and datas stays null.
        if(submit_order_type==1){
            mNewSub.getNewSubmitInfo(goods_id,goods_num,sizeattr_id,slist,type,delivery_id);
        }
    }

    private View getHeader() {
        head=new ViHolder(this,R.layout.shop_item_head);
        return head.getItemView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newsubmit_order;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.newsubmit_order_item;
    }

    @Override
    public void setIsResh() {
        // Pull refresh and load-more are both off; the summary is reloaded only through
        // getNewSubmitInfo.
        list_recycler.setPullRefreshEnabled(false);
        list_recycler.setLoadingMoreEnabled(false);
    }

    @OnClick({R.id.title_back, R.id.newsubmit_order_bottom_bnt})
    void clicks(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.newsubmit_order_bottom_bnt) {
            // The button does nothing until setvalus has stored a summary.
            if(datas!=null){
                UpdataContent.instance().shop=1;
                senOrderInfo();
            }
        }
    }

    private void senOrderInfo() {
        // mess_list is null only before the first summary, and the click handler already requires
        // one.
        mNewSub.sentOrderInfo(mess_list);
    }

    @Override
    public void bindItemHolders(ViHolder holders, Map<String, Object> data, int position) {
        // Each store row builds its own goods adapter from the store's "goods_list", passing this
        // page's order_type and submit_order_type.
        List<Map<String,Object>>goods_list= (List<Map<String, Object>>) data.get("goods_list");
        holders.setText(R.id.newsubmit_order_item_title,""+data.get("company"));
        MyRecyclerView goods_recycle=
                holders.getView(R.id.newsubmit_order_item_recycle);
        NewSubmitOrderItemAdapter itemAdapter = new NewSubmitOrderItemAdapter(this,
                goods_list,order_type,submit_order_type);
        goods_recycle.setLayoutManager(getLayoutManager());
        goods_recycle.setAdapter(itemAdapter);
        EditText contents = holders.getView(R.id.newsubmit_order_item_contents);
        // A new listener is added every time the row binds, and the row's position is captured
        // when it is added; the one of the row's earlier binding is taken off first.
        contents.removeTextChangedListener((TextWatcher) contents.getTag());
        TextWatcher watcher = new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setStoreMessage(contents.getText().toString(),position);
            }
        };
        contents.addTextChangedListener(watcher);
        contents.setTag(watcher);
        // The last store row also carries the price list and delivery choice taken from datas.
        if(adapter.getItemCount()-1==position){
            MyRecyclerView newsubmit_order_item_prirv= holders.getView(R.id.newsubmit_order_item_prirv);
            newsubmit_order_item_prirv.setLayoutManager(getLayoutManager());
            // datas is assigned in setvalus before the store list is handed to the adapter, so it
            // is non-null whenever rows bind.
            List<Map<String, Object>> price_list= (List<Map<String, Object>>) datas.get("price_list");
            NewSubPriceAdapter nAdapter = new NewSubPriceAdapter(this, price_list);
            newsubmit_order_item_prirv.setAdapter(nAdapter);
            TextView kuaidi_come= holders.getView(R.id.newsubmit_order_item_kuaidi_come);
            ImageView kuaidi_come_icon= holders.getView(R.id.newsubmit_order_item_kuaidi_icon);
            kuaidi_come.setText(""+datas.get("delivery_name"));
            // Members of type "3" see the delivery name without the icon, and no picker click is
            // attached for them.
            if(AppAppliction.until.getString("member_type","1").equals("3")){
                kuaidi_come_icon.setVisibility(View.GONE);
            }else{
                kuaidi_come_icon.setVisibility(View.VISIBLE);
                kuaidi_come.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delivery picker needs an address first. It opens with the current
                        // delivery_id and answers on request code 101, which onActivityResult
                        // handles.
                        if(addresss!=null){
                            Intent mIntent = new Intent(NewSubmitOrderUi.this,DispatchingActivity.class);
                            mIntent.putExtra("delivery_id",delivery_id);
                            startActivityForResult(mIntent,101);
                        }else{
                            showMess("请先选择收货地址",-1,MyToast.Types.NOTI,null);
                        }

                    }
                });
            }
        }
    }

    /**
     * 记录对应店铺的留言
     */
    private void setStoreMessage(String text, int po) {
        // An empty text or the text "null" is stored as "". The store id comes from the "id" of
        // the row's map in the adapter list.
        String mess=TextUtils.isEmpty(text)||text.equals("null")?"":text;
        Map<String,String>entry=new HashMap<>();
        String store_id=""+adapter.getList().get(po).get("id");
        entry.put("mess",mess);
        entry.put("id",store_id);
        // Replaces the entry for the same store id. If none matches, others appears equal to the
        // size and the message is appended. This keeps one entry per store.
        if(mess_list.size()!=0){
            // Example: with stored ids [7, 9], store 9 stops the loop at index 1 with others at 1
            // and is replaced. Store 5 runs the loop through with others at 2, equal to the size,
            // so it is appended.
            int others=0;
            for(int i=0;i<mess_list.size();i++){
                if(mess_list.get(i).get("id").equals(store_id)){
                    mess_list.set(i,entry);
                    break;
                }else{
                    others++;
                }
            }
            if(mess_list.size()==others){
                mess_list.add(entry);
            }
        }else{
            mess_list.add(entry);
        }
    }

    public void setvalus(Object data) {
        showStatus(1);
        stopReLoad();
        // The summary supplies store_list for the rows, address_list for the header and
        // order_price for the total, and a reload replaces all three.
        datas= (Map<String, Object>) data;
        lists= (List<Map<String, Object>>) datas.get("store_list");
        add= (List<Map<String, Object>>) datas.get("address_list");
        addresss=getAddress();
        newsubmit_order_bottom_price.setText("￥"+datas.get("order_price"));
        totalstr=""+datas.get("order_price");
        adapter.clear();
        adapter.setList(lists);
        adapter.notifyDataSetChanged();
        // The store messages are made on the first load and kept over reloads, as the rows keep
        // the text typed earlier.
        if(mess_list==null){
            mess_list=new ArrayList<>();
        }
        // setAddress runs after addresss has been chosen, and it fills the header from that
        // choice.
        setAddress();
        showStatus(1);
    }

    private void setAddress() {
        // With an address, the filled header opens the picker in mode 2. Without one, add_id
        // becomes "-1" and the empty header opens the picker in mode 1. Both answer on request
        // code 100.
        if(addresss!=null){
            add_id=""+addresss.get("id");
            head.setVisible(R.id.add_address_two,true);
            head.setVisible(R.id.add_address,false);
            head.setText(R.id.shop_info_address_name,""+addresss.get("name"));
            head.setText(R.id.shop_info_address_tel,""+addresss.get("phone"));
            String addre=""+addresss.get("province_name")+addresss.get("city_name")+addresss.get("area_name")+
                    addresss.get("point_address")+addresss.get("detail_address");
            head.setText(R.id.shop_info_address_address,"收货地址:"+addre);
            head.setOnClickListener(R.id.add_address_two, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(NewSubmitOrderUi.this, SeleAddresUi.class);
                    intent.putExtra("type",2);
                    startActivityForResult(intent,100);
                }
            });
        }else{
            add_id="-1";
            head.setVisible(R.id.add_address_two,false);
            head.setVisible(R.id.add_address,true);
            head.setOnClickListener(R.id.add_address, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(NewSubmitOrderUi.this, SeleAddresUi.class);
                    intent.putExtra("type",1);
                    startActivityForResult(intent,100);
                }
            });
        }
    }

    /**
     * Returns the first address whose "default" is "1", or else the first address, and null when
     * the list is null or empty. Example: defaults [0, 1, 0] give the second entry, and [0, 0]
     * give the first.
     */
    private Map<String, Object> getAddress() {
        Map<String,Object>address=null;
        if(add!=null&&add.size()>0){
            Map<String,Object>chosen=add.get(0);
            for(int i=0;i<add.size();i++){
                address=add.get(i);
                if((address.get("default")+"").equals("1")){
                    chosen=address;
                    return chosen;
                }
            }
            return chosen;
        }
        return address;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked address with a real name only triggers a reload; the picked map itself is not
        // stored here.
        if(requestCode==100&&resultCode==100){
            Map<String, Object> address= (Map<String, Object>) data.getSerializableExtra("datas");
            String name=""+address.get("name");
            if(!TextUtils.isEmpty(name)&&!name.equals("null")){
                getNewSubmitInfo();
            }
        }else if(requestCode==101&&resultCode==101){
            // An empty delivery id keeps the previous choice; otherwise it is stored so that the
            // reload sends it.
            String de=data.getStringExtra("delivery_id");
            if(!TextUtils.isEmpty(de)){
                this.delivery_id=de;
                getNewSubmitInfo();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void stop(ToastBean bean) {
        // Flag 2 is the submit result the presenter passes on. A total that fails to parse stays
        // 0. Example: "12.50" opens payment with the returned order_id, while "0" or "0.00" opens
        // the result page.
        if(bean.getFlag()==2){
            float total=0;
            try{ total= Float.parseFloat(totalstr);}catch (Exception e){}
            if(total>0){
                Map<String, Object> data = (Map<String, Object>) bean.getObj();
                needPay(""+data.get("order_id"));
            }else{
                noneedPay();
            }
        }
    }

    private void noneedPay() {
        Intent intent;
        // The result page gets code "1" for order_type "1" and "3" for any other value.
        if(order_type.equals("1")){
            intent = PayResultUi.buildIntent(this,"1",twings_type);
        }else{
            intent = PayResultUi.buildIntent(this,"3",twings_type);
        }
        startActivity(intent);
    }

    private void needPay(String order_ids) {
        // The payment page receives the total text from the summary as it is, not a recomputed
        // sum.
        Intent intent = PayUi.buildIntent(this,""+totalstr,order_ids,twings_type);
        startActivity(intent);
    }
}
