package com.zenmevan.util;

import android.util.Patterns;

public class AccountValidatorUtils {

    private AccountValidatorUtils() {
    }

    /** True for an address such as name@example.com. */
    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
