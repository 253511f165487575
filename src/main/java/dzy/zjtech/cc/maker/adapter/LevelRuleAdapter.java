/*
 * Lists level rules in a ListView, each row showing a rule name and its value, with row views
 * recycled through a holder kept in the view's tag.
 */
package dzy.zjtech.cc.maker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.LevelRule;

import java.util.List;

/***
 * 创客 -- 等级规则
 *
 */
public class LevelRuleAdapter extends BaseAdapter {

    /**
     * Must be non-null: getCount calls size() on it directly.
     */
    List<LevelRule> rules;

    public LevelRuleAdapter(List<LevelRule> rules) {
        this.rules = rules;
    }

    public LevelRule getRule(int position) {
        return rules.get(position);
    }

    @Override
    public int getCount() {
        return rules.size();
    }

    @Override
    public Object getItem(int position) {
        return getRule(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LevelRuleViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.adapter_level_item, null);
            holder = new LevelRuleViewHolder(convertView);
        } else{
            holder = (LevelRuleViewHolder) convertView.getTag();
        }

        LevelRule rule = getRule(position);
        holder.nameView.setText(rule.getruleName());
        // Concatenating with an empty string converts the rule value into a String before display.
        holder.peopleNoView.setText("" + rule.getruleVal());
        return convertView;
    }

    static class LevelRuleViewHolder {
        public TextView nameView;
        public TextView peopleNoView;

        /**
         * Tags the view with this holder so getView can reuse it for recycled rows.
         */
        public LevelRuleViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_rule_name);
            peopleNoView = (TextView) view.findViewById(R.id.tv_people_no);
            view.setTag(this);
        }
    }
}
