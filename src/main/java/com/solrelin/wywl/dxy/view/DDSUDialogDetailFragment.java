/*
 * Shows a dialog fragment of device readings in a grid, attached to the bottom of the screen. Each
 * FieldBean names a field of the device object. That field is read by reflection, scaled, rounded
 * and shown with its label, unit and a coloured tag. The window is captured in onCreateView and
 * resized in onStart to the full display width and four fifths of its height.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DDSUDialogDetailFragment extends DialogFragment {
    private Window window;
    private Context context;
    DeviceDateBean deviceData;
    public List<FieldBean> fieldBeans = new ArrayList<>();
  GridView gridView;
  CommonAdapter adapter;
    /**
     * When the system recreates the fragment through this constructor, deviceData stays null and
     * fieldBeans is empty, so the grid shows no rows.
     */
    public DDSUDialogDetailFragment() {
    }

    public DDSUDialogDetailFragment(DeviceDateBean wirelessDeviceData, List<FieldBean> fieldBeans2) {
        deviceData = wirelessDeviceData;
        String category = wirelessDeviceData.getCategory();
        fieldBeans = fieldBeans2;
    }
      private static Object getFieldValueByObject ( Object object, String fieldName ) {
        // Searches only fields declared on the object's own class, not inherited ones. Names match
        // case-insensitively, and the first match in the array wins.
        Field[] fields = object.getClass().getDeclaredFields();
        for( Field field : fields ) {
          try {
            if( field.getName().toUpperCase().equals( fieldName.toUpperCase() ) ) {
              field.setAccessible( true );
              return field.get( object );
            }
          } catch( SecurityException e ) {
            throw new RuntimeException( "获取对象的属性值安全性异常：" + e.getMessage() );
          }
          catch( IllegalArgumentException e ) {
            throw new RuntimeException( "获取对象的属性值非法参数异常：" + e.getMessage() );
          }
          catch( IllegalAccessException e ) {
            throw new RuntimeException( "获取对象的属性值无访问权限异常：" + e.getMessage() );
          }
        }
        // Null when no field matches; the caller then shows "--".
        return null;
      }
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // This window is reused in onStart, so onCreateView must have run first.
    window = getDialog().getWindow();
    window.setWindowAnimations(R.style.dialog_bottom_full);
    ColorDrawable dw = new ColorDrawable(0x00000000);
    // A fully transparent background lets the inflated layout's own background show instead of the
    // dialog's default frame.
    window.setBackgroundDrawable(dw);
    window.setGravity(Gravity.BOTTOM);
    View view = inflater.inflate(R.layout.dialog_ddsu_devicedata, null);
  gridView = view.findViewById(R.id.grid_view);
    adapter = new CommonAdapter<FieldBean>(getActivity(), fieldBeans, R.layout.item_wdata2) {
      @Override
      public void convert(ViewHolder holder, FieldBean fieldBean, int position) {
        TextView tv_icon = holder.getView(R.id.iv_icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvUnit= holder.getView(R.id.tv_unit);
        tv_icon.setText(fieldBean.text);
        // Colour codes 1, 2 and 3 each select their own text colour and outlined background; any
        // other value falls back to the fourth pair.
        if (fieldBean.color == 1){
          tv_icon.setTextColor(DDSUDialogDetailFragment.this.getResources().getColor(R.color.wdata_text_e));
          tv_icon.setBackgroundResource(R.drawable.shape_hollow_blue);
        }else if(fieldBean.color == 2){
          tv_icon.setTextColor(DDSUDialogDetailFragment.this.getResources().getColor(R.color.wdata_text_u));
          tv_icon.setBackgroundResource(R.drawable.shape_hollow_u);
        }else if (fieldBean.color == 3){
          tv_icon.setTextColor(DDSUDialogDetailFragment.this.getResources().getColor(R.color.wdata_text_i));
          tv_icon.setBackgroundResource(R.drawable.shape_hollow_i);
        }else {
          tv_icon.setTextColor(DDSUDialogDetailFragment.this.getResources().getColor(R.color.wdata_text_p));
          tv_icon.setBackgroundResource(R.drawable.shape_hollow_p);
        }
        tv_name.setText(fieldBean.name);
        // The value is parsed as a double, multiplied by scale and rounded half-up to two places.
        // For example, 1005 with scale 0.001 gives 1.005, shown as 1.01. A string that
        // is not a number throws; a missing value shows "--".
        Object value = getFieldValueByObject(deviceData.getDeviceObject(), fieldBean.field);
        String data= value == null ? null : String.valueOf(value);
        if (data !=null){
          // floatValue drops trailing zeros when printed: a value of 5 with scale 1 becomes 5.00,
          // shown as "5.0".
          float f = ((BigDecimal.valueOf(Double.valueOf(data)).multiply(BigDecimal.valueOf(fieldBean.scale))).setScale(2,BigDecimal.ROUND_HALF_UP)).floatValue();
          tvNum.setText(f+"");
        }else {
          tvNum.setText("--");
        }
        tvUnit.setText(fieldBean.unit);
      }
    };
    gridView.setAdapter(adapter);
    return view;
  }

  @Override
  public void onStart() {
    // The width uses the whole display and the height four fifths of it; a 1080×1920 display gives
    // 1080×1536. Both are written before super.onStart shows the dialog.
    int width = window.getWindowManager().getDefaultDisplay().getWidth() * 6 / 6;
    int height = window.getWindowManager().getDefaultDisplay().getHeight() * 4/5;
    window.getAttributes().width = width;
    window.getAttributes().height = height;
    super.onStart();
  }
  //数值字段bean类
  public static class FieldBean{
    /**
     * Text shown inside the coloured tag.
     */
    String text;
    int color;//1、2、3及其它值对应不同的文字颜色和背景
    /**
     * Device-object field name that getFieldValueByObject looks up, matched case-insensitively.
     */
    String field;
    String name;
    /**
     * The raw value is multiplied by this before rounding to two decimals.
     */
    double scale;//倍率
    String unit;

    public FieldBean(String text, int color, String field, String name, double scale, String unit) {
      this.text = text;
      this.color = color;
      this.field = field;
      this.name = name;
      this.scale = scale;
      this.unit = unit;
    }

    public int getColor() {
      return color;
    }

    public String getField() {
      return field;
    }

    public String getName() {
      return name;
    }

    public double getScale() {
      return scale;
    }

    public String getText() {
      return text;
    }

    public String getUnit() {
      return unit;
    }

    public void setColor(int color) {
      this.color = color;
    }

    public void setField(String field) {
      this.field = field;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setScale(double scale) {
      this.scale = scale;
    }

    public void setText(String text) {
      this.text = text;
    }

    public void setUnit(String unit) {
      this.unit = unit;
    }
  }
}
