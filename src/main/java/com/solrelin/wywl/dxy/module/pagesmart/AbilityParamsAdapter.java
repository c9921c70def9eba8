/*
 * Binds one row per ability in a RecyclerView: each row shows the ability's title and either a
 * grid of selectable options or, for one ability in "EXISTB" mode, a min/max Lux pair. The row's
 * option list is read from the bean in one of two shapes, chosen by activity.CLICKTYPE. Tapping an
 * option rewrites that ability's options inside the shared abilities list and refreshes both the
 * grid and activity.adapteparams. Selection state, the doDisable list and MIN/MAX live on the
 * AddLinkActivity, so rows affect each other through it.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.OptionsBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class AbilityParamsAdapter extends CommonRecyclerViewAdapter<AbilitiesBean> {
    final AddLinkActivity activity;
    /**
     * The list that option taps write back into, indexed by row position; it is kept apart from
     * the list handed to super.
     */
    final List<AbilitiesBean> abilities;
    final String mode;
    /**
     * These view fields are overwritten on every convert call, so after binding they point at
     * whichever row was bound last; per-row code uses locals instead.
     */
    private GridView gridView;
    private TextView tvReinput;

    TextView tvMin, tvMax;
    private LinearLayout ltMinmax;

    AbilityParamsAdapter(AddLinkActivity activity, Context paramContext, List<AbilitiesBean> paramList, String mode, List abilities) {
        super(paramContext, paramList);
        this.activity = activity;
        this.mode = mode;
        this.abilities = abilities;
    }

    @Override
    public int getLayoutViewId(int paramInt) {
        return R.layout.item_recycle_params;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, AbilitiesBean bean, int position) {

        gridView = holder.getView(R.id.grid_view);
        tvMin = holder.getView(R.id.tv_min);
        tvMax = holder.getView(R.id.tv_max);
        tvReinput = holder.getView(R.id.tv_reinput);
        ltMinmax = holder.getView(R.id.lt_minmax);
        // Final copies pin this row's min and max views for the click listeners, because the tvMin
        // and tvMax fields are replaced when the next row binds.
        final TextView rowMin = tvMin, rowMax = tvMax;
        // If CLICKTYPE is neither 0 nor 1, the list stays empty and the title and visibility are
        // left as they were.
        List options = new ArrayList();
        if (activity.CLICKTYPE == 0) {

            // Round-trips the bean's options through JSON to turn them into OptionsBean instances
            // for the grid; the result is a new list, so edits to it reach the bean only when
            // written back on a tap.
            String json = JsonUtils.parseBeantojson(bean.getOptions());
            Type type = new TypeToken<List<OptionsBean>>() {
            }.getType();
            options = JsonUtils.parseJsonToList(json, type);
            holder.setText(R.id.tv_title, bean.getAbilityName());
            // mode is null-checked first, and only this one ability in EXISTB mode swaps the grid
            // for a Lux range built from the activity's MIN and MAX.
            if (mode != null && mode.equals("EXISTB") && bean.getAbilityName().equals("光照强度")) {
                gridView.setVisibility(View.GONE);
                ltMinmax.setVisibility(View.VISIBLE);
                tvMin.setText(activity.MIN + "Lux");
                tvMax.setText(activity.MAX + "Lux");
            } else {
                gridView.setVisibility(View.VISIBLE);
                ltMinmax.setVisibility(View.GONE);
            }

        } else if (activity.CLICKTYPE == 1) {
            // In this shape the options sit one level down, under the first nested entry; an empty
            // nested list would throw here.
            options.addAll(bean.getOptions().get(0).getOptions());
            holder.setText(R.id.tv_title, bean.getOptions().get(0).getAbilityName());
            gridView.setVisibility(View.VISIBLE);
            ltMinmax.setVisibility(View.GONE);
        }

        LogUtils.d("optionslist==" + JsonUtils.parseBeantojson(options));

        List finalOptions = options;
        CommonAdapter<OptionsBean> optionAdapter = new CommonAdapter<OptionsBean>(activity, finalOptions, R.layout.item_textview) {
            @Override
            public void convert(ViewHolder holder, OptionsBean item, int position) {
                TextView tvTyp = holder.getView(R.id.textview);
                tvTyp.setText(item.getSpecName());
                // Selected options get the theme colour and the selected background. Rendering a
                // selected option that carries a doDisable list also copies that list onto the
                // activity, so it is restored after any refresh.
                if (item.isSelect()) {
                    tvTyp.setTextColor(UIUtils.getColor(R.color.themcolor));
                    tvTyp.setBackgroundResource(R.drawable.bg_linkgrammar_select);
                } else {
                    tvTyp.setTextColor(UIUtils.getColor(R.color.black));
                    tvTyp.setBackgroundResource(R.drawable.bg_linkgrammar_unselect);
                }
                if (item.getDoDisable() != null && item.isSelect()) {
                    activity.doDisable = item.getDoDisable();

                }
            }
        };
        gridView.setAdapter(optionAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {

                // Taps are refused while the active doDisable list names this ability.
                if (activity.doDisable != null && activity.doDisable.contains(bean.getAbilityIdentity())) {
                    LogUtils.d("doDisable==禁止了" + bean.getAbilityIdentity());
                    UIUtils.showToast(UIUtils.getString(mContext, R.string.select_no));
                } else {
                    // Single choice with toggle: the tapped option flips and every other option is
                    // cleared. With A, B and C and B selected, tapping C leaves only C selected;
                    // tapping C again leaves none.
                    for (int i = 0; i < finalOptions.size(); i++) {
                        if (position1 == i) {

                            ((OptionsBean) finalOptions.get(position1)).setSelect(!((OptionsBean) finalOptions.get(position1)).isSelect());

                            // The list is taken from the tapped option even when this tap just
                            // deselected it, and a null value clears the activity's list.
                            activity.doDisable = ((OptionsBean) finalOptions.get(position1)).getDoDisable();

                            if (activity.doDisable != null) {
                                LogUtils.d("doDisable==" + JsonUtils.parseBeantojson(activity.doDisable));
                                // Every option of each ability named in the new doDisable list is
                                // deselected, reaching through both nesting levels.
                                for (int j = 0; j < abilities.size(); j++) {
                                    if (activity.doDisable.contains(abilities.get(j).getAbilityIdentity())) {
                                        for (int m = 0; m < abilities.get(j).getOptions().size(); m++) {
                                            for (int l = 0; l < abilities.get(j).getOptions().get(m).getOptions().size(); l++) {
                                                abilities.get(j).getOptions().get(m).getOptions().get(l).setSelect(false);
                                            }
                                        }

                                    }
                                }


                            }
                        } else {
                            ((OptionsBean) finalOptions.get(i)).setSelect(false);

                        }
                    }

                    // The edited options are written back in the shape they were read:
                    // re-serialised as OptionsBeanX for type 0, otherwise stored under the first
                    // nested entry. position is this row's index, captured when the row was bound.
                    if (activity.CLICKTYPE == 0) {
                        String json = JsonUtils.parseBeantojson(finalOptions);
                        Type type = new TypeToken<List<AbilitiesBean.OptionsBeanX>>() {
                        }.getType();
                        List opt = JsonUtils.parseJsonToList(json, type);
                        abilities.get(position).setOptions(opt);
                    } else {

                        abilities.get(position).getOptions().get(0).setOptions(finalOptions);

                    }

                    // The grid redraws this row's options, then the outer adapter rebinds every
                    // row so that cleared selections on other abilities show.
                    optionAdapter.notifyDataSetChanged();
                    activity.adapteparams.notifyDataSetChanged();
                }
            }
        });

        tvMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setSelectTimePopupWindow("最小值", rowMin);


            }
        });
        tvMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setSelectTimePopupWindow("最大值", rowMax);
            }
        });
        // Clears both displayed values and resets the activity's MIN and MAX to 0.
        tvReinput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowMin.setText("");
                rowMax.setText("");
                activity.MIN = 0;
                activity.MAX = 0;

            }
        });
    }
}
