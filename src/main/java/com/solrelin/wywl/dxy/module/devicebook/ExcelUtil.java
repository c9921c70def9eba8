/*
 * Builds an .xls workbook with the jxl library from a list of areas, each holding devices, and
 * saves it in the app's external files directory. writeExcel first checks through
 * getAvailableStorage that external storage is mounted and has room. It then writes a bold header
 * row and one bordered row per device, taking cell styles from getHeader and getLabel. It returns
 * the file on success, shows a toast and returns null when storage is unusable, and throws write
 * errors to the caller.
 */
package com.solrelin.wywl.dxy.module.devicebook;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import com.solrelin.wywl.dxy.bean.AreaDeviceBookBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import jxl.CellView;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ExcelUtil {
    /**
     * Path of the shared external storage root, read once when the class loads; only the
     * free-space check uses it.
     */
    public static String root = Environment.getExternalStorageDirectory().getPath();

    /**
     * Free bytes on the volume holding root, as available blocks times block size in long
     * arithmetic; e.g. 250000 blocks of 4096 bytes give 1,024,000,000.
     */
    private static long getAvailableStorage() {

        StatFs statFs = new StatFs(root);
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        long available = availableBlocks * blockSize;
        return available;
    }

    /**
     * 设置表格头样式
     *
     * @return
     */
    public static WritableCellFormat getHeader(Context context) {
        // Header style: bold 10-point Times in black, centred both ways, with a thin black border
        // on all sides and a red fill; a new format object is built on every call.
        WritableFont font = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.BOLD);// 定义字体
        try {
            font.setColour(Colour.BLACK); // 黑色字体
        } catch (WriteException e1) {
            e1.printStackTrace();
        }
        WritableCellFormat format = new WritableCellFormat(font);
        try {
            format.setAlignment(Alignment.CENTRE); // 左右居中
            format.setVerticalAlignment(VerticalAlignment.CENTRE); // 上下居中 
            format.setBorder(Border.ALL, BorderLineStyle.THIN,
                    Colour.BLACK); // 黑色边框
            format.setBackground(Colour.RED); // 背景色
        } catch (WriteException e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 表格项内容(居中、黑色细边框、黑字)
     *
     * @return
     */
    public static WritableCellFormat getLabel(Context context) {
        // Same as the header style but with regular weight and no fill; every data cell uses it.
        WritableFont font = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD); // 定义字体
        try {
            font.setColour(Colour.BLACK); // 黑色字体
        } catch (WriteException e1) {
            e1.printStackTrace();
        }
        WritableCellFormat format = new WritableCellFormat(font);
        try {
            format.setAlignment(Alignment.CENTRE); // 左右居中
            format.setVerticalAlignment(VerticalAlignment.CENTRE); // 上下居中 
            format.setBorder(Border.ALL, BorderLineStyle.THIN,
                    Colour.BLACK); // 黑色边框
        } catch (WriteException e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 导出Excel表格
     *
     * @param context   上下文
     * @param dataBeans 导出的列表
     * @param xlsName   导出表格名称
     * @return 文件
     * @throws Exception
     */
    public static File writeExcel(Context context, List<AreaDeviceBookBean.DataBean> dataBeans, String xlsName) throws Exception {
        File file = null;
        // SD卡未挂载
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                || getAvailableStorage() < 1000000) {
            // Reached when storage is not mounted or fewer than 1,000,000 bytes are free at root;
            // the caller gets null rather than an exception.
            Toast.makeText(context, "SD卡不可用", Toast.LENGTH_LONG).show();
            return null;
        } else {
            // 标题
            String[] title = {"区域", "安装项目", "设备名称", "型号名称", "市场型号", "设备编码", "安装地址"};
            // The file goes under the app's own external files directory, which is created if
            // absent before the stream is opened, because a stream cannot be opened in a missing
            // directory.
            file = new File(context.getExternalFilesDir(null).getPath());
            // An existing file with the same name is replaced, since FileOutputStream truncates by
            // default.
            File xlsFile = new File(file, xlsName + ".xls");
            if (!file.exists()) {
                file.mkdirs();
            }
            // 创建Excel工作簿
            FileOutputStream fos = new FileOutputStream(xlsFile);
            // The finally block closes the raw stream on both success and failure; any exception
            // still reaches the caller.
            try {
            WritableWorkbook workbook = Workbook.createWorkbook(fos);
            // 创建第一个Sheet页
            WritableSheet sheet = workbook.createSheet("设备表", 0);
            jxl.write.Label label;
            // One shared column view with autosize on is applied to each of the seven columns as
            // rows are written.
            jxl.CellView cellView = new jxl.CellView();//创建工作表单元格样式对象
            cellView.setAutosize(true);//'true'表示自动调整宽度
            cellView.setSize(18);

            // Row 0 holds the seven titles, with column i getting title[i], so titles and data
            // columns must stay in the same order.
            for (int i = 0; i < title.length; i++) {
                //设置标题，带格式
                label = new jxl.write.Label(i, 0, title[i], getHeader(context));
                sheet.addCell(label);
            }
            // row is raised before each write, so data starts at row 1 below the headers. Each
            // device makes one row that repeats its area's name, project and address; e.g. areas
            // with 3 and 2 devices fill rows 1 to 5, and an area with no devices adds no row.
            int row = 0;
            for (int i = 0; i < dataBeans.size(); i++) {
                //一个区域
                AreaDeviceBookBean.DataBean dataBean = dataBeans.get(i);
                // getDevices() must be non-null for every area, since its size is read directly.
                for (int j = 0; j < dataBean.getDevices().size(); j++) {
                    row++;
                    //区域名称
                    label = new jxl.write.Label(0, row, dataBean.getAreaName(), getLabel(context));
                    sheet.setColumnView(0, cellView);
                    sheet.addCell(label);
                    //安装项目
                    label = new jxl.write.Label(1, row, dataBean.getProjectName(), getLabel(context));
                    sheet.setColumnView(1, cellView);
                    sheet.addCell(label);
                    //设备名称
                    label = new jxl.write.Label(2, row, dataBean.getDevices().get(j).getDevname(), getLabel(context));
                    sheet.setColumnView(2, cellView);
                    sheet.addCell(label);
                    //型号名称
                    label = new jxl.write.Label(3, row, dataBean.getDevices().get(j).getCategoryname(), getLabel(context));
                    sheet.setColumnView(3, cellView);
                    sheet.addCell(label);
                    //市场型号
                    label = new jxl.write.Label(4, row, dataBean.getDevices().get(j).getMarketcode(), getLabel(context));
                    sheet.setColumnView(4, cellView);
                    sheet.addCell(label);
                    //设备编号
                    label = new jxl.write.Label(5, row, dataBean.getDevices().get(j).getDevno(), getLabel(context));
                    sheet.setColumnView(5, cellView);
                    sheet.addCell(label);
                    //安装地址
                    label = new jxl.write.Label(6, row, dataBean.getProjectAddr(), getLabel(context));
                    sheet.setColumnView(6, cellView);
                    sheet.addCell(label);
                }
            }
            Toast.makeText(context, "写入成功", Toast.LENGTH_LONG).show();
            // Nothing reaches the file until write(). close() must follow to finish the workbook.
            workbook.write();
            workbook.close();
            return xlsFile;
            } finally {
                fos.close();
            }
        }
    }
}
