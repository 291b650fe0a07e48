/*
 * Validates bank card numbers by length, digits and the Luhn checksum.
 */
package com.quasavio.allpeoplecustomer.model.utils;

/**
 * 格式校验
 */
public class RegExpUtils {

    // 银行卡号：16-19 位数字，并通过 Luhn 校验
    public static boolean isBankCard(String cardNo) {
        // null, non-digits, or a length outside 16 to 19 are rejected before any checksum work.
        if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // 从最后一位（校验位）向前，偶数位乘 2，大于 9 的减 9
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            // For example, 4111111111111111: the eight undoubled ones give 8, seven doubled ones
            // give 14, and the leading 4 doubled gives 8. The sum is 30, so the number is valid.
            int n = cardNo.charAt(i) - '0';
            if (twice) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
