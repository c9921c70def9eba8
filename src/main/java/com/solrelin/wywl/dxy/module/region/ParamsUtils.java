/*
 * Parses alarm text of the form "name:token token ...". The part before the first colon names the
 * alarm, and the part after it holds space-separated parameter tokens. getKeys maps the alarm name
 * to keywords, and getEle keeps only the tokens that contain one of those keywords.
 */
package com.solrelin.wywl.dxy.module.region;

import java.util.ArrayList;
import java.util.List;

public class ParamsUtils {

    public static List<String> getAllParams(String s){
        String[] split = s.split(":");
        List<String> keys = new ArrayList<>();
        // Text without a colon has no tokens. Only split[1] is used, so any text after a second
        // colon is ignored.
        if(split.length == 1){
            return keys;
        }
        String paramsText = split[1];
        String[] tokens = paramsText.split(" ");
        for (String token : tokens) {
            keys.add(token);
        }
        return keys;
    }

    //获取到参数
    public static List<String> getEle(String s){
        String[] split = s.split(":");
        List<String> eles = new ArrayList<>();
        if(split.length == 1){
            return eles;
        }
        String paramsText = split[1];
        List<String> keys = getKeys(s);
        String[] tokens = paramsText.split(" ");
        for (String token : tokens) {
            for (String key : keys) {
                // Each token is added once even when several keywords match it, and tokens keep
                // their original order.
                if(token.contains(key) && !eles.contains(token)){
                    eles.add(token);
                }
            }
        }
        return eles;
    }


    public static List<String> getKeys(String s){
        String alarmName = s.split(":")[0];
        // Removing these words lets variants of one alarm name share a branch. A name that matches
        // no branch yields an empty list, and getEle then returns nothing.
        alarmName = alarmName.replace("检测到","").replace("预警","").replace("故障","");
        List<String> keys = new ArrayList<>();
        if(alarmName.equals("过压") || alarmName.equals("高过压") || alarmName.equals("过高压") || alarmName.equals("欠压")){
            keys.add("电压");
        }else if(alarmName.equals("温度") || alarmName.equals("超温") || alarmName.equals("过温")){
            keys.add("温度");keys.add("电流");keys.add("有功功率");
        }else if(alarmName.equals("漏电")){
            keys.add("漏电电流");
        }else if(alarmName.equals("过载") || alarmName.equals("过功率")){
            keys.add("电流");keys.add("有功功率");
        }
        return keys;
    }
}
