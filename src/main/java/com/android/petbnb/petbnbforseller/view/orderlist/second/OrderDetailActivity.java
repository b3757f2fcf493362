/*
 * Shows one order's details and lets the seller act on it. onCreate reads the order id from the
 * launching intent and asks OrderDetailPresenter to load it. The presenter calls back
 * loadOrderDetail, which fills the header, the pet card, the stay dates, the price breakdown and
 * the notice, and picks which action buttons appear from the order status. The cached status and
 * detail then steer onClick and the dialog methods. All of those dialog methods reuse one
 * RxDialogSureCancel, and their sure buttons call presenter actions. confirmSucess then reloads
 * the order, so the screen follows the new status.
 */
package com.android.petbnb.petbnbforseller.view.orderlist.second;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.petbnb.petbnbforseller.App;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.base.BaseActivity;
import com.android.petbnb.petbnbforseller.bean.OrderDetailBean;
import com.android.petbnb.petbnbforseller.pojo.HospitalServiceItems;
import com.android.petbnb.petbnbforseller.presenter.OrderDetailPresenter;
import com.android.petbnb.petbnbforseller.utils.GlideApp;
import com.android.petbnb.petbnbforseller.utils.PetsBreedUtils;
import com.android.petbnb.petbnbforseller.view.adapter.ServiceDetailsAdapter;
import com.android.petbnb.petbnbforseller.view.adapter.SuitHospitalsAdapter;
import com.android.petbnb.petbnbforseller.view.orderlist.second.v.OrderDetail;
import com.android.petbnb.petbnbforseller.widget.RxToast;
import com.android.petbnb.petbnbforseller.widget.dialog.RxDialogSureCancel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements OrderDetail, View.OnClickListener {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.hospitaldetail_exchangenum_view)
    LinearLayout hospitaldetailExchangenumView;
    @BindView(R.id.hospital_order_detail_exchange_number)
    TextView hospitalOrderDetailExchangeNumber;
    @BindView(R.id.hospital_order_detail_buy_time)
    TextView hospitalOrderDetailBuyTime;
    @BindView(R.id.hospital_order_detail_avatar)
    ImageView hospitalOrderDetailAvatar;
    @BindView(R.id.hospital_order_detail_goodname)
    TextView hospitalOrderDetailGoodname;
    @BindView(R.id.hospital_order_detail_suithospitals)
    RecyclerView hospitalOrderDetailSuithospitals;
    @BindView(R.id.hospital_order_detail_ordernumber)
    TextView hospitalOrderDetailOrdernumber;
    @BindView(R.id.hospital_order_detail_phone)
    TextView hospitalOrderDetailPhone;
    @BindView(R.id.hospital_order_detail_service_name)
    TextView hospitalOrderDetailServiceName;
    @BindView(R.id.hospital_order_detail_service_old_price)
    TextView hospitalOrderDetailServiceOldPrice;
    @BindView(R.id.hospital_order_detail_service_new_price)
    TextView hospitalOrderDetailServiceNewPrice;
    @BindView(R.id.hospital_order_detail_service_details)
    RecyclerView hospitalOrderDetailServiceDetails;
    @BindView(R.id.hospital_order_detail_notice)
    TextView hospitalOrderDetailNotice;
    @BindView(R.id.hospital_order_detail_button1)
    LinearLayout hospitalOrderDetailButton1;
    @BindView(R.id.hospital_order_detail_button1_text)
    TextView hospitalOrderDetailButton1Text;
    @BindView(R.id.hospital_order_detail_button2)
    LinearLayout hospitalOrderDetailButton2;
    @BindView(R.id.order_actionbar_text2)
    TextView orderActionbarText2;
    @BindView(R.id.hospital_order_detail_button3)
    LinearLayout hospitalOrderDetailButton3;
    @BindView(R.id.hospital_order_detail_button3_text)
    TextView hospitalOrderDetailButton3Text;
    @BindView(R.id.order_status)
    TextView orderStatusTextview;
    @BindView(R.id.hospitale_detail_buyitem_view)
    LinearLayout hospitaleDetailBuyitemView;
    @BindView(R.id.item_pets_avatar)
    ImageView itemPetsAvatar;
    @BindView(R.id.pets_name)
    TextView petsName;
    @BindView(R.id.pets_pet_sex)
    ImageView petsPetSex;
    @BindView(R.id.pets_pet_type)
    TextView petsPetType;
    @BindView(R.id.pets_yimiao)
    ImageView petsYimiao;
    @BindView(R.id.pets_gouzheng)
    ImageView petsGouzheng;
    @BindView(R.id.item_pets_rootview)
    RelativeLayout itemPetsRootview;
    @BindView(R.id.hospital_order_detail_date_inout)
    LinearLayout hospitalOrderDetailDateInout;
    @BindView(R.id.reserve_date_in)
    TextView reserveDateIn;
    @BindView(R.id.reserve_date_out)
    TextView reserveDateOut;
    @BindView(R.id.reserve_date_stay_night)
    TextView reserveDateStayNight;
    @BindView(R.id.reserve_choosedate)
    RelativeLayout reserveChoosedate;
    @BindView(R.id.hospital_order_detail_counts)
    TextView hospitalOrderDetailCounts;

    /**
     * Built while the activity object is being constructed, before onCreate, and receives this
     * activity as its OrderDetail view, so its results come back through loadOrderDetail,
     * confirmSucess and showErrToast.
     */
    OrderDetailPresenter presenter = new OrderDetailPresenter(this);
    /**
     * Read once from the "orderId" intent extra and passed unchanged to every presenter call. It
     * is null if the extra is absent.
     */
    private String orderId;
    /**
     * Created lazily by the first show method that runs, then reused by every later dialog;
     * confirmSucess dismisses it.
     */
    private RxDialogSureCancel rxDialogSureCancel;
    /**
     * Cached from the last loaded detail so onClick can decide what each button does without
     * reloading.
     */
    private int orderStatus;
    /**
     * Kept after loading so the call-user dialog and setDetails can read the phone number and
     * price data later; it is null until the first load arrives.
     */
    private OrderDetailBean.DataBean detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must run before initView and loadOrderDetail touch the @BindView fields, which
        // are null until then.
        ButterKnife.bind(this);
        // parseData has to come before initData because initData sends orderId to the presenter.
        parseData();
        initView();
        initData();
    }

    private void parseData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
    }

    /**
     * Also called from confirmSucess, so each successful action triggers a full reload and
     * loadOrderDetail runs again.
     */
    private void initData() {
        presenter.loadOrderDetail(orderId);
    }

    private void initView() {
        back.setOnClickListener(this);
    }

    @Override
    public void loadOrderDetail(OrderDetailBean data) {
        detail = data.getData();
        int orderType = detail.getOrderType();
        String orderSummary = detail.getOrderSummary();
        if (!TextUtils.isEmpty(orderSummary)){
            orderStatusTextview.setText(orderSummary);
            orderStatusTextview.setVisibility(View.VISIBLE);
        }else {
            orderStatusTextview.setVisibility(View.GONE);
        }

        OrderDetailBean.DataBean.SolutionSummaryBean solutionSummary = detail.getSolutionSummary();
        // The service image is drawn cropped to a circle; its name is repeated below in the
        // service section.
        GlideApp.with(OrderDetailActivity.this)
                .load(solutionSummary.getImg())
                .circleCrop()
                .into(hospitalOrderDetailAvatar);
        hospitalOrderDetailGoodname.setText(solutionSummary.getName());
        setPet(detail.getPet());
        orderStatus = detail.getOrderStatus();
        // Only status 105 shows the exchange-code row, filled from getOrderCode; any other status
        // hides it.
        if (orderStatus == 105){
            hospitaldetailExchangenumView.setVisibility(View.VISIBLE);
            hospitalOrderDetailExchangeNumber.setText(detail.getOrderCode());
        }else{
            hospitaldetailExchangenumView.setVisibility(View.GONE);
        }

        // Check-in and check-out dates are shown only for order types 0 and 2.
        if (orderType == 0 || orderType == 2) {
            hospitalOrderDetailDateInout.setVisibility(View.VISIBLE);
            setTimeIntOut(detail.getStartDate(), detail.getEndDate());
        } else {
            hospitalOrderDetailDateInout.setVisibility(View.GONE);
        }

        hospitalOrderDetailOrdernumber.setText("订单号:  " + detail.getOrderId());
        hospitalOrderDetailPhone.setText("购买手机号:  " + detail.getUserPhoneNumber());
        // Only a null paid time hides the row; an empty string still shows the label with nothing
        // after it.
        if (detail.getPaidTimeStr() != null) {
            hospitalOrderDetailBuyTime.setVisibility(View.VISIBLE);
            hospitalOrderDetailBuyTime.setText("付款时间:  " + detail.getPaidTimeStr());
        } else {
            hospitalOrderDetailBuyTime.setVisibility(View.GONE);
        }
        // A new adapter and layout manager are attached on every load, replacing the previous
        // ones. Nested scrolling is turned off so the list scrolls with the page instead of on its
        // own.
        List<OrderDetailBean.DataBean.SuitHospitalsBean> suitHospitals = detail.getSuitHospitals();
        SuitHospitalsAdapter suitHospitalsAdapter = new SuitHospitalsAdapter(this, suitHospitals);
        hospitalOrderDetailSuithospitals.setLayoutManager(new LinearLayoutManager(this));
        hospitalOrderDetailSuithospitals.setAdapter(suitHospitalsAdapter);
        hospitalOrderDetailSuithospitals.setNestedScrollingEnabled(false);
        hospitalOrderDetailServiceName.setText(detail.getSolutionSummary().getName());
        // When categories is null, setDetails is skipped and the details list keeps whatever
        // adapter it had before, or none on the first load.
        if (detail.getPriceRelated().getCategories() != null) {
            setDetails(detail.getPriceRelated().getCategories());
        }
        // The store price is shown struck through as the original value, next to the second price
        // line.
        hospitalOrderDetailServiceOldPrice.setText("总价值  " + detail.getSolutionSummary().getPrice().getStorePrice());
        hospitalOrderDetailServiceOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        hospitalOrderDetailServiceNewPrice.setText("宠屋价  " + detail.getSolutionSummary().getPrice().getPethoodPrice());
        String tips = detail.getTips();
        if (!TextUtils.isEmpty(tips)){
            hospitalOrderDetailNotice.setVisibility(View.VISIBLE);
            hospitalOrderDetailNotice.setText(tips);
        }else {
            hospitalOrderDetailNotice.setVisibility(View.GONE);
        }
        // Buttons 2 and 3 are hidden first, and only the 104 and 105 branches turn them back on.
        // In the 105 branch, button 1 keeps the text it already had, either from the layout or
        // from an earlier load.
        hospitalOrderDetailButton2.setVisibility(View.GONE);
        hospitalOrderDetailButton3.setVisibility(View.GONE);
        if (orderStatus == 104){
            hospitalOrderDetailButton1Text.setText("拨打电话");
            hospitalOrderDetailButton2.setVisibility(View.VISIBLE);
            orderActionbarText2.setText("取消订单");
            // Button 2 gets its listener only here, so for other statuses it has no handler set by
            // this method.
            hospitalOrderDetailButton2.setOnClickListener(this);
            hospitalOrderDetailButton3.setVisibility(View.VISIBLE);
            hospitalOrderDetailButton3Text.setText("接受订单");
            hospitalOrderDetailButton3Text.setTextColor(getResources().getColor(R.color.red));
        }else if (orderStatus == 105){
            hospitalOrderDetailButton3.setVisibility(View.VISIBLE);
            hospitalOrderDetailButton3Text.setTextColor(getResources().getColor(R.color.red));
            hospitalOrderDetailButton3Text.setText("确认到店");
        }else {
            hospitalOrderDetailButton1Text.setText("咨询宠屋");
            hospitalOrderDetailButton2.setVisibility(View.GONE);
            hospitalOrderDetailButton3.setVisibility(View.GONE);
        }

        // These listeners are set on every load; which dialog each button opens is decided later
        // in onClick from the cached orderStatus. No handler for hospitaleDetailBuyitemView exists
        // in onClick, so tapping it does nothing.
        hospitaleDetailBuyitemView.setOnClickListener(this);
        hospitalOrderDetailButton1.setOnClickListener(this);
        hospitalOrderDetailButton3.setOnClickListener(this);
    }

    @Override
    public void confirmSucess() {
        RxToast.success(App.getAppContext(),"操作成功").show();
        rxDialogSureCancel.dismiss();
        // Reloading makes loadOrderDetail re-run with the new status, which resets the buttons.
        initData();
    }

    @Override
    public void showErrToast(String msg) {
        RxToast.warning(App.getAppContext(),msg).show();
    }

    /**
     * Flattens the price categories into one row list for ServiceDetailsAdapter. A category of
     * type 1 first adds a blank spacer row and a title row with an empty price, then its items.
     * Other types add only their items. For example, a type 1 category "T" with two items followed
     * by a type 0 category with one item gives five rows: spacer, T, item, item, item.
     */
    private void setDetails(List<OrderDetailBean.DataBean.PriceRelatedBean.CategoriesBean> categories) {
        List<HospitalServiceItems> items = new ArrayList<>();
        detail.getPriceRelated().getFosterPrice();
        for (int i = 0; i < categories.size(); i++) {
            OrderDetailBean.DataBean.PriceRelatedBean.CategoriesBean categoriesBean = categories.get(i);
            List<OrderDetailBean.DataBean.PriceRelatedBean.CategoriesBean.ItemsBean> itemsBeans = categoriesBean.getItems();
            if (categoriesBean.getType() == 1) {
                HospitalServiceItems item = new HospitalServiceItems();
                item.setName(" ");
                item.setPrice(" ");
                items.add(item);
                HospitalServiceItems item2 = new HospitalServiceItems();
                item2.setName("" + categoriesBean.getTitle());
                item2.setPrice("");
                items.add(item2);
            }
            for (int j = 0; j < itemsBeans.size(); j++) {
                OrderDetailBean.DataBean.PriceRelatedBean.CategoriesBean.ItemsBean itemsBean = itemsBeans.get(j);
                HospitalServiceItems hospitalServiceItems = new HospitalServiceItems();
                // Concatenating with "" turns each name and price into a string; a null value
                // becomes the text "null".
                hospitalServiceItems.setName("" + itemsBean.getName());
                hospitalServiceItems.setPrice("" + itemsBean.getPrice());
                items.add(hospitalServiceItems);
            }
        }

        ServiceDetailsAdapter detailsAdapter = new ServiceDetailsAdapter(this, items);
        hospitalOrderDetailServiceDetails.setLayoutManager(new LinearLayoutManager(this));
        hospitalOrderDetailServiceDetails.setAdapter(detailsAdapter);
        hospitalOrderDetailServiceDetails.setNestedScrollingEnabled(false);
    }

    /**
     * Both arguments are parsed as yyyy-MM-dd. Each date is shown as month and day plus a grey,
     * smaller weekday through Html.fromHtml, and the night count is the whole-day difference.
     * MONTH is zero-based, hence the +1: a MONTH of 0 is shown as "1月".
     */
    private void setTimeIntOut(String in, String out) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateTime = null;
        try {
            dateTime = dateFormat.parse(in);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime);
        String dayOfWeek = getChineseDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
        String inText = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日<font color='#999999'><small>周" + dayOfWeek + "</small>";
        reserveDateIn.setText(Html.fromHtml(inText));

        Date dateTo = null;
        try {
            dateTo = dateFormat.parse(out);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The same Calendar is reused for the check-out date. setTime replaces all of its fields,
        // so nothing from the check-in date carries over.
        calendar.setTime(dateTo);
        String dayOfWeek2 = getChineseDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
        String outText = (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日<font color='#999999'><small>  周" + dayOfWeek2 + "</small></font>";
        reserveDateOut.setText(Html.fromHtml(outText));
        int nights = daysBetween(dateTime, dateTo);
        reserveDateStayNight.setText(nights + "晚");
    }

    /**
     * Subtracts the two instants in milliseconds and divides by 86,400,000, the milliseconds in a
     * day, truncating toward zero. For example, two midnights exactly two days apart give
     * 172,800,000 / 86,400,000 = 2, while a gap of 47 hours gives 1. If date2 is earlier the
     * result is negative.
     */
    public int daysBetween(Date date1, Date date2) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        long time1 = cal.getTimeInMillis();
        cal.setTime(date2);
        long time2 = cal.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values to the character shown after "周". 1 is Sunday and gives
     * "天", 2 through 7 give "一" through "六"; for example, 3 (Tuesday) gives "二". The default
     * branch only runs for values outside 1 to 7, which Calendar.DAY_OF_WEEK never produces.
     */
    public String getChineseDayOfWeek(int dayOfWeek) {
        String number = "";
        switch (dayOfWeek) {
            case 1:
                number = "天";
                break;
            case 2:
                number = "一";
                break;
            case 3:
                number = "二";
                break;
            case 4:
                number = "三";
                break;
            case 5:
                number = "四";
                break;
            case 6:
                number = "五";
                break;
            case 7:
                number = "六";
                break;
            default:
                number = "" + (dayOfWeek + 1);
        }
        return number;
    }

    /**
     * Fills the pet card from the order's pet. Type 1 looks up the breed name through getCatString
     * and type 0 through getDogString; any other type leaves the breed text empty. Sex 0 and 1
     * pick the boy and girl icons; other values leave the icon unchanged.
     */
    private void setPet(OrderDetailBean.DataBean.PetBean pet) {
        GlideApp.with(this).load(pet.getProfilePhoto()).placeholder(R.drawable.placeholder).circleCrop().into(itemPetsAvatar);
        petsName.setText("" + pet.getName());

        int breed = pet.getBreed();
        int type = pet.getType();
        String typeStr = "";
        if (type == 1) {
            typeStr = PetsBreedUtils.getCatString(breed);
        } else if (type == 0) {
            typeStr = PetsBreedUtils.getDogString(breed);
        }
        int sex = pet.getSex();
        if (sex == 0) {
            petsPetSex.setImageResource(R.drawable.icon_pet_boy);
        } else if (sex == 1) {
            petsPetSex.setImageResource(R.drawable.icon_pet_girl);
        }
        petsPetType.setText("" + typeStr);
        // Only a check value of 2 counts as passed for both the vaccine badge and the
        // identification badge; every other value shows the "no" icon or hides the badge.
        if (pet.getVaccineCheck() == 2) {
            petsYimiao.setBackgroundResource(R.drawable.icon_yimiaozheng_has);
        } else {
            petsYimiao.setBackgroundResource(R.drawable.icon_yimiaozheng_no);
        }
        if (pet.getIdentificationCheck() == 2) {
            petsGouzheng.setVisibility(View.VISIBLE);
        } else {
            petsGouzheng.setVisibility(View.GONE);
        }
        // Opens PetDetailActivity with the pet id passed as a string extra named "petId".
        itemPetsRootview.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OrderDetailActivity.this, PetDetailActivity.class);
                        intent.putExtra("petId",""+pet.getPetId());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back){
            finish();
        }else if (view.getId() == R.id.hospital_order_detail_button1){
            if (orderStatus == 104 || orderStatus == 105){
                showCallUserDialog();
            }else{
                showCallPetbnbDialog();
            }
        }else if (view.getId() == R.id.hospital_order_detail_button2){
            if (orderStatus == 104){
                showCancelOrderDialog();
            }
        }else if (view.getId() == R.id.hospital_order_detail_button3){
            if (orderStatus==104){
                showConfirmOrderDialog();
            }else if(orderStatus==105){
                showUseDialog();
            }
        }
    }

    /**
     * Every dialog method shares the single rxDialogSureCancel instance. Each one rewrites the
     * title, the content and its gravity, and both button listeners before show, so nothing of the
     * previously shown dialog stays.
     */
    private void showCancelOrderDialog() {
        if (rxDialogSureCancel == null) {
            rxDialogSureCancel = new RxDialogSureCancel(this);
        }
        rxDialogSureCancel.getTvTitle().setText(R.string.dialog_title);
        rxDialogSureCancel.getTvContent().setGravity(Gravity.START);
        rxDialogSureCancel.getTvContent().setText("取消订单?");
        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.doCancelOrder(orderId);
                // After the first sure tap the listener removes itself, so further taps on sure do
                // nothing until one of the show methods sets a new listener.
                rxDialogSureCancel.getTvSure().setOnClickListener(null);
            }
        });
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.show();
    }
    private void showUseDialog() {
        if (rxDialogSureCancel == null) {
            rxDialogSureCancel = new RxDialogSureCancel(this);
        }
        rxDialogSureCancel.getTvTitle().setText(R.string.dialog_title);
        rxDialogSureCancel.getTvContent().setGravity(Gravity.START);
        rxDialogSureCancel.getTvContent().setText("确认到店?");
        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Unlike the cancel dialog, this listener stays attached, so each tap on sure
                 // sends another confirm-use request.
                 presenter.doConfirmUse(orderId);
            }
        });
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.show();
    }


    private void showCallPetbnbDialog() {
        if (rxDialogSureCancel == null) {
            rxDialogSureCancel = new RxDialogSureCancel(this);
        }
        rxDialogSureCancel.getTvTitle().setText("联系客服");
        rxDialogSureCancel.getTvContent().setGravity(Gravity.CENTER_HORIZONTAL);
        rxDialogSureCancel.getTvContent().setText("是否拨打电话联系宠屋,服务时间为:\n09:30-18:30");
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call. The sure listener dismisses the dialog first, so it is not left
                // open behind the dialer.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "0000-00000000"));
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
            }
        });
        rxDialogSureCancel.show();
    }

    private void showCallUserDialog() {
        if (rxDialogSureCancel == null) {
            rxDialogSureCancel = new RxDialogSureCancel(this);
        }
        rxDialogSureCancel.getTvTitle().setText("拨打电话");
        rxDialogSureCancel.getTvContent().setGravity(Gravity.CENTER_HORIZONTAL);
        // Reads the number from the cached detail. This is only reachable after loadOrderDetail
        // has run, because button 1's listener is set there.
        rxDialogSureCancel.getTvContent().setText("是否拨打电话联系:" + detail.getUserPhoneNumber());
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
                // The same number shown in the dialog text is used to build the tel: URI.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getUserPhoneNumber()));
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * Sends the accept request for status 104. The dialog stays open until confirmSucess dismisses
     * it, or until the user taps cancel.
     */
    private void showConfirmOrderDialog() {
        if (rxDialogSureCancel == null) {
            rxDialogSureCancel = new RxDialogSureCancel(this);
        }
        rxDialogSureCancel.getTvTitle().setText(R.string.dialog_title);
        rxDialogSureCancel.getTvContent().setGravity(Gravity.START);
        rxDialogSureCancel.getTvContent().setText("确认订单?");
        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.doConfirmOrder(orderId);
            }
        });
        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.show();
    }
}
