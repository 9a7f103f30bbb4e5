/*
 * Builds a random two-color pair for a gradient by taking one hex string from each of two fixed
 * palettes and parsing both into Android color ints.
 */
package com.lorvera.phantom.Utils;

import android.graphics.Color;

import java.util.Random;

public class ColorWheel {

    private String[] mColors = {
            "#263238",
            "#DD2C00",
            "#212121",
            "#3E2723",
            "#FF6D00",
            "#FFAB00",
            "#FFD600",
            "#AEEA00",
            "#64DD17",
            "#00C853",
            "#00BFA5",
            "#00B8D4",
            "#0091EA",
            "#2962FF",
            "#304FFE",
            "#6200EA",
            "#AA00FF",
            "#C51162",
            "#D50000"
    };

    private String[] mColors2 = {
            "#B0BEC5",
            "#EEEEEE",
            "#BCAAA4",
            "#FFAB91",
            "#FFCC80",
            "#FFE082",
            "#FFF59D",
            "#E6EE9C",
            "#C5E1A5",
            "#A5D6A7",
            "#80CBC4",
            "#80DEEA",
            "#81D4FA",
            "#90CAF9",
            "#9FA8DA",
            "#B39DDB",
            "#CE93D8",
            "#F48FB1",
            "#EF9A9A"
    };

    /**
     * The two picks are independent, so any of the 19 by 19 pairings can come back.
     */
    public int[] getGcolors() {

        Random random = new Random();
        // nextInt(length) yields 0 to length minus 1, for example 0 to 18 here, so the index is
        // always in range.
        int int1 = random.nextInt(mColors.length);
        int int2 = random.nextInt(mColors2.length);
        String color1 = mColors[int1];
        String color2 = mColors2[int2];

        // Element 0 comes from mColors and element 1 from mColors2.
        int[] gradientColors = {Color.parseColor(color1), Color.parseColor(color2)};

        return gradientColors;

    }
}
