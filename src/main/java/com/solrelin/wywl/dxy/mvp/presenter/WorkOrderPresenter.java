/*
 * Declares a work-order presenter with no members of its own, so all behaviour comes from
 * BaseMVPPresenter.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.contract.WorkOrderContract;

public class WorkOrderPresenter extends BaseMVPPresenter<WorkOrderContract.View> implements WorkOrderContract.Presenter {

}
