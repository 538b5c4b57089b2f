/*
 * Turns a star rating from 1 to 5 into its Chinese word and its word picture. Both switches use
 * the same numbering, so a rating's text and image always agree.
 */
package com.beltavia.client.utils;

import com.beltavia.client.R;

/**
 * 星级评价的文字和图片
 */
public class StarUtils {

    /**
     * Any number outside 1 to 5, 0 included, gives the empty string, so an unrated item shows no
     * word.
     */
    public static String getStringByint(int star) {
        switch (star) {
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "满意";
            case 5:
                return "非常满意";
            default:
                return "";
        }
    }

    /**
     * The picture of the star rating's word; 0 for no rating.
     */
    public static int getImageByint(int star) {
        switch (star) {
            case 1:
                return R.drawable.star_text_1;
            case 2:
                return R.drawable.star_text_2;
            case 3:
                return R.drawable.star_text_3;
            case 4:
                return R.drawable.star_text_4;
            case 5:
                return R.drawable.star_text_5;
            default:
                return 0;
        }
    }
}
