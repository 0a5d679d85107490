package com.tellefen.batteryrepairpro.common.util;

import android.content.Context;

public class DensityUtils {

    /**
     * Example: 3 dp at density 1.5 is 4.5, and 4.5 plus 0.5 truncates to 5.
     */
    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest whole pixel.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
