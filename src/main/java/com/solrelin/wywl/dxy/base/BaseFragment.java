package com.solrelin.wywl.dxy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;

/**
 * Fragment base, the counterpart of BaseActivity: the view comes from getLayoutId() (0 gives the
 * empty page_default), ButterKnife binds it; once it is the fragment's view (onViewCreated) the
 * title bar is looked up in it, then initView and initData run, every time the view is created.
 * Clicks on views given this fragment as listener go to onChildClick, except the title's back
 * button, which backs out of the screen.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected BaseActivity.TitleBar titleBar;
    protected Activity activity;
    protected Activity mActivity;
    protected Context context;
    protected Context mContext;
    protected View rootView;

    protected abstract int getLayoutId();

    protected void initView() {

    }

    protected void initData() {

    }

    protected void initHomeId() {

    }

    protected void initListeners() {

    }

    protected void onChildClick(View v) {

    }

    /**
     * Key presses the activity hands to its first fragment.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        mActivity = activity;
        this.context = context;
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId() != 0 ? getLayoutId() : R.layout.page_default;
        rootView = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /** The steps run once the view is the fragment's, so getView() serves them. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar();
        initHomeId();
        initView();
        initData();
        initListeners();
    }

    private void initTitleBar() {
        titleBar = new BaseActivity.TitleBar();
        titleBar.mBar = rootView.findViewById(R.id.common_title);
        titleBar.titleBack = rootView.findViewById(R.id.btn_back);
        titleBar.titleMiddle = rootView.findViewById(R.id.title_middle);
        titleBar.titleRight = rootView.findViewById(R.id.title_right);
        titleBar.titleImageRight = rootView.findViewById(R.id.title_image_right);
        if (titleBar.titleBack != null) {
            titleBar.titleBack.setOnClickListener(this);
        }
        if (titleBar.titleRight != null) {
            titleBar.titleRight.setOnClickListener(this);
        }
        if (titleBar.titleImageRight != null) {
            titleBar.titleImageRight.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else {
            onChildClick(v);
        }
    }

    /** A view of this fragment's layout, by id. */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void showLoaddialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoaddialog();
        }
    }

    public void hideLoaddialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoaddialog();
        }
    }

    /** Dims the activity's window: 1.0 is normal, lower is darker (while a popup shows). */
    public void backgroundAlpha(float bgAlpha) {
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
