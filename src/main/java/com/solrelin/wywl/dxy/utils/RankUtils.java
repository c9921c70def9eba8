/*
 * Maps an integer score to a rank title string through a chain of range tests.
 */
package com.solrelin.wywl.dxy.utils;

public class RankUtils {
    /**
     * 根据数值确定军衔
     */
    public static String getRank(int i) {
        String s = "";

        //小将
        if (i < 10000) {
            s = "小将";
        }
        //少将
        else if (i >= 10000 && i <= 50000) {
            s = "少将";
        }
        //中将
        else if (i >= 50000 && i <= 100000) {
            s = "中将";
        }
        //上将
        else if (i >= 100000 && i <= 500000
        ) {
            s = "上将";
        }
        //少校
        else if (i >= 500000 && i <= 1000000
        ) {
            s = "少校";
        }
        //中校
        else if (i >= 100000 && i <= 2000000
        ) {
            // Branches are tried in order, so shared boundaries go to the earlier rank (50000
            // gives 少将), and this branch is reached only for 1000001 to 2000000.
            s = "中校";
        }

        //上校
        else if (i >= 2000000 && i <= 5000000
        ) {
            s = "上校";
        }

        //大校
        else if (i >= 5000000 && i <= 10000000
        ) {
            s = "大校";
        }

        //元帅
        else if (i >= 1000000
        ) {
            // Catches every value above 10000000, since lower values matched earlier branches.
            s = "元帅";
        }

        return s;
    }

    public static int getIntegral(int i) {
        return 0;
    }
}
