/*
 * Turns flat bean lists into date-grouped section lists for display. Each of the three methods
 * walks its input in order and groups consecutive items that share a date string under one key
 * bean in a LinkedHashMap. It then emits one wrapper per group carrying that date and the group's
 * items. The insertion-ordered map keeps groups in the order their dates first appear. The methods
 * differ only in bean types and in which date getter they read.
 */
package com.solrelin.wywl.dxy.utils;

import android.net.ParseException;

import com.solrelin.wywl.dxy.bean.InformationBean;
import com.solrelin.wywl.dxy.bean.InformationBeans;
import com.solrelin.wywl.dxy.bean.InformationTyBean;
import com.solrelin.wywl.dxy.bean.InvitationListData;
import com.solrelin.wywl.dxy.bean.PinnedSectionBean;
import com.solrelin.wywl.dxy.bean.PinnedSectionBeanTwolist;
import com.solrelin.wywl.dxy.bean.WarnBeans;
import com.solrelin.wywl.dxy.bean.warn.WarningLogTyBean;
import com.solrelin.wywl.dxy.bean.warn.WarnsNetBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReMapListUtils {
    /**
     * Type tag passed to each per-group header bean.
     */
    private static final int SECTION = 0;
    private static final int ITEM = SECTION + 1;

    public static ArrayList<PinnedSectionBeanTwolist> getData(List<InvitationListData.DataBean> list) {
        ArrayList<PinnedSectionBean> results = new ArrayList<>();
        ArrayList<PinnedSectionBeanTwolist> result = new ArrayList<>();
        Map<InvitationListData.DataBean, List<InvitationListData.DataBean>> map =  new LinkedHashMap<>();
        // Current group key; it starts with no date, so the first item reuses it rather than
        // creating a new one.
        InvitationListData.DataBean old =  new InvitationListData.DataBean();
        for (int i = 0; i < list.size(); i ++) {
            try {
               String time = list.get(i).getDate();
                // A new key is made only when the date differs from the previous item's, so a run
                // A, A, B yields two keys, one holding two items and one holding one. An item
                // whose date is null throws NullPointerException here once the key has a date, and
                // the catch below does not stop it.
                if (old.getDate() != null && !"".equals(old.getDate())) {
                    if (!time.equals(old.getDate().toString())) {
                        old =  new InvitationListData.DataBean();
                    }
                }
                old.setDate(time);
                // Lookup uses the bean's own equals and hashCode; because one key object is reused
                // for a whole run, that run's items collect in one list.
                List<InvitationListData.DataBean> l = map.get(old);
                if (l == null) {
                    l = new ArrayList<>();
                }
                String tm = list.get(i).getTime();
                list.get(i).setTime(tm);
                l.add(list.get(i));
                // Putting the key back after each add stores a freshly created list the first time
                // and is harmless afterwards.
                map.put(old, l);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 重新组合数据
        for (Map.Entry<InvitationListData.DataBean, List<InvitationListData.DataBean>> entry : map.entrySet()) {
            InvitationListData.DataBean key = entry.getKey();
            results.add(new PinnedSectionBean(SECTION,key));
            List<InvitationListData.DataBean> nList = entry.getValue();
            PinnedSectionBeanTwolist p = new PinnedSectionBeanTwolist();
            p.setTime(key.getDate());
            p.setDetails(nList);
            result.add(p);
        }
        return result;
    }
    /**
     * Same grouping as getData, for InformationBean.DataDTO items, filling the wrapper through
     * setDataDTO.
     */
    public static ArrayList<InformationBeans> getDatas(List<InformationBean.DataDTO> list){
        ArrayList<InformationTyBean> results = new ArrayList<>();
        ArrayList<InformationBeans> result = new ArrayList<>();
        Map<InformationBean.DataDTO, List<InformationBean.DataDTO>> map =  new LinkedHashMap<>();
        InformationBean.DataDTO old =  new InformationBean.DataDTO();
        for (int i = 0; i < list.size(); i ++) {
            try {
                String time = list.get(i).getDate();
                if (old.getDate() != null && !"".equals(old.getDate())) {
                    if (!time.equals(old.getDate().toString())) {
                        old =  new InformationBean.DataDTO();
                    }
                }
                old.setDate(time);
                List<InformationBean.DataDTO> l = map.get(old);
                if (l == null) {
                    l = new ArrayList<>();
                }
                String tm = list.get(i).getTime();
                list.get(i).setTime(tm);
                l.add(list.get(i));
                map.put(old, l);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 重新组合数据
        for (Map.Entry<InformationBean.DataDTO, List<InformationBean.DataDTO>> entry : map.entrySet()) {
            InformationBean.DataDTO key = entry.getKey();
            results.add(new InformationTyBean(SECTION,key));
            List<InformationBean.DataDTO> nList = entry.getValue();
            InformationBeans p = new InformationBeans();
            p.setTime(key.getDate());
            p.setDataDTO(nList);
            result.add(p);
        }
        return result;
    }

    /**
     * Same grouping, keyed on getDatatoday instead of getDate; the wrapper's time also comes from
     * getDatatoday.
     */
    public static ArrayList<WarnBeans> getDatas2(List<WarnsNetBean.Logs> list){
        ArrayList<WarningLogTyBean> results = new ArrayList<>();
        ArrayList<WarnBeans> result = new ArrayList<>();
        Map<WarnsNetBean.Logs, List<WarnsNetBean.Logs>> map =  new LinkedHashMap<>();
        WarnsNetBean.Logs old =  new WarnsNetBean.Logs();
        for (int i = 0; i < list.size(); i ++) {
            try {
                String time = list.get(i).getDatatoday();
                if (old.getDatatoday() != null && !"".equals(old.getDatatoday())) {
                    if (!time.equals(old.getDatatoday().toString())) {
                        old =  new WarnsNetBean.Logs();
                    }
                }
                old.setDatatoday(time);
                List<WarnsNetBean.Logs> l = map.get(old);
                if (l == null) {
                    l = new ArrayList<>();
                }
                String tm = list.get(i).getDatatoday();
                list.get(i).setDatatoday(tm);
                l.add(list.get(i));
                map.put(old, l);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 重新组合数据
        for (Map.Entry<WarnsNetBean.Logs, List<WarnsNetBean.Logs>> entry : map.entrySet()) {
            WarnsNetBean.Logs key = entry.getKey();
            results.add(new WarningLogTyBean(SECTION,key));
            List<WarnsNetBean.Logs> nList = entry.getValue();
            WarnBeans p = new WarnBeans();
            p.setTime(key.getDatatoday());
            p.setDataDTO(nList);
            result.add(p);
        }
        return result;
    }
}
