/*
 * A RecyclerView whose height measure is always replaced by a very large AT_MOST bound, so it
 * sizes itself to its content.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecycleView extends RecyclerView {
   
  public CustomRecycleView(Context context)  
    {  
        super(context);  
    }  
  
    public CustomRecycleView(Context context, AttributeSet attrs)  
    {  
        super(context, attrs);  
    }  
  
    public CustomRecycleView(Context context, AttributeSet attrs, int defStyle)  
    {  
        super(context, attrs, defStyle);  
    }  
  
    /**
     * Shifting right by two keeps the bound inside the 30 size bits of a MeasureSpec, whose top
     * two bits hold the mode.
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
