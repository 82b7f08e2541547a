package com.selriro.cafepilot.cafepilotclient;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Current date and date text for {@link ClientUtil}.
 */
class DateFormatter {

    static Date now() {
        return new Date();
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
