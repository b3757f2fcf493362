/*
 * Stores the signed-in user's session in one private SharedPreferences file named userInfo: a
 * login flag plus id, display name, avatar, token, role and a hospital id. Each setter writes one
 * key with commit, so the value is on disk before it returns and the boolean result reports
 * whether the write succeeded. Every getter except getUserIsLogin first checks the flag and
 * returns an empty string or 0 while the flag is false. As a result, setIsLogin(true) must be
 * stored before any other value can be read back, and setting the flag to false hides the values
 * without deleting them.
 */
package com.android.petbnb.petbnbforseller.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.petbnb.petbnbforseller.App;

public class Sputils {

    //登录开关
    public static boolean setIsLogin(boolean isLogin) {
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        // commit writes synchronously and returns false if the write failed.
        return pre.edit().putBoolean("isLogin", isLogin).commit();
    }

    public static boolean getUserIsLogin() {
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.getBoolean("isLogin", false);
    }

    //用户ID
    public static boolean setUserId(String userId) {
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.edit().putString("userId", userId).commit();
    }

    public static String getUserId() {
        if(!getUserIsLogin()){
            return "";
        }
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.getString("userId", "");
    }

    public static boolean setUserName(String name) {
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        // The name is kept under the hospitalName key, which getUserName reads back.
        return pre.edit().putString("hospitalName", name).commit();
    }

    public static String getUserName() {
        if(!getUserIsLogin()){
            return "";
        }
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.getString("hospitalName", "");
    }

    public static boolean setUserAvatar(String avatar) {
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.edit().putString("avatar", avatar).commit();
    }

    public static String getAvatar() {
        if(!getUserIsLogin()){
            return "";
        }
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.getString("avatar", "");
    }


    public static boolean setUserToken(String token) {
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.edit().putString("token", token).commit();
    }

    public static String getToken() {
        if(!getUserIsLogin()){
            return "";
        }
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.getString("token", "");
    }

    public static boolean setRole(int role) {
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.edit().putInt("role", role).commit();
    }

    public static int getRole() {
        if(!getUserIsLogin()){
            // 0 is also the default when no role was ever stored, so this value cannot tell a
            // logged-out user from one with no role.
            return 0;
        }
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.getInt("role", 0);
    }
    public static boolean setHospitalId(int hospitalId) {
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        // The int is stored as text, so setHospitalId(42) saves "42" and getHospitalId later
        // returns that string, not an int.
        return pre.edit().putString("hospitalId", hospitalId+"").commit();
    }

    public static String getHospitalId() {
        if(!getUserIsLogin()){
            return "";
        }
        SharedPreferences pre = App.getAppContext().getSharedPreferences("userInfo",App.getAppContext().MODE_PRIVATE);
        return pre.getString("hospitalId", "");
    }

}
