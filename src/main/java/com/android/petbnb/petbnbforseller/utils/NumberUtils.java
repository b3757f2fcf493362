/*
 * Finds whether a number has a fractional part and how many digits it has, then rescales a
 * BigDecimal to that digit count with half-up rounding.
 */
package com.android.petbnb.petbnbforseller.utils;

import java.math.BigDecimal;

public class NumberUtils {
    //判断小数
    public static boolean isDecimal(BigDecimal number){
        // compareTo ignores scale, so 2.00 counts as whole, while 2.5 truncates to 2 and differs.
        BigDecimal b1 = new BigDecimal(number.intValue());
        if(b1.compareTo(number) != 0)
            return true;
        else
            return false;
    }

    //获取小数点位数
    public static int getDecimalNumber(double number){
        int i = 0;
        if(number == (long)number){
            return 0;
        }else{
            // Counts the powers of ten needed to clear the fraction, e.g. 1.25 gives 2.
            // Decimal, not double, arithmetic: 0.07 * 100 is 7.000000000000001 in doubles.
            BigDecimal decimal = BigDecimal.valueOf(number);
            while(true){
                BigDecimal shifted = decimal.movePointRight(i);
                if(shifted.remainder(BigDecimal.ONE).signum() == 0){
                    return i;
                }
                i++;
            }
        }
    }

    //根据小数点位数四舍五入
    public static BigDecimal formatDecimal(BigDecimal number){
        // Counts digits on the double value, so trailing zeros drop: 1.50 gives 1, and the scale
        // becomes 1.
        int decimalNum = getDecimalNumber(number.doubleValue());
        return number.setScale(decimalNum,BigDecimal.ROUND_HALF_UP);
    }
}
