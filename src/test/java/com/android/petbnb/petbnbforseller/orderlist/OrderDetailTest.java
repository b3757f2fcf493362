/*
 * Drives OrderDetailActivity against the test server for store A's orders. It checks the status
 * text, buttons and exchange code before and after accepting, refusing and confirming arrival,
 * plus the messages for failed requests, the stay dates, the price and hospital rows, and the pet
 * row. open starts the screen as the order lists do and waits until the order number shows, so
 * every check runs on loaded data. confirm taps a button and then the sure button of the dialog it
 * opened. Date expectations are read straight from the server through serverDetail instead of
 * being written into the test.
 */
package com.android.petbnb.petbnbforseller.orderlist;

import static com.android.petbnb.petbnbforseller.orderlist.OrderListTest.code;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.petbnb.petbnbforseller.AppTestBase;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.stubserver.StubServer;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;
import com.android.petbnb.petbnbforseller.view.orderlist.second.PetDetailActivity;
import com.android.petbnb.petbnbforseller.widget.dialog.RxDialogSureCancel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OrderDetailTest extends AppTestBase {

    /**
     * Weekday names indexed by DayOfWeek value minus one: Monday (1) gives index 0 and Sunday (7)
     * gives index 6, the last entry.
     */
    private static final String[] WEEKDAYS = {"一", "二", "三", "四", "五", "六", "天"};

    /** Started as the order lists start it: the order id as a String extra. */
    private OrderDetailActivity open(long orderId) {
        // The id goes as a String extra, made by concatenating the long onto an empty string.
        Intent intent = new Intent().putExtra("orderId", "" + orderId);
        OrderDetailActivity activity = launch(OrderDetailActivity.class, intent);
        // The order number field ends with the id only once the detail answer has been shown.
        waitUntil(() -> text(activity, R.id.hospital_order_detail_ordernumber).endsWith("" + orderId));
        return activity;
    }

    private static String text(OrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(OrderDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The texts of the action buttons shown at the bottom. */
    private static String buttons(OrderDetailActivity activity) {
        // The action buttons share one parent; textOf on it gives the shown buttons' texts joined
        // with |, as the expected strings below spell out.
        return textOf((View) activity.findViewById(R.id.hospital_order_detail_button1).getParent());
    }

    /** Sex icon, vaccine certificate icon and whether the licence icon shows. */
    private static String flags(OrderDetailActivity activity) {
        ImageView sex = activity.findViewById(R.id.pets_pet_sex);
        // Robolectric's shadow gives the resource id a drawable was made from, so a result reads
        // like R.drawable.icon_pet_boy|R.drawable.icon_yimiaozheng_has|true.
        return shadowOf(sex.getDrawable()).getCreatedFromResId() + "|"
                + shadowOf(activity.findViewById(R.id.pets_yimiao).getBackground()).getCreatedFromResId() + "|"
                + shown(activity, R.id.pets_gouzheng);
    }

    /** Taps the button, then the sure button of the dialog it opened. */
    private static void confirm(OrderDetailActivity activity, int button, String question) {
        activity.findViewById(button).performClick();
        // Lets the click open the dialog before it is read.
        idle();
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Checks the dialog's content text, not its title, so the test knows which action it is
        // confirming.
        assertEquals(question, dialog.getTvContent().getText().toString());
        // Does not wait for the server's answer; callers wait for the toast.
        dialog.getTvSure().performClick();
    }

    /** The order detail as the server answers it to store A. */
    private static JsonObject serverDetail(long orderId) throws IOException {
        // Sent straight to the test server's port with store A's user id and token, bypassing the
        // app, so the test reads the same dates the screen receives.
        String url = "http://127.0.0.1:" + server.getPort() + "/api/medicalStore/getMedicalOrderDetail?userId="
                + StubServer.USER_ID_A + "&token=" + StubServer.TOKEN_A + "&orderId=" + orderId;
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // The detail sits under the answer's data field.
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
    }

    private static String shownDate(LocalDate date) {
        // Month and day without zero padding, so single-digit values stay one digit.
        return date.getMonthValue() + "月" + date.getDayOfMonth() + "日";
    }

    @Test
    public void acceptingAWaitingOrderShowsItsExchangeCode() {
        logInA();
        OrderDetailActivity detail = open(10001);
        assertEquals("顾客已付款,请尽快确认订单", text(detail, R.id.order_status));
        // Before acceptance there are three buttons and no exchange code row.
        assertEquals("拨打电话|取消订单|接受订单", buttons(detail));
        assertTrue(!shown(detail, R.id.hospitaldetail_exchangenum_view));

        // On a waiting order button3 accepts; on an accepted order the same button confirms
        // arrival.
        confirm(detail, R.id.hospital_order_detail_button3, "确认订单?");
        waitForToast("操作成功");
        waitUntil(() -> text(detail, R.id.order_status).equals("已接单,等待顾客到店"));
        assertTrue(shown(detail, R.id.hospitaldetail_exchangenum_view));
        assertEquals(code(10001), text(detail, R.id.hospital_order_detail_exchange_number));
        // After accepting, the cancel button is gone and the last button turns into confirm
        // arrival.
        assertEquals("拨打电话|确认到店", buttons(detail));
    }

    @Test
    public void refusingAWaitingOrderRefundsIt() {
        logInA();
        OrderDetailActivity detail = open(10002);
        // button2 refuses the order.
        confirm(detail, R.id.hospital_order_detail_button2, "取消订单?");
        waitForToast("操作成功");
        waitUntil(() -> text(detail, R.id.order_status).equals("订单已取消,款项已退回顾客"));
        assertEquals("咨询宠屋", buttons(detail));
    }

    @Test
    public void confirmingArrivalOfAnAcceptedOrderCompletesIt() {
        logInA();
        OrderDetailActivity detail = open(20002);
        // An accepted order already carries its exchange code.
        assertEquals(code(20002), text(detail, R.id.hospital_order_detail_exchange_number));
        confirm(detail, R.id.hospital_order_detail_button3, "确认到店?");
        waitForToast("操作成功");
        waitUntil(() -> text(detail, R.id.order_status).equals("顾客已到店,订单已完成"));
        assertTrue(!shown(detail, R.id.hospitaldetail_exchangenum_view));
        assertEquals("咨询宠屋", buttons(detail));
        // The confirm dialog is closed after success.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failuresShowThePresentersMessages() {
        logInA();
        // a screen still showing 104 after the order was refused elsewhere: rejectOrder answers 10006
        OrderDetailActivity stale = open(10003);
        OrderDetailActivity other = open(10003);
        confirm(other, R.id.hospital_order_detail_button2, "取消订单?");
        waitForToast("操作成功");
        confirm(stale, R.id.hospital_order_detail_button2, "取消订单?");
        waitForToast("退款有误,请联系宠屋客服");
        // an order of another store answers 10001, an expired session 10009
        logInB();
        launch(OrderDetailActivity.class, new Intent().putExtra("orderId", "10004"));
        waitForToast("服务器异常");
        // Same user id and store name as store A, but with an expired token.
        logIn(StubServer.USER_ID_A, "expired", "store A", 1, 301);
        launch(OrderDetailActivity.class, new Intent().putExtra("orderId", "10004"));
        waitForToast("超时");
    }

    @Test
    public void datesAndNightsFollowTheServersDates() throws IOException {
        logInA();
        JsonObject order = serverDetail(10005); // order type 0; type 2 takes the same branch
        // The dates come from the server's own answer rather than being fixed in the test.
        LocalDate in = LocalDate.parse(order.get("startDate").getAsString());
        LocalDate out = LocalDate.parse(order.get("endDate").getAsString());
        OrderDetailActivity detail = open(10005);
        assertTrue(shown(detail, R.id.hospital_order_detail_date_inout));
        // The check-in text has no space before 周; the check-out text has one.
        assertEquals(shownDate(in) + "周" + WEEKDAYS[in.getDayOfWeek().getValue() - 1],
                text(detail, R.id.reserve_date_in));
        assertEquals(shownDate(out) + " 周" + WEEKDAYS[out.getDayOfWeek().getValue() - 1],
                text(detail, R.id.reserve_date_out));
        // Nights are whole days between the two dates: check-in on a Monday and check-out on a
        // Thursday gives 3晚.
        assertEquals(ChronoUnit.DAYS.between(in, out) + "晚", text(detail, R.id.reserve_date_stay_night));
        assertTrue(!shown(open(10006), R.id.hospital_order_detail_date_inout)); // order type 1
    }

    @Test
    public void priceRowsAndSuitableHospitalsComeFromTheOrder() {
        logInA();
        OrderDetailActivity detail = open(10009); // 猫咪寄养·舒适单间
        // Expected text of the whole service detail block as textOf joins it: a heading, then item
        // and value pairs.
        assertEquals(" | |寄养费用||单间寄养|60元/晚|每日清洁消毒|含|接送服务|免费",
                textOf(detail.findViewById(R.id.hospital_order_detail_service_details)));
        assertEquals("总价值  480", text(detail, R.id.hospital_order_detail_service_old_price));
        TextView oldPrice = detail.findViewById(R.id.hospital_order_detail_service_old_price);
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0); // drawn struck through
        assertEquals("宠屋价  399", text(detail, R.id.hospital_order_detail_service_new_price));
        assertEquals("请携带疫苗本,入住前一周内需完成驱虫。", text(detail, R.id.hospital_order_detail_notice));
        assertEquals("爱宠动物医院(朝阳店)|北京市朝阳区建国路88号|爱宠动物医院(海淀店)|北京市海淀区中关村大街27号",
                textOf(detail.findViewById(R.id.hospital_order_detail_suithospitals)));

        OrderDetailActivity checkup = open(10012); // 宠物体检套餐: no categories, one hospital
        // Without categories the service detail block holds no text at all.
        assertEquals("", textOf(checkup.findViewById(R.id.hospital_order_detail_service_details)));
        assertEquals("爱宠动物医院(海淀店)|北京市海淀区中关村大街27号",
                textOf(checkup.findViewById(R.id.hospital_order_detail_suithospitals)));
        assertEquals("体检前请禁食8小时。", text(checkup, R.id.hospital_order_detail_notice));
    }

    @Test
    public void petRowShowsThePetAndOpensIt() {
        logInA();
        OrderDetailActivity detail = open(10005); // pet 505 大黄: dog, 秋田犬, boy, both certificates
        assertEquals("大黄", text(detail, R.id.pets_name));
        assertEquals("秋田犬", text(detail, R.id.pets_pet_type));
        // Expected format is sex icon id, vaccine icon id and whether the licence icon shows,
        // joined as flags builds them.
        assertEquals(R.drawable.icon_pet_boy + "|" + R.drawable.icon_yimiaozheng_has + "|true", flags(detail));
        OrderDetailActivity girl = open(10003); // pet 503 豆豆: girl, no certificates
        assertEquals(R.drawable.icon_pet_girl + "|" + R.drawable.icon_yimiaozheng_no + "|false", flags(girl));

        // Tapping the pet row opens the pet's own screen with its id as a String extra.
        detail.findViewById(R.id.item_pets_rootview).performClick();
        PetDetailActivity pet = follow(detail, PetDetailActivity.class);
        assertEquals("505", pet.getIntent().getStringExtra("petId"));
    }
}
