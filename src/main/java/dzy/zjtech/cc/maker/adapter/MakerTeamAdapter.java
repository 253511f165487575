/*
 * Supplies the rows of the team menu, pairing each title from maker_team_menu with the default
 * content at the same index in maker_team_default. getTeamMenus exposes the adapter's own list of
 * MakerTeamMenuBean, and MakerTeamHoder binds each bean to its row.
 */
package dzy.zjtech.cc.maker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.maker.adapter.viewholder.MakerTeamHoder;
import dzy.zjtech.cc.model.response.MakerTeamMenuBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 创客 --- 我的团队
 *
 */
public class MakerTeamAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<MakerTeamMenuBean> teamMenus = new ArrayList<>();

    public MakerTeamAdapter(Context context) {
        this.context = context;
        String[] titles = this.context.getResources().getStringArray(R.array.maker_team_menu);
        String[] content = this.context.getResources().getStringArray(R.array.maker_team_default);
        // Loops over the titles, so maker_team_default needs at least as many entries or the
        // content lookup throws.
        for (int i = 0; i < titles.length; i++) {
            MakerTeamMenuBean team = new MakerTeamMenuBean();
            team.title = titles[i];
            team.content = content[i];
            teamMenus.add(team);
        }
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.adapter_maker_team_menu, null);
        return new MakerTeamHoder(itemView);
    }

    /**
     * Returns the backing list itself; changes to its beans appear once the adapter is notified.
     */
    public List<MakerTeamMenuBean> getTeamMenus() {
        return teamMenus;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(teamMenus.get(position));
    }

    @Override
    public int getItemCount() {
        return teamMenus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
