/*
 * Copies between an object and a map keyed by field name using reflection. Only fields declared
 * directly on the class are read or written; inherited ones are ignored.
 */
package com.solrelin.wywl.dxy.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 相互转换
 */


public class EntityUtils {

    public static Map<String, Object> entityToMap(Object bean) {
        Map<String, Object> map = new HashMap<String, Object>();
        Field[] fields = bean.getClass().getDeclaredFields();

        for (Field field : fields){
            try {
                // Accessibility is forced on just for the read and then restored.
                boolean flag = field.isAccessible();
                field.setAccessible(true);
                Object obj = field.get(bean);
                map.put(field.getName(), obj);
                field.setAccessible(flag);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return map;
    }

    /**
     * Map转换为实体对象
     *
     * @param map map实体对象包含属性
     * @param clazz 实体对象类型
     */
    public static <T> T mapToEntity(Map<String,Object> map ,  Class<T> clazz){
        T entity = null;
        try {

            // Needs an accessible no-argument constructor; if instantiation or access fails, the
            // error is printed and null is returned.
            entity = clazz.newInstance();
            Field[] fields = clazz.getDeclaredFields();
            for(Field field : fields){


                if(map.containsKey(field.getName())){
                    boolean flag = field.isAccessible();
                    field.setAccessible(true);
                    Object object = map.get(field.getName());
                    // Null values and values whose class cannot be assigned to the field are
                    // skipped. Primitive fields are never filled from boxed values, because
                    // int.class is not assignable from Integer.
                    if(object != null && field.getType().isAssignableFrom(object.getClass())){

                        field.set(entity, object);
                    }
                    field.setAccessible(flag);
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e){
            e.printStackTrace();
        }
        return entity;
    }



}
