package com.solrelin.wywl.dxy.module.pagehome;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.IrKeyParams;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除按键: the learned keys of an infrared remote (the device in the "data" extra); tapping one
 * and confirming has the server forget it. The keys left go back to the caller as "devparams".
 */
public class InfraredDeleteKeyActivity extends InfraredKeysActivity {

    private SignDialog signDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_infrareddeletekey;
    }

    @Override
    protected void initView() {
        initKeys(R.string.control_delete_key);
        gvGridview.setOnItemClickListener((parent, view, position, id) -> {
            final IrKeyParams key = adapter.getItem(position);
            signDialog = new SignDialog.Builder(this)
                    .setContentText(UIUtils.getString(context, R.string.control_confirm_delete_key) + key.getName())
                    .setLeftOnClick(v -> signDialog.dismiss())
                    .setRightOnClick(v -> {
                        signDialog.dismiss();
                        Map<String, Object> body = new HashMap<>();
                        body.put("devno", databean.getDevNo());
                        body.put("key", key.getKeyInt());
                        myPresenter.control(databean.getPuid(), "deletekey", JsonUtils.parseBeantojson(body));
                    }).create();
            signDialog.show();
        });
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == HttpConstants.CODE_CONTROL) {
            // The server answers with the keys left.
            keysChanged(object);
        }
    }
}
