/*
 * Callback contract with two int-argument hooks for implementers to define.
 */
package com.solrelin.wywl.dxy.callback;

public interface CallBackCustom {

    void doSomeThing1(int i, int j);

    void doSomeThing0(int i);
}
