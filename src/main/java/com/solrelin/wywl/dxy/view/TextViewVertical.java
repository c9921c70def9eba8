/*
 * Shows text vertically by placing a newline after every character before handing the text to
 * TextView. For example, "ABC" is stored as "A\nB\nC\n", so each character sits on its own line.
 */
package com.solrelin.wywl.dxy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TextViewVertical extends TextView {
    public TextViewVertical(Context context){
        super(context);
    }

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text, BufferType type) {

        // Null or empty text is passed straight to super, which clears the view.
        if(text==null || "".equals(text) || text.length() == 0){
            super.setText(text, type);
            return;
        }

        int length = text.length();
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i<length ; i++) {

            // Every character is followed by a newline, including the last, so the text always
            // ends with one line break.
            sb.append(text.toString().subSequence(i,i+1)+"\n");
        }
        super.setText(sb, type);

    }
}
