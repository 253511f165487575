/*
 * Backs a list of a user's saved addresses. Each row shows the contact name, the phone, the
 * province, city, area and street joined into one line, and a default badge. The selected id given
 * to the constructor switches the list into pick mode: rows then show a checkbox, and tapping a
 * row returns that address id to the hosting screen as its result and closes it. Callers hand in
 * data with setAddresses, which replaces the list and redraws. The edit button on every row opens
 * the address editor for that row's id.
 */
package dzy.zjtech.cc.view.account.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.UserAddressList;
import dzy.zjtech.cc.view.account.AddrEditActivity;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {
    private Context context;
    private List<UserAddressList> addresses;
    private LayoutInflater inflater;
    /**
     * Fixed at construction. When it is empty or null the adapter only lists addresses; otherwise
     * it marks the row with this id and lets rows be picked.
     */
    private String selectedAddrId;

    public AddressListAdapter(Context context, String selectedAddrId) {
        this.context = context;
        this.selectedAddrId = selectedAddrId;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Keeps the given list by reference and triggers a redraw; a null list shows zero rows.
     */
    public void setAddresses(List<UserAddressList> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder ;
        // Child views are inflated and looked up only for new rows; recycled rows reuse the holder
        // stored in the view's tag.
        if (convertView == null) {
            holder = new AddressViewHolder();
            convertView = inflater.inflate(R.layout.item_addr_list,parent,false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tvDefault = (TextView) convertView.findViewById(R.id.tv_default);
            holder.tvAddr = (TextView) convertView.findViewById(R.id.tv_addr);
            holder.btnEdit = (ImageButton) convertView.findViewById(R.id.btn_edit);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        holder.tvName.setText(addresses.get(position).getLinkman());
        holder.tvPhone.setText(addresses.get(position).getPhone());
        // The address parts are concatenated with no separator.
        holder.tvAddr.setText(addresses.get(position).getProvince()+addresses.get(position).getCity()+addresses.get(position).getArea()+
               addresses.get(position).getAddress() );
        // The badge appears only when both delStatus and status equal 1; INVISIBLE keeps the
        // badge's space, so every row keeps the same layout.
        if(1 == addresses.get(position).getDelStatus() && 1 == addresses.get(position).getStatus() ){
            holder.tvDefault.setVisibility(View.VISIBLE);
        }else{
            holder.tvDefault.setVisibility(View.INVISIBLE);
        }

        //点击编辑，打开地址编辑页面
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddrEditActivity.class);
                intent.putExtra("addrId",addresses.get(position).getId());
                context.startActivity(intent);
            }
        });

        holder.checkBox.setChecked(addresses.get(position).getId().equals(selectedAddrId));
        // In pick mode the context must be an Activity, since the row click casts it to set the
        // result; an extra named addrId carries the chosen id back.
        if(TextUtils.isEmpty(selectedAddrId)){
            holder.checkBox.setVisibility(View.GONE);
        }else{
            holder.checkBox.setVisibility(View.VISIBLE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("addrId",addresses.get(position).getId());
                    ((Activity)context).setResult(Activity.RESULT_OK,intent);
                    ((Activity)context).finish();
                }
            });
        }
        return convertView;
    }

    class AddressViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvDefault;
        TextView tvAddr;
        ImageButton btnEdit;
        CheckBox checkBox;
    }
}
