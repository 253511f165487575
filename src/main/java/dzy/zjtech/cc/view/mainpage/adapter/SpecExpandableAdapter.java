/*
 * Drives a spec-choosing popup as an expandable list with three fixed groups: group 0 shows the
 * chosen SKU's price and a close button, group 1 is the spec header with an arrow, and group 2 is
 * a quantity picker. Each group has one child, a flow layout of SKU tags built from specs. Tapping
 * a tag stores its index in selectedIndex and calls notifyDataSetChanged, which redraws group 0
 * with that SKU's price. The chosen quantity is kept in the popup's quantity field, and the picker
 * buttons update it.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.ChooseNumPopwindow;
import dzy.zjtech.cc.common.Numberpicker;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.model.response.SpuStandardModel;

import java.util.ArrayList;
import java.util.List;

public class SpecExpandableAdapter extends BaseExpandableListAdapter {
    //价格行的holder，含关闭按钮
    private GroupHolder groupHolder;
    private TextView lastSelectedView=null;
    //tagLayout的adapter
    private TagAdapter tagAdapter;
    //记录已点击的sku下标，-1表示未选择
    public int selectedIndex=-1;
    //当前选择的sku价格view
    private TextView priceView;
   //sku的标准模型列表
    public List<SpuStandardModel> specs = new ArrayList<SpuStandardModel>();
    //inflater 布局解析器
    private LayoutInflater inflater;
    //上下文
    private Context context;
    //记录各ParentItem的箭头view，用于更新箭头的状态
    private SparseArray<TextView> arrowViews;
    //选择sku规格所弹出的popupwindow
    private ChooseNumPopwindow popup;
    /**
     * The popup is both closed by the close button and used to hold the chosen quantity.
     */
    public SpecExpandableAdapter(Context context, ChooseNumPopwindow popup) {
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.popup=popup;
        this.arrowViews=new SparseArray<>();
    }

    /**
     *  更新ParentItem的箭头状态
     * @param groupPosition
     * @param isExpanded
     */
    public void updateArrow(int groupPosition,boolean isExpanded){
        // Precondition: getGroupView must already have drawn this group's header, which registers
        // its arrow; group 1 is the only group that does.
        if(isExpanded){
               arrowViews.get(groupPosition).setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.uparrow),null);
        }else{
            arrowViews.get(groupPosition).setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.downarrow),null);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children carry no data object; the child view reads specs directly.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so no recycled child is
        // reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent, false);
        ChildHolder holder = new ChildHolder();
        holder.tagLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        final  TagFlowLayout tagLayout=holder.tagLayout;
          // The tag adapter is created once and shared by every child view, so all of them show
          // the same specs list and selection.
          if(tagAdapter==null) {
              tagAdapter = new TagAdapter<SpuStandardModel>(specs) {
                  @Override
                  public View getView(FlowLayout parent, final int position, SpuStandardModel model) {
                          final  TextView view = (TextView) inflater.inflate(R.layout.sku_text_layout, tagLayout, false);
                          view.setText(model.getSkuDesc());
                          // Colors are chosen from selectedIndex each time a tag view is built, so
                          // after a redraw only the chosen tag is highlighted.
                          if (position == selectedIndex) {
                              view.setTextColor(context.getResources().getColor(R.color.red));
                              view.setBackground(context.getResources().getDrawable(R.drawable.tag_text_shape_select));
                          } else {
                              view.setTextColor(context.getResources().getColor(R.color.skutextcolor));
                              view.setBackground(context.getResources().getDrawable(R.drawable.tag_text_shape));
                          }
                          view.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                  TextView tv = (TextView) view;
                                  // Stores the choice and restyles the tapped tag at once;
                                  // notifyDataSetChanged then rebuilds the rows, so the price row
                                  // shows this SKU and the previous tag loses its highlight.
                                  selectedIndex=position;
                                  tv.setTextColor(context.getResources().getColor(R.color.red));
                                  tv.setBackground(context.getResources().getDrawable(R.drawable.tag_text_shape_select));
                                  notifyDataSetChanged();
                              }
                          });
                          return view;
                      }
              };
          }
           holder.tagLayout.setAdapter(tagAdapter);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports one child, not only the spec header.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // Fixed order: 0 is the price row, 1 the spec header, 2 the quantity picker.
        return 3;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
         // convertView is always replaced by a fresh inflation, so each redraw rebuilds the row
         // and resets its state.
         if (groupPosition == 2) {
             convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.numpick_item, parent, false);
             final GroupHolder holder = new GroupHolder();
             holder.numberPicker=(Numberpicker)convertView.findViewById(R.id.numpicker);
             // Each redraw of this row resets the picker to 1 and copies that into popup.quantity,
             // so a redraw after a tag tap also resets the chosen quantity.
             holder.numberPicker.setNumber("1");
             popup.quantity=holder.numberPicker.getNumber();
             holder.numberPicker.getIncBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is incremented first and then shown, so the picker and
                    // popup.quantity stay equal; for example, 3 becomes 4.
                    popup.quantity+=1;
                    holder.numberPicker.setNumber(popup.quantity+"");
                }
              });
             holder.numberPicker.getDecBtn().setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                    // The value shown in the picker is checked so the quantity never drops below
                    // 1: at 2 a tap gives 1, and at 1 a toast is shown instead.
                    if(holder.numberPicker.getNumber()>1){
                        popup.quantity-=1;
                        holder.numberPicker.setNumber(popup.quantity+"");
                    }else{
                          ToastUtil.show( "亲,商品数量最少为1件哦!");
                    }
                 }
             });
         } else if(groupPosition==0){
             convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_item, parent, false);
             final  GroupHolder holder=new GroupHolder();
             groupHolder=holder;
             priceView=(TextView)convertView.findViewById(R.id.price);
             holder.rightView=(TextView) convertView.findViewById(R.id.rightTv);
             // The application-wide salePriceEnabled flag chooses between sale price and marked
             // price. Before any tag is tapped, selectedIndex is -1 and the first SKU's price is
             // shown, so specs must not be empty.
             if(ElectricSmokeApplication.salePriceEnabled){
                 if(selectedIndex==-1){
                     priceView.setText("￥"+specs.get(0).getSalePrice()+"(库存充足)");
                 }else {
                     priceView.setText("￥"+specs.get(selectedIndex).getSalePrice()+"(库存充足)");
                 }
             }else{
                 if(selectedIndex==-1){
                     priceView.setText("￥"+specs.get(0).getMarkedPrice()+"(库存充足)");
                 }else {
                     priceView.setText("￥"+specs.get(selectedIndex).getMarkedPrice()+"(库存充足)");
                 }
             }

             priceView.setTextColor(context.getResources().getColor(R.color.red));
             // The right view in this row serves as an icon-only close button, so its text is
             // cleared.
             holder.rightView.setText("");
             holder.rightView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     popup.dismiss();
                 }
             });
             holder.rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.exit), null);
         }else if(groupPosition==1){
             // Reuses the price row's layout and repurposes its price view as the title.
             convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_item, parent, false);
             final  GroupHolder holder=new GroupHolder();
             holder.titleView=(TextView)convertView.findViewById(R.id.price);
             holder.rightView=(TextView)convertView.findViewById(R.id.rightTv);
             holder.titleView.setText("规格");
             holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
             holder.rightView.setText("请选择");
             holder.rightView.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.downarrow),null);
             // Registration must come before updateArrow, which reads the arrow from arrowViews.
             arrowViews.put(groupPosition,holder.rightView);
             updateArrow(groupPosition,isExpanded);
         }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Only logs; the arrow follows isExpanded each time group 1's header is redrawn.
        Log.d("IndicatorExpandableList","onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        Log.d("IndicatorExpandableList","onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
    }

    /**
     * One holder type serves all three rows, and each row fills only the fields it uses.
     */
    private static class GroupHolder{
        TextView titleView;
        TextView rightView;
        Numberpicker numberPicker;
    }

    private static class ChildHolder{
        TagFlowLayout tagLayout;
    }

}
