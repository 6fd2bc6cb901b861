/*
 * Works out how many grid columns of the fixed gv_column_width dimension fit across the display,
 * either over the full width or after subtracting the listView_cat_width. The package-name check
 * reports whether the running package name contains "hd4k".
 */
package app.binding;

import android.content.Context;

import com.britetro.uhd4kplus.active.R;

public class ScreenUtil {

    public static int getColumnCountExcludingCategory(Context context) {
        int columnWidth = context.getResources().getDimensionPixelSize(R.dimen.gv_column_width);
        int categoryWidth = context.getResources().getDimensionPixelSize(R.dimen.listView_cat_width);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Integer division already rounds down before floor runs. For example, (1920 − 400) / 300
        // gives 5.
        return (int) Math.floor((screenWidth - categoryWidth) / columnWidth);
    }

    public static int getColumnCount(Context context) {
        int columnWidth = context.getResources().getDimensionPixelSize(R.dimen.gv_column_width);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return (int) Math.floor(screenWidth / columnWidth);
    }

    public static boolean isHd4kPackage(Context context) {
        String packageName = context.getPackageName();
        return packageName.contains("hd4k");
    }
}
