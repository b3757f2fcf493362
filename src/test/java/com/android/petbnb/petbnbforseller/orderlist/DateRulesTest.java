package com.android.petbnb.petbnbforseller.orderlist;

import static org.junit.Assert.assertEquals;

import com.android.petbnb.petbnbforseller.AppTestBase;
import com.android.petbnb.petbnbforseller.view.orderlist.second.OrderDetailActivity;
import com.android.petbnb.petbnbforseller.view.orderlist.second.PetDetailActivity;

import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;

public class DateRulesTest extends AppTestBase {

    @Test
    public void ageCountsWholeMonthsSinceTheBirthMonth() {
        PetDetailActivity activity = new PetDetailActivity();
        LocalDate now = LocalDate.now();
        // every birth month of the last two years and of this year before this month: months
        // later in the year than this one borrow a year, this month of past years gives whole years
        for (LocalDate born = now.minusYears(2).withMonth(1); born.getYear() < now.getYear()
                || born.getMonthValue() < now.getMonthValue(); born = born.plusMonths(1)) {
            int months = (now.getYear() - born.getYear()) * 12 + now.getMonthValue() - born.getMonthValue();
            String expected = months < 12 ? months + "个月"
                    : months / 12 + "年" + (months % 12 == 0 ? "" : months % 12 + "个月");
            String birthday = String.format("%d-%02d", born.getYear(), born.getMonthValue());
            assertEquals(birthday, expected, activity.getAge(birthday));
        }
    }

    @Test
    public void nightsAreCalendarDaysBetweenTheDates() throws ParseException {
        OrderDetailActivity activity = new OrderDetailActivity();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(0, activity.daysBetween(day.parse("2024-05-01"), day.parse("2024-05-01")));
        assertEquals(2, activity.daysBetween(day.parse("2024-02-28"), day.parse("2024-03-01")));
        assertEquals(3, activity.daysBetween(day.parse("2023-12-30"), day.parse("2024-01-02")));
        assertEquals(365, activity.daysBetween(day.parse("2023-03-01"), day.parse("2024-02-29")));
    }

    @Test
    public void weekdaysAreNamedFromMondayToSunday() {
        OrderDetailActivity activity = new OrderDetailActivity();
        int[] days = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        StringBuilder names = new StringBuilder();
        for (int d : days) {
            names.append(activity.getChineseDayOfWeek(d));
        }
        assertEquals("一二三四五六天", names.toString());
    }
}
