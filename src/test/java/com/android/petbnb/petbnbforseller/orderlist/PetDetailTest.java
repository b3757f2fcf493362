package com.android.petbnb.petbnbforseller.orderlist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.petbnb.petbnbforseller.AppTestBase;
import com.android.petbnb.petbnbforseller.R;
import com.android.petbnb.petbnbforseller.view.orderlist.second.PetDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.time.LocalDate;
import java.time.Period;

public class PetDetailTest extends AppTestBase {

    /** Started as OrderDetailActivity starts it: the pet id as a String extra. */
    private PetDetailActivity open(int petId, String name) {
        PetDetailActivity pet = launch(PetDetailActivity.class, new Intent().putExtra("petId", "" + petId));
        // The name appears in the top bar only once the profile has loaded.
        waitUntil(() -> name.equals(text(pet, R.id.detail_topbar_usernick)));
        return pet;
    }

    private static String text(PetDetailActivity pet, int id) {
        return ((TextView) pet.findViewById(id)).getText().toString();
    }

    /** Age shown for a birthday "yyyy-MM": whole months since that month. */
    private static String age(int year, int month) {
        // Both dates fall on the 1st, so days are ignored. Born 2021-03 and now 2024-05 gives
        // "3年2个月". Exactly one year gives "1年", and under a year gives e.g. "5个月".
        Period p = Period.between(LocalDate.of(year, month, 1), LocalDate.now().withDayOfMonth(1));
        if (p.getYears() == 0) return p.getMonths() + "个月";
        return p.getYears() + "年" + (p.getMonths() == 0 ? "" : p.getMonths() + "个月");
    }

    /** The introduction and the "basic information" rows, label and value, joined by '|'. */
    private static String rows(PetDetailActivity pet) {
        // The type row's parent holds every row, so one string covers them all.
        return textOf((View) pet.findViewById(R.id.pets_detail_type).getParent());
    }

    @Test
    public void showsTheServersPet() {
        logInA();
        // 501 咪咪: cat, breed 4, girl, born 2021-03, 4.2 kg, neutered, dewormed, both vaccines, 3 photos
        PetDetailActivity pet = open(501, "咪咪");
        assertEquals("性格温顺,喜欢晒太阳,每天早晚各喂一次猫粮。|基本信息|品种|英国短毛猫|性别|女|年龄|" + age(2021, 3)
                        + "|体重|4.2 kg|绝育情况|已绝育|驱虫情况|已驱虫|疫苗注射|联苗、狂犬疫苗",
                rows(pet));
        Banner banner = pet.findViewById(R.id.detail_viewpager);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void missingFieldsShowTheirFallbacks() {
        logInA();
        // 503 豆豆: dog, breed 22, girl, empty introduction, no vaccines, born five months ago, small
        PetDetailActivity young = open(503, "豆豆");
        // An empty introduction hides the whole introduction view, so its text is absent from
        // rows().
        assertEquals(View.GONE, young.findViewById(R.id.pets_detail_introduce_view).getVisibility());
        assertEquals("基本信息|品种|比熊|性别|女|年龄|5个月|体型|小型|体重|3.1 kg|绝育情况|未绝育|驱虫情况|未驱虫|疫苗注射|未免疫",
                rows(young));
        // 504 橘子: no weight, only the rabies vaccine
        PetDetailActivity noWeight = open(504, "橘子");
        assertEquals("未填写", text(noWeight, R.id.pets_detail_weight));
        assertEquals("狂犬疫苗", text(noWeight, R.id.pets_detail_yimiaozhushe_text));
        // 505 大黄: a large dog with a padded introduction
        PetDetailActivity large = open(505, "大黄");
        assertEquals("大型", text(large, R.id.pets_detail_size_text));
        // The padded introduction must be shown without its surrounding spaces.
        assertEquals("很听话,会握手和坐下。", text(large, R.id.pets_detail_introduce));
    }
}
