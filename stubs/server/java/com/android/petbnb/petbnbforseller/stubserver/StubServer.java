// Stand-in for the store platform's HTTP API server (and its HTTPDNS lookup and image host): it
// runs on the JVM in tests and does the real work on data it holds in memory.
package com.android.petbnb.petbnbforseller.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the store platform's API server, bound to 127.0.0.1 on a free port.
 *
 * <p>Answers {@code GET /d?dn=...} (HTTPDNS, plain text {@code 127.0.0.1:PORT}, so the app's base
 * url becomes {@code http://127.0.0.1:PORT/api}), {@code POST /api/medicalStore/login}, the
 * {@code /api/medicalStore/*} order, wallet and withdrawal paths, {@code GET /api/pet/getPetProfile}
 * and {@code GET /img/NAME.png} (a 64x64 solid-colour PNG, colour derived from NAME). Parameters
 * come from the query and from a form body. Every JSON answer has statusCode and message:
 * "10002" ok, "10003" login failed ("账号或密码错误"), "10007" empty page / nothing found,
 * "10009" missing or unknown userId/token, "10006" rejectOrder on an order that is not 104,
 * "10001" other failures (unknown orderId, accept/exchange in the wrong status). Lists page by
 * pageNo (from 1) with 10 rows, and show only the orders of the store the token belongs to.
 *
 * <p>Accounts: A = {@link #PHONE_A}/{@link #PASSWORD_A}, userId {@link #USER_ID_A}, token
 * {@link #TOKEN_A}, "爱宠动物医院(朝阳店)", role 1, hospitalId 301; B = {@link #PHONE_B}/{@link #PASSWORD_B},
 * userId {@link #USER_ID_B}, token {@link #TOKEN_B}, "萌宠之家宠物店", role 0, hospitalId 302. B has
 * no orders, no wallet entries and no withdrawals (every list answers 10007).
 *
 * <p>Orders of store A (28): 10001-10012 status 104 (waiting for the store), 20001-20011 status 105
 * (accepted, exchange code shown), 30001-30003 status 106 (used), 40001-40002 status 107
 * (refunded). acceptOrder: 104 -> 105; exchangeOrder: 105 -> 106 (and adds a wallet entry of the
 * pethood price); rejectOrder: 104 -> 107. Lists are in ascending id order at start; an order whose
 * status changes goes to the top of its new list. Order k (0-based over the ids above) has pet
 * 501 + k % 8 and service k % 4: 0 "猫咪寄养·舒适单间" (orderType 0, dates), 1 "狗狗洗护美容套餐"
 * (type 1, no dates, no tips), 2 "犬只日托看护" (type 2, dates), 3 "宠物体检套餐" (type 1, no
 * categories, serviceTime null). Exchange code of order id n: (n * 7919 + 12345678) mod 10^8, as 8
 * digits. Dates (yyyy-MM-dd) are relative to the start day: 104/105 orders start 1-6 days ahead,
 * 106/107 ones 10-15 days back, each 1-4 nights long.
 *
 * <p>Customers (nickname, phone, pets): 张小明 13912340001 (501, 507; 7 orders), 李华 13912340002
 * (502; 4), 王芳 13912340003 (503, 508; 7), 赵强 13912340004 (504; 4), 陈静 13912340005 (505; 3),
 * 刘洋 13912340006 (506; 3). searchOrderByPhone matches a contained part of the phone, e.g.
 * "1391234" finds all 28 orders (3 pages); an unknown number answers 10007. Pets 501-508 exist
 * for getPetProfile; any other petId answers 10007.
 *
 * <p>Store A wallet: 14 entries plus one per exchange (2 pages); withdrawals: 12 (2 pages; newest
 * "审核中", one "提现失败", others "已到账"); currentBalance = wallet total - withdrawals not failed.
 */
public class StubServer {
    public static final String PHONE_A = "13800000001";
    public static final String PASSWORD_A = "123456";
    public static final String USER_ID_A = "9001";
    public static final String TOKEN_A = "a1f3c9e07b2d4e68";
    public static final String PHONE_B = "13800000002";
    public static final String PASSWORD_B = "123456";
    public static final String USER_ID_B = "9002";
    public static final String TOKEN_B = "b7e2d5a19c3f4b80";

    private static final int PAGE_SIZE = 10;
    private static final int WAITING = 104, PAID = 105, USED = 106, REFUNDED = 107;

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Pet> pets = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private int changeCounter;

    private static class Account {
        String phone, password, userId, token, name, avatar;
        int role, hospitalId;
        final List<Map<String, Object>> wallet = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    private static class Customer {
        final String nickname, phone;

        Customer(String nickname, String phone) {
            this.nickname = nickname;
            this.phone = phone;
        }
    }

    private static class Pet {
        long id;
        Customer owner;
        String name, birthday, weight, introduction;
        int type, breed, sex, bodyType, vaccineCheck, identificationCheck, photoCount;
        boolean birthControl, insectRepel, dhpp, rabies;
    }

    private static class Service {
        String name, img, storePrice, pethoodPrice, fosterPrice, tips;
        int orderType;
        List<Map<String, Object>> categories;
        List<Map<String, Object>> hospitals;
    }

    private static class Order {
        long id;
        Account store;
        Pet pet;
        Service service;
        int status;
        String startDate, endDate, serviceTime, paidTime;
        long sortKey;
    }

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        seed();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- data

    private void seed() {
        Account a = account(PHONE_A, PASSWORD_A, USER_ID_A, TOKEN_A, "爱宠动物医院(朝阳店)", "store_a", 1, 301);
        account(PHONE_B, PASSWORD_B, USER_ID_B, TOKEN_B, "萌宠之家宠物店", "store_b", 0, 302);

        Customer[] c = {
                new Customer("张小明", "13912340001"), new Customer("李华", "13912340002"),
                new Customer("王芳", "13912340003"), new Customer("赵强", "13912340004"),
                new Customer("陈静", "13912340005"), new Customer("刘洋", "13912340006")};
        Calendar now = Calendar.getInstance();
        Calendar fiveMonthsAgo = Calendar.getInstance();
        fiveMonthsAgo.add(Calendar.MONTH, -5);
        String young = new SimpleDateFormat("yyyy-MM").format(fiveMonthsAgo.getTime());
        String twoYears = (now.get(Calendar.YEAR) - 2) + String.format("-%02d", now.get(Calendar.MONTH) + 1);
        // owner, name, type (0 dog, 1 cat), breed, sex, birthday, bodyType, weight, birthControl,
        // insectRepel, DHPP, rabies, vaccineCheck, identificationCheck, introduction, photo count
        pet(c[0], "咪咪", 1, 4, 1, "2021-03", 0, "4.2", true, true, true, true, 2, 0, "性格温顺,喜欢晒太阳,每天早晚各喂一次猫粮。", 3);
        pet(c[1], "旺财", 0, 25, 0, "2019-08", 1, "18.5", true, true, true, false, 2, 2, "精力旺盛,每天需要遛两次。", 2);
        pet(c[2], "豆豆", 0, 22, 1, young, 0, "3.1", false, false, false, false, 1, 0, "", 1);
        pet(c[3], "橘子", 1, 43, 0, "2020-11", 0, null, true, false, false, true, 2, 0, "胆子小,怕生人,请轻声对待。", 2);
        pet(c[4], "大黄", 0, 4, 0, "2018-05", 2, "32", false, true, true, true, 2, 2, "  很听话,会握手和坐下。  ", 3);
        pet(c[5], "雪球", 1, 2, 1, "2022-01", 0, "5.6", false, true, false, false, 1, 0, "喜欢被梳毛。", 2);
        pet(c[0], "可乐", 0, 15, 0, "2021-07", 1, "11", true, true, true, true, 2, 2, null, 1);
        pet(c[2], "布丁", 1, 3, 1, twoYears, 0, "3.8", true, true, true, false, 2, 0, "对鸡肉过敏。", 2);

        List<Map<String, Object>> hospitals = Arrays.asList(
                map("hospitalId", 301, "hospitalName", "爱宠动物医院(朝阳店)", "logo", "hospital_301", "address", "北京市朝阳区建国路88号"),
                map("hospitalId", 303, "hospitalName", "爱宠动物医院(海淀店)", "logo", "hospital_303", "address", "北京市海淀区中关村大街27号"));
        service("猫咪寄养·舒适单间", 0, "480", "399", "60", "请携带疫苗本,入住前一周内需完成驱虫。", hospitals,
                category(1, "寄养费用", "单间寄养", "60元/晚", "每日清洁消毒", "含"),
                category(0, null, "接送服务", "免费"));
        service("狗狗洗护美容套餐", 1, "120", "99", null, "", hospitals.subList(0, 1),
                category(0, null, "洗澡吹干", "80", "修剪指甲", "20", "耳道清洁", "20"));
        service("犬只日托看护", 2, "300", "259", "50", "日托时间为每天8:00-20:00,超时按半天计费。", hospitals,
                category(1, "日托费用", "日间看护", "50元/天", "户外遛狗", "含"),
                category(1, "附加服务", "按时喂药", "10"));
        service("宠物体检套餐", 1, "260", "199", null, "体检前请禁食8小时。", hospitals.subList(1, 2));

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int[][] groups = {{10001, 12, WAITING}, {20001, 11, PAID}, {30001, 3, USED}, {40001, 2, REFUNDED}};
        int k = 0;
        for (int[] g : groups) {
            for (int i = 0; i < g[1]; i++, k++) {
                Order o = new Order();
                o.id = g[0] + i;
                o.store = a;
                o.pet = pets.get(k % pets.size());
                o.service = services.get(k % services.size());
                o.status = g[2];
                o.sortKey = -o.id;
                boolean past = g[2] == USED || g[2] == REFUNDED;
                Calendar start = Calendar.getInstance();
                start.add(Calendar.DAY_OF_MONTH, past ? -10 - k % 6 : 1 + k % 6);
                Calendar paid = Calendar.getInstance();
                paid.add(Calendar.HOUR_OF_DAY, -3 * (k + 1) - (past ? 240 : 0));
                o.paidTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(paid.getTime());
                if (o.service.orderType == 0 || o.service.orderType == 2) {
                    o.startDate = day.format(start.getTime());
                    start.add(Calendar.DAY_OF_MONTH, 1 + k % 4);
                    o.endDate = day.format(start.getTime());
                    o.serviceTime = o.startDate + " 至 " + o.endDate;
                } else if (o.service.categories != null) {
                    start.set(Calendar.HOUR_OF_DAY, 10 + k % 8);
                    start.set(Calendar.MINUTE, 30);
                    o.serviceTime = minute.format(start.getTime());
                }
                orders.add(o);
            }
        }

        Calendar t = Calendar.getInstance();
        for (int i = 0; i < 14; i++) {
            t.add(Calendar.HOUR_OF_DAY, -29);
            Service s = services.get(i % services.size());
            a.wallet.add(map("serviceName", s.name, "amount", Double.parseDouble(s.pethoodPrice) - (i % 3) * 0.5,
                    "createTime", minute.format(t.getTime())));
        }
        t = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            t.add(Calendar.DAY_OF_MONTH, -3);
            String status = i == 0 ? "审核中" : i == 3 ? "提现失败" : "已到账";
            a.withdrawals.add(map("name", "提现至招商银行(尾号6789)", "amount", 150.0 + 10 * i + (i % 2) * 0.5,
                    "createTimeStr", minute.format(t.getTime()), "withdrawStatusStr", status));
        }
    }

    private Account account(String phone, String password, String userId, String token, String name,
                            String avatar, int role, int hospitalId) {
        Account a = new Account();
        a.phone = phone;
        a.password = password;
        a.userId = userId;
        a.token = token;
        a.name = name;
        a.avatar = avatar;
        a.role = role;
        a.hospitalId = hospitalId;
        accounts.add(a);
        return a;
    }

    private void pet(Customer owner, String name, int type, int breed, int sex, String birthday, int bodyType,
                     String weight, boolean birthControl, boolean insectRepel, boolean dhpp, boolean rabies,
                     int vaccineCheck, int identificationCheck, String introduction, int photoCount) {
        Pet p = new Pet();
        p.id = 501 + pets.size();
        p.owner = owner;
        p.name = name;
        p.type = type;
        p.breed = breed;
        p.sex = sex;
        p.birthday = birthday;
        p.bodyType = bodyType;
        p.weight = weight;
        p.birthControl = birthControl;
        p.insectRepel = insectRepel;
        p.dhpp = dhpp;
        p.rabies = rabies;
        p.vaccineCheck = vaccineCheck;
        p.identificationCheck = identificationCheck;
        p.introduction = introduction;
        p.photoCount = photoCount;
        pets.add(p);
    }

    @SafeVarargs
    private final void service(String name, int orderType, String storePrice, String pethoodPrice,
                               String fosterPrice, String tips, List<Map<String, Object>> hospitals,
                               Map<String, Object>... categories) {
        Service s = new Service();
        s.name = name;
        s.img = "service_" + services.size();
        s.orderType = orderType;
        s.storePrice = storePrice;
        s.pethoodPrice = pethoodPrice;
        s.fosterPrice = fosterPrice;
        s.tips = tips;
        s.hospitals = hospitals;
        s.categories = categories.length == 0 ? null : Arrays.asList(categories);
        services.add(s);
    }

    /** A price category; namesAndPrices alternates item name and price. */
    private static Map<String, Object> category(int type, String title, String... namesAndPrices) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i + 1 < namesAndPrices.length; i += 2) {
            items.add(map("name", namesAndPrices[i], "price", namesAndPrices[i + 1]));
        }
        return map("type", type, "title", title, "items", items);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    // ---------------------------------------------------------------- http

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                String name = path.substring(5, path.length() - 4);
                if (name.matches("[A-Za-z0-9_-]+")) {
                    send(ex, 200, "image/png", png(name));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
                }
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), "UTF-8"), params);
            if (path.equals("/d")) {
                send(ex, 200, "text/plain; charset=utf-8", ("127.0.0.1:" + getPort()).getBytes("UTF-8"));
                return;
            }
            Object answer;
            synchronized (this) {
                answer = answer(path, params);
            }
            int code = answer == null ? 404 : 200;
            if (answer == null) {
                answer = result("10001", "接口不存在", null);
            }
            send(ex, code, "application/json; charset=utf-8", gson.toJson(answer).getBytes("UTF-8"));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(result("10001", "服务器异常", null)).getBytes("UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, Object> result(String statusCode, String message, Object data) {
        Map<String, Object> m = map("statusCode", statusCode, "message", message);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    // ---------------------------------------------------------------- api

    /** The answer for one API path, or null for an unknown path. */
    private Object answer(String path, Map<String, String> p) {
        if (path.equals("/api/medicalStore/login")) {
            return login(p.get("phone"), p.get("password"));
        }
        if (path.equals("/api/pet/getPetProfile")) {
            Pet pet = findPet(p.get("petId"));
            return pet == null ? result("10007", "宠物不存在", null) : result("10002", "成功", map("pet", petJson(pet)));
        }
        if (!path.startsWith("/api/medicalStore/")) {
            return null;
        }
        String name = path.substring("/api/medicalStore/".length());
        if (!Arrays.asList("getStoreHandleOrders", "getStorePaidOrders", "getStoreExchangeOrders",
                "getStoreRefundOrders", "searchOrderByPhone", "getMedicalOrderDetail", "acceptOrder", "rejectOrder",
                "exchangeOrder", "getWalletPlatform", "getWithdrawHistory").contains(name)) {
            return null;
        }
        Account store = null;
        for (Account a : accounts) {
            if (a.userId.equals(p.get("userId")) && a.token.equals(p.get("token"))) {
                store = a;
            }
        }
        if (store == null) {
            return result("10009", "登录已过期,请重新登录", null);
        }
        int pageNo = 1;
        try {
            pageNo = Math.max(1, Integer.parseInt(p.get("pageNo")));
        } catch (NumberFormatException e) {
            // no or unreadable pageNo: first page
        }
        switch (name) {
            case "getStoreHandleOrders":
                return orderPage(store, WAITING, null, pageNo);
            case "getStorePaidOrders":
                return orderPage(store, PAID, null, pageNo);
            case "getStoreExchangeOrders":
                return orderPage(store, USED, null, pageNo);
            case "getStoreRefundOrders":
                return orderPage(store, REFUNDED, null, pageNo);
            case "searchOrderByPhone":
                String phone = p.get("phone") == null ? "" : p.get("phone").trim();
                return phone.isEmpty() ? result("10007", "没有找到订单", null) : orderPage(store, 0, phone, pageNo);
            case "getWalletPlatform":
                List<Map<String, Object>> details = page(store.wallet, pageNo);
                if (details.isEmpty()) {
                    return result("10007", "暂无收入记录", null);
                }
                return result("10002", "成功", map("currentBalance", balance(store), "walletDetails", details));
            case "getWithdrawHistory":
                List<Map<String, Object>> rows = page(store.withdrawals, pageNo);
                return rows.isEmpty() ? result("10007", "暂无提现记录", null) : result("10002", "成功", rows);
            default:
                return orderAction(store, name, p.get("orderId"));
        }
    }

    private Object login(String phone, String password) {
        for (Account a : accounts) {
            if (a.phone.equals(phone) && a.password.equals(password)) {
                return result("10002", "登录成功", map("userId", a.userId, "userName", a.name,
                        "avatar", img(a.avatar), "token", a.token, "role", a.role, "hospitalId", a.hospitalId));
            }
        }
        return result("10003", "账号或密码错误", null);
    }

    /** Orders of the store with the given status (or, with phone, any status and a matching phone). */
    private Object orderPage(Account store, int status, String phone, int pageNo) {
        List<Order> found = new ArrayList<>();
        for (Order o : orders) {
            if (o.store == store && (phone == null ? o.status == status : o.pet.owner.phone.contains(phone))) {
                found.add(o);
            }
        }
        Collections.sort(found, new Comparator<Order>() {
            @Override
            public int compare(Order x, Order y) {
                return Long.compare(y.sortKey, x.sortKey);
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : page(found, pageNo)) {
            rows.add(map("medicalOrderId", o.id, "nickname", o.pet.owner.nickname, "phoneNumber", o.pet.owner.phone,
                    "serviceName", o.service.name, "serviceTime", o.serviceTime, "orderStatus", o.status,
                    "listSummary", listSummary(o.status), "orderCode", code(o), "storePirce", o.service.storePrice,
                    "pethoodPirce", o.service.pethoodPrice,
                    "pet", map("petId", o.pet.id, "name", o.pet.name, "profilePhoto", photo(o.pet, 1))));
        }
        if (rows.isEmpty()) {
            return result("10007", phone == null ? "暂无订单" : "没有找到订单", null);
        }
        return result("10002", "成功", map("orders", rows));
    }

    private Object orderAction(Account store, String action, String orderId) {
        Order o = null;
        for (Order each : orders) {
            if (each.store == store && String.valueOf(each.id).equals(orderId == null ? null : orderId.trim())) {
                o = each;
            }
        }
        if (o == null) {
            return result("10001", "订单不存在", null);
        }
        if (action.equals("getMedicalOrderDetail")) {
            return result("10002", "成功", detail(o));
        }
        int from = action.equals("exchangeOrder") ? PAID : WAITING;
        if (o.status != from) {
            return action.equals("rejectOrder") ? result("10006", "该订单不允许退款", null)
                    : result("10001", "订单状态不允许该操作", null);
        }
        o.status = action.equals("acceptOrder") ? PAID : action.equals("rejectOrder") ? REFUNDED : USED;
        o.sortKey = ++changeCounter;
        if (o.status == USED) {
            store.wallet.add(0, map("serviceName", o.service.name, "amount", Double.parseDouble(o.service.pethoodPrice),
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        }
        return result("10002", "操作成功", null);
    }

    private Map<String, Object> detail(Order o) {
        Service s = o.service;
        List<Map<String, Object>> hospitals = new ArrayList<>();
        for (Map<String, Object> h : s.hospitals) {
            Map<String, Object> copy = new LinkedHashMap<>(h);
            copy.put("logo", img((String) h.get("logo")));
            hospitals.add(copy);
        }
        Pet pet = o.pet;
        return map("orderId", o.id, "orderType", s.orderType, "orderStatus", o.status,
                "orderSummary", orderSummary(o.status), "orderCode", code(o),
                "startDate", o.startDate, "endDate", o.endDate, "userPhoneNumber", pet.owner.phone,
                "paidTimeStr", o.paidTime, "tips", s.tips,
                "solutionSummary", map("img", img(s.img), "name", s.name,
                        "price", map("storePrice", s.storePrice, "pethoodPrice", s.pethoodPrice)),
                "pet", map("petId", pet.id, "name", pet.name, "profilePhoto", photo(pet, 1), "type", pet.type,
                        "breed", pet.breed, "sex", pet.sex, "vaccineCheck", pet.vaccineCheck,
                        "identificationCheck", pet.identificationCheck),
                "priceRelated", map("fosterPrice", s.fosterPrice, "categories", s.categories),
                "suitHospitals", hospitals);
    }

    private Map<String, Object> petJson(Pet p) {
        StringBuilder photos = new StringBuilder();
        for (int i = 1; i <= p.photoCount; i++) {
            photos.append(i > 1 ? "," : "").append(photo(p, i));
        }
        return map("petId", p.id, "name", p.name, "profilePhoto", photo(p, 1), "photos", photos.toString(),
                "introduction", p.introduction, "type", p.type, "breed", p.breed, "sex", p.sex,
                "birthday", p.birthday, "bodyType", p.bodyType, "weight", p.weight, "birthControl", p.birthControl,
                "insectRepel", p.insectRepel, "DHPP", p.dhpp, "rabiesVaccine", p.rabies,
                "vaccineCheck", p.vaccineCheck, "identificationCheck", p.identificationCheck);
    }

    private Pet findPet(String petId) {
        for (Pet p : pets) {
            if (String.valueOf(p.id).equals(petId == null ? null : petId.trim())) {
                return p;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> all, int pageNo) {
        int from = (pageNo - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static double balance(Account a) {
        double total = 0;
        for (Map<String, Object> w : a.wallet) {
            total += (Double) w.get("amount");
        }
        for (Map<String, Object> w : a.withdrawals) {
            if (!"提现失败".equals(w.get("withdrawStatusStr"))) {
                total -= (Double) w.get("amount");
            }
        }
        return Math.round(total * 100) / 100.0;
    }

    private static String code(Order o) {
        return String.format("%08d", (o.id * 7919 + 12345678) % 100000000);
    }

    private static String orderSummary(int status) {
        switch (status) {
            case WAITING:
                return "顾客已付款,请尽快确认订单";
            case PAID:
                return "已接单,等待顾客到店";
            case USED:
                return "顾客已到店,订单已完成";
            default:
                return "订单已取消,款项已退回顾客";
        }
    }

    private static String listSummary(int status) {
        switch (status) {
            case WAITING:
                return "待处理";
            case PAID:
                return "待到店";
            case USED:
                return "已完成";
            default:
                return "已退款";
        }
    }

    private String photo(Pet p, int n) {
        return img("pet_" + p.id + "_" + n);
    }

    private String img(String name) {
        return "http://127.0.0.1:" + getPort() + "/img/" + name + ".png";
    }

    // ---------------------------------------------------------------- images

    /** A 64x64 RGB PNG in one colour taken from the name's hash (kept light enough to look tinted). */
    private static byte[] png(String name) throws IOException {
        int hash = name.hashCode();
        int size = 64;
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + 3 * size);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + 3 * x] = (byte) (80 + (hash & 0x7f));
                raw[row + 2 + 3 * x] = (byte) (80 + ((hash >> 8) & 0x7f));
                raw[row + 3 + 3 * x] = (byte) (80 + ((hash >> 16) & 0x7f));
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(idat);
        z.write(raw);
        z.close();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
