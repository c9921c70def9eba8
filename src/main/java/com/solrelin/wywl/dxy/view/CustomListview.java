/*
 * A ListView that always measures to the full height of its rows, whatever height its parent
 * offers.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListview extends ListView
{  
    public CustomListview(Context context)  
    {  
        super(context);  
    }  
  
    public CustomListview(Context context, AttributeSet attrs)  
    {  
        super(context, attrs);  
    }  
  
    public CustomListview(Context context, AttributeSet attrs, int defStyle)  
    {  
        super(context, attrs, defStyle);  
    }  
  
    /**
     * Integer.MAX_VALUE >> 2 is the largest safe bound, because a MeasureSpec keeps its mode in
     * the top two bits and its size in the other 30.
     */
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)  
    {  
        // AT_MOST模式配合很大的上限，使列表按实际内容高度全部展开  
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
    }  
}
