package com.solrelin.wywl.dxy.view.temp;

/**
 * onTemp runs synchronously on the thread that dispatched the temperature.
 */
public interface TempObserver {
    /**
     * 由 setTemp 或用户触摸温度轮产生的温度回调
     *
     * @param temp     温度
     * @param invoke   是否由触摸事件触发（setTemp 触发时为 false）
     * @param fromUser 触摸事件是否为 ACTION_UP（setTemp 触发时为 true）
     */
    void onTemp(int temp, boolean invoke, boolean fromUser);
}
