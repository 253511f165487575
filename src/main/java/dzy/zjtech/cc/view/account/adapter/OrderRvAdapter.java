/*
 * Shows a list of order groups in a RecyclerView, where each group bundles one or more orders and
 * the first order's status picks both the row layout and how the row is bound. onCreateViewHolder
 * and onBindViewHolder switch on that status. The bind methods add up item counts over the group,
 * flatten every order's line items into a nested list, and wire per-status buttons to payment,
 * logistics, comment and detail web pages. For delete, confirm-receipt and customer-service
 * actions, the tapped row is stored in selectedIndex; a ConfirmDialog or ServerPopup then calls
 * back into this adapter, which posts a request and updates the row in onSuccess.
 */
package dzy.zjtech.cc.view.account.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseRecyclerAdapter;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.ListViewForScrollView;
import dzy.zjtech.cc.common.MoneyTextView;
import dzy.zjtech.cc.common.ServerPopup;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.OrderDetailDto;
import dzy.zjtech.cc.model.response.OrderList;
import dzy.zjtech.cc.model.response.OrderParentList;
import util.ConfirmDialog;
import dzy.zjtech.cc.view.shoppingcart.PayOrderctivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback for both confirm dialogs and the service popup, so one instance handles
 * the follow-up actions of every row; onSuccess tells the two network requests apart by endpoint
 * id.
 */
public class OrderRvAdapter extends BaseRecyclerAdapter implements View.OnClickListener,
		ServerPopup.OnOkListener, ConfirmDialog.ConfirmCallback {

	private LayoutInflater inflater;
	/**
	 * Each dialog is created lazily on first use and reused for all rows; onSuccess dismisses the
	 * one that started the request, so it must already exist when the response arrives.
	 */
	private ConfirmDialog deleteDialog, receiveDialog;
	private Context context;
	private List<OrderParentList> orderParents;
	/**
	 * Adapter position of the row whose delete, receive or service button was tapped last;
	 * onDialogConfirm and onSuccess both read it, so it must still point at that row when the
	 * response comes back.
	 */
	private int selectedIndex = 0;
	private ServerPopup servicePopup;
	/**
	 * Inflater and context are kept for building rows and launching activities; no data exists
	 * until updateOrders is called.
	 */
	public OrderRvAdapter(Context context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		// A null list, before the first updateOrders call, yields an empty list rather than an
		// error.
		return orderParents == null ? 0 : orderParents.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Each group must hold at least one order, and only the first order's status sets the
		// type; a group whose first order has status 3 gets the receive layout whatever the other
		// orders hold.
		return orderParents.get(position).getOrderList().get(0)
				.getOrderStatus();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
											 int viewType) {
		RecyclerView.ViewHolder result = null;
		// Statuses 3 and 10 get the receive layout and 4 gets the finished layout. Statuses 1, 2
		// and 5 to 9 share the closed layout, which bindUnpaidHolder, bindServiceHolder and
		// bindClosedHolder each fill differently.
		switch (viewType) {
			case 2:
			case 5:
            case 8:
            case 9:
				result = new OrderRvAdapter.CloseddHolder(inflater.inflate(
						R.layout.item_order_closed, parent, false), context);
				break;
			case 3:
            case 10:
				result = new OrderRvAdapter.ReceiveHolder(inflater.inflate(
						R.layout.item_order_to_receive, parent, false), context);
				break;
			case 4:
				result = new OrderRvAdapter.FinishedHolder(inflater.inflate(
						R.layout.item_order_finished, parent, false), context);
				break;
			case 6:
				result = new OrderRvAdapter.CloseddHolder(inflater.inflate(
						R.layout.item_order_closed, parent, false), context);
				break;
			case 7:
				result = new OrderRvAdapter.CloseddHolder(inflater.inflate(
						R.layout.item_order_closed, parent, false), context);
				break;
			case 1:
				result = new OrderRvAdapter.CloseddHolder(inflater.inflate(
						R.layout.item_order_closed, parent, false), context);
				break;
			default:
				break;
		}
		return result;
	}

	/*
	 * 待收货
	 */
	public static class ReceiveHolder extends RecyclerView.ViewHolder {
		TextView timeText, statusText, totalNumText;
		ListViewForScrollView itemList;
		OrderDetailListAdapter detailAdapter;
		MoneyTextView totalMoney;
		Button actionButton, trackButton;
		public ReceiveHolder(View view, Context context) {
			super(view);
			timeText = (TextView) view.findViewById(R.id.tv_time);
			statusText = (TextView) view.findViewById(R.id.tv_status);
			totalNumText = (TextView) view.findViewById(R.id.tv_toal_num);
			itemList = (ListViewForScrollView) view.findViewById(R.id.lv_chlid);
			totalMoney = (MoneyTextView) view
					.findViewById(R.id.text_total_money);
			actionButton = (Button) view.findViewById(R.id.btn_do);
			trackButton = (Button) view.findViewById(R.id.btn_to_track);
			// Each holder builds and attaches its own detail adapter once, so binding only swaps
			// its data through setOrderDetails instead of creating adapters per bind.
			detailAdapter = new OrderDetailListAdapter(context);
			itemList.setAdapter(detailAdapter);
		}

	}

	/*
	 * 已完成
	 */
	public static class FinishedHolder extends RecyclerView.ViewHolder {
		TextView timeText, statusText, totalNumText;
		ListViewForScrollView itemList;
		OrderDetailListAdapter detailAdapter;
		MoneyTextView totalMoney;
		Button deleteButton, trackButton,commentButton;

		public FinishedHolder(View view, Context context) {
			super(view);
			timeText = (TextView) view.findViewById(R.id.tv_time);
			statusText = (TextView) view.findViewById(R.id.tv_status);
			totalNumText = (TextView) view.findViewById(R.id.tv_toal_num);
			itemList = (ListViewForScrollView) view.findViewById(R.id.lv_chlid);
			totalMoney = (MoneyTextView) view
					.findViewById(R.id.text_total_money);
			deleteButton = (Button) view.findViewById(R.id.btn_delet);
			trackButton = (Button) view.findViewById(R.id.btn_to_track);
			commentButton = (Button) view.findViewById(R.id.btn_to_comment);
			detailAdapter = new OrderDetailListAdapter(context);
			itemList.setAdapter(detailAdapter);
		}

	}

	/*
	 * 其他状态+售后
	 */
	public static class CloseddHolder extends RecyclerView.ViewHolder {
		TextView timeText, statusText, totalNumText;
		ListViewForScrollView itemList;
		OrderDetailListAdapter detailAdapter;
		MoneyTextView totalMoney;
		Button actionButton;

		public CloseddHolder(View view, Context context) {
			super(view);
			timeText = (TextView) view.findViewById(R.id.tv_time);
			statusText = (TextView) view.findViewById(R.id.tv_status);
			totalNumText = (TextView) view.findViewById(R.id.tv_toal_num);
			itemList = (ListViewForScrollView) view.findViewById(R.id.lv_chlid);
			totalMoney = (MoneyTextView) view
					.findViewById(R.id.text_total_money);
			actionButton = (Button) view.findViewById(R.id.btn_do);
			detailAdapter = new OrderDetailListAdapter(context);
			itemList.setAdapter(detailAdapter);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// This dispatch must match the grouping in onCreateViewHolder, because each cast assumes
		// the holder class created for that status; statuses 1, 2, 5, 6, 7, 8 and 9 all arrive as
		// CloseddHolder.
		switch (getItemViewType(position)) {
			case 2:
			case 5:
            case 8:
            case 9:
				bindServiceHolder((CloseddHolder) holder,
						orderParents.get(position), position);
				break;
			case 3:
			case 10:
				bindReceiveHolder((ReceiveHolder) holder,
						orderParents.get(position), position);
				break;
			case 4:
				bindFinishedHolder((FinishedHolder) holder,
						orderParents.get(position), position);
				break;
			case 6:
			case 7:
				bindClosedHolder((CloseddHolder) holder,
						orderParents.get(position), position);
				break;
			case 1:
				bindUnpaidHolder((CloseddHolder) holder,
						orderParents.get(position), position);
				break;
		}
	}

	/*
	 * 待付款
	 */
	private void bindUnpaidHolder(CloseddHolder holder,
			OrderParentList parentList, int position) {
		// Date and status text come from the first order only, while the item count below is
		// summed over every order in the group.
		holder.timeText.setText(parentList.getOrderList().get(0)
				.getOrderDate());
		holder.statusText.setText(getStatusText(parentList.getOrderList()
				.get(0).getOrderStatus()));
		int totalNum = 0;
		double totalMoney = 0.0;
		List<OrderDetailDto> details = new ArrayList<>();
		// Orders are walked in list order; orders with totalCount 2 and 3 give the label 共5件, and
		// details lists the first order's lines before the second's.
		for (int i = 0; i < parentList.getOrderList().size(); i++) {
			OrderList orderList = parentList.getOrderList().get(i);
			totalNum += orderList.getTotalCount();
			totalMoney += orderList.getPayMoney();
			details.addAll(orderList.getOrderDetailDto());
		}
		holder.totalNumText.setText("共" + totalNum + "件");
		// The amount shown is the first order's real pay money, not a sum over the group.
		holder.totalMoney.setText("￥" + parentList.getOrderList().get(0).getRealPayMoney());
		holder.detailAdapter.setOrderDetails(details);
		// For status 1 this turns the button red and gives it the pay label.
		styleActionButton(holder.actionButton, parentList.getOrderList()
				.get(0).getOrderStatus());
		holder.actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Payment is started for the first order's id, passed under the extra key orderid.
				Intent intent = new Intent(context, PayOrderctivity.class);
				intent.putExtra("orderid",
						parentList.getOrderList().get(0).getId());
				context.startActivity(intent);
			}
		});
		// The listener is set again on every bind so it captures this bind's details list; orders
		// A with two lines and B with one give rows A1, A2 and B1, and tapping the third row opens
		// B.
		holder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int viewPosition, long id) {
				// The inner list shows line items across all orders; a line opens the order it
				// belongs to, and a position past the lines falls back to the first order.
				if(viewPosition < details.size()){
					openOrderDetail(details.get(viewPosition).getOrderId() + "");
				}else{
					openOrderDetail(orderParents.get(position).getOrderList()
							.get(0).getId());
				}
			}
		});
	}

	/*
	 * 已完成
	 */
	private void bindFinishedHolder(FinishedHolder holder,
			final OrderParentList parentList, final int position) {
		holder.timeText.setText(parentList.getOrderList().get(0)
				.getOrderDate());
		holder.statusText.setText(getStatusText(parentList.getOrderList()
				.get(0).getOrderStatus()));
		int totalNum = 0;
		double totalMoney = 0.0;
		List<OrderDetailDto> details = new ArrayList<>();
		for (int i = 0; i < parentList.getOrderList().size(); i++) {
			OrderList orderList = parentList.getOrderList().get(i);
			totalNum += orderList.getTotalCount();
			totalMoney += orderList.getPayMoney();
			details.addAll(orderList.getOrderDetailDto());
		}
		holder.totalNumText.setText("共" + totalNum + "件");
		holder.totalMoney.setText("￥" + parentList.getOrderList().get(0).getRealPayMoney());
		holder.detailAdapter.setOrderDetails(details);
		// Tapping the row outside its buttons and nested list opens the first order's detail page.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openOrderDetail(parentList.getOrderList().get(0).getId());
			}
		});
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row is stored before the dialog opens because the confirm callback deletes
				// the first order of the group at this index.
				selectedIndex = position;
				showDeleteDialog(v,ACTION_DELTE_ORDER);
			}
		});
		holder.trackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, H5DetailActivity.class);
				intent.putExtra("web_title", "查看物流");
				// The logistics URL appends the first order's id and then its status as an
				// orderStatus value; id 123 with status 4 adds 123&orderStatus=4.
				intent.putExtra("URL",
						UrlConfig.checkWuLiuUrl
								+ parentList.getOrderList().get(0).getId()
								+ "&orderStatus="+parentList.getOrderList().get(0).getOrderStatus());
				context.startActivity(intent);
			}
		});
		
		holder.commentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, H5DetailActivity.class);
				intent.putExtra("web_title", "添加评论");
				intent.putExtra("URL",
						UrlConfig.commentSkuUrl
								+ parentList.getOrderList().get(0).getId()
								);
				context.startActivity(intent);
			}
		});
		// Only the exact value YES hides the comment button. Visibility is set in both branches
		// because a recycled holder keeps whatever state its previous row left.
		if(parentList.getOrderList().get(0).getIscomment().equals("YES")){
			holder.commentButton.setVisibility(View.GONE);
		}else{
			holder.commentButton.setVisibility(View.VISIBLE);
		}
		holder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int viewPosition, long id) {
				if(viewPosition < details.size()){
					openOrderDetail(details.get(viewPosition).getOrderId() + "");
				}else{
					openOrderDetail(orderParents.get(position).getOrderList()
							.get(0).getId());
				}
			}
		});
	}

	/*
	 * 打开订单详情
	 */
	private void openOrderDetail(String orderId) {
		// Every detail link ends here, with the id appended directly to orderDetailUrl; callers
		// turn numeric line-item order ids into strings before calling.
		Intent intent = new Intent(context, H5DetailActivity.class);
		intent.putExtra("web_title", "订单详情");
		intent.putExtra("URL", UrlConfig.orderDetailUrl + orderId);
		context.startActivity(intent);
	}

	/*
	 * 待收货
	 */
	private void bindReceiveHolder(ReceiveHolder holder,
			final OrderParentList parentList, final int position) {
		holder.timeText.setText(parentList.getOrderList().get(0)
				.getOrderDate());
		holder.statusText.setText(getStatusText(parentList.getOrderList()
				.get(0).getOrderStatus()));
		int totalNum = 0;
		double totalMoney = 0.0;
		List<OrderDetailDto> details = new ArrayList<>();
		for (int i = 0; i < parentList.getOrderList().size(); i++) {
			OrderList orderList = parentList.getOrderList().get(i);
			totalNum += orderList.getTotalCount();
			totalMoney += orderList.getPayMoney();
			details.addAll(orderList.getOrderDetailDto());
		}
		holder.totalNumText.setText("共" + totalNum + "件");
		// Unlike the other bindings, the receive row shows the first order's pay money rather than
		// its real pay money.
		holder.totalMoney.setText("￥" + parentList.getOrderList().get(0).getPayMoney());
		holder.detailAdapter.setOrderDetails(details);
		holder.actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The receive dialog is built once and reports back through onDialogConfirm with
				// ACTION_COMFIRM_RECEIVE, which then reads this index.
				selectedIndex = position;
				if (receiveDialog == null) {
					receiveDialog = new ConfirmDialog(context);
					receiveDialog.setConfirmCallback(OrderRvAdapter.this);
				}
				receiveDialog.show(v, ACTION_COMFIRM_RECEIVE)
						.setMessage("确定已收货?");
			}
		});
		holder.trackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, H5DetailActivity.class);
				intent.putExtra("web_title", "查看物流");
				intent.putExtra("URL",
						UrlConfig.checkWuLiuUrl
								+ parentList.getOrderList().get(0).getId()
								+ "&orderStatus="+parentList.getOrderList().get(0).getOrderStatus());
				context.startActivity(intent);
			}
		});
		holder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int viewPosition, long id) {
				if(viewPosition < details.size()){
					openOrderDetail(details.get(viewPosition).getOrderId() + "");
				}else{
					openOrderDetail(orderParents.get(position).getOrderList()
							.get(0).getId());
				}
			}
		});
	}

	/*
	 * 关闭订单及其他
	 */
	private void bindClosedHolder(CloseddHolder holder,
			final OrderParentList parentList, final int position) {
		holder.timeText.setText(parentList.getOrderList().get(0)
				.getOrderDate());
		holder.statusText.setText(getStatusText(parentList.getOrderList()
				.get(0).getOrderStatus()));

		int totalNum = 0;
		double totalMoney = 0.0;
		List<OrderDetailDto> details = new ArrayList<>();
		for (int i = 0; i < parentList.getOrderList().size(); i++) {
			OrderList orderList = parentList.getOrderList().get(i);
			totalNum += orderList.getTotalCount();
			totalMoney += orderList.getPayMoney();
			details.addAll(orderList.getOrderDetailDto());
		}
		holder.totalNumText.setText("共" + totalNum + "件");
		holder.totalMoney.setText("￥" + parentList.getOrderList().get(0).getRealPayMoney());
		holder.detailAdapter.setOrderDetails(details);

		// Cancelled and closed rows, statuses 6 and 7, send the action button to the shared delete
		// dialog.
		holder.actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedIndex = position;
				showDeleteDialog(v,ACTION_DELTE_ORDER);
			}
		});
		holder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int viewPosition, long id) {
				if(viewPosition < details.size()){
					openOrderDetail(details.get(viewPosition).getOrderId() + "");
				}else{
					openOrderDetail(orderParents.get(position).getOrderList()
							.get(0).getId());
				}
			}
		});
	}

	/*
	 * 售后,待处理
	 */
	private void bindServiceHolder(CloseddHolder holder,
			final OrderParentList parentList, final int position) {
		holder.timeText.setText(parentList.getOrderList().get(0)
				.getOrderDate());
		holder.statusText.setText(getStatusText(parentList.getOrderList()
				.get(0).getOrderStatus()));

		int totalNum = 0;
		double totalMoney = 0.0;
		List<OrderDetailDto> details = new ArrayList<>();
		for (int i = 0; i < parentList.getOrderList().size(); i++) {
			OrderList orderList = parentList.getOrderList().get(i);
			totalNum += orderList.getTotalCount();
			totalMoney += orderList.getPayMoney();
			details.addAll(orderList.getOrderDetailDto());
		}
		holder.totalNumText.setText("共" + totalNum + "件");
		holder.totalMoney.setText("￥" + parentList.getOrderList().get(0).getRealPayMoney());
		holder.detailAdapter.setOrderDetails(details);
		styleActionButton(holder.actionButton, parentList.getOrderList()
				.get(0).getOrderStatus());
		holder.actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedIndex = position;
				// The popup is created once, and its OK listener is this adapter, so
				// copyPublicAccount runs for whichever service row was tapped last.
				if (servicePopup == null) {
					servicePopup = new ServerPopup(context);
				}
				servicePopup.toggle(v).setOnOkListener(OrderRvAdapter.this);
			}
		});
		holder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int viewPosition, long id) {
				if(viewPosition < details.size()){
					openOrderDetail(details.get(viewPosition).getOrderId() + "");
				}else{
					openOrderDetail(orderParents.get(position).getOrderList()
							.get(0).getId());
				}
			}
		});
	}

	/*
	 * 变化按钮样式
	 */
	private void styleActionButton(Button button, int status) {
		// Any status not listed below, such as 6, keeps the defaults: empty text on a gray
		// background with gray text.
		String tip = "";
		int res = R.drawable.btn_gray_shape_bg;
		int textColor = R.color.btn_order_gray_text_color;
		switch (status) {
			case 1:
				tip = "确定付款";
				res = R.drawable.btn_red_shape_bg;
				textColor = R.color.btn_order_red_text_color;
				break;
			case 2:
			case 5:
			case 9:
			case 8:
				tip = "联系客服";
				// Only the customer-service statuses force the button visible; the other statuses
				// leave visibility as the layout or an earlier bind set it.
				button.setVisibility(View.VISIBLE);
				break;
			case 7:
				tip = "删除订单";
				break;
		}
		button.setText(tip);
		button.setBackgroundResource(res);
		// The color is a resource id, so ContextCompat resolves it against the adapter's context
		// before it is applied.
		button.setTextColor(ContextCompat.getColor(context,
				textColor));
	}

	/**
	 * 获取状态值
	 *
	 * @param status
	 * @return String
	 */
	private String getStatusText(int status) {
		// An unknown status yields an empty label; 3 and 10 share the shipped text, in the same
		// way that they share the receive layout.
		String text = "";
		switch (status) {
			case 1:
				text = "待付款";
				break;
			case 2:
				text = "待发货";
				break;
			case 10:
				text = "已发货";
				break;
			case 3:
				text = "已发货";
				break;
			case 4:
				text = "已完成";
				break;
			case 5:
				text = "退款中";
				break;
			case 6:
				text = "已取消";
				break;
			case 7:
				text = "已关闭";
				break;
			case 8:
				text = "退货中";
				break;
			case 9:
				text = "已退款";
				break;

		}
		return text;
	}

	/**
	 * 删除订单
	 */
	private void deleteOrder(String id){
		// The result arrives in onSuccess or onFailure through requestHelper and is matched by
		// the endpoint id.
		HttpRequester.newInstance()
				.addParam("orderId", id)
				.post(ApiEndpoint.ORDER_DELET_CMD, BaseResponse.class, requestHelper);
	}

	/**
	 * 确认收货
	 */
	private void confirmReceipt(String id){
		// The request posts through the same requestHelper as deleteOrder, and onSuccess separates
		// the two by the COMMIT_RECEIVE id.
		HttpRequester.newInstance()
				.addParam("orderId", id)
				.post(ApiEndpoint.COMMIT_RECEIVE, BaseResponse.class, requestHelper);
	}

	@Override
	public void onClick(View v) {

	}


	/**
	 * These are final fields with constant initializers, so Java treats them as constants and
	 * allows them as case labels in onDialogConfirm; their distinct values let one callback serve
	 * both dialogs.
	 */
	private final int ACTION_DELTE_ORDER = 10;
	private final int ACTION_COMFIRM_RECEIVE = 20;

	@Override
	public void onDialogConfirm(int action) {
		switch (action){
			case ACTION_DELTE_ORDER:
				// Only the first order of the tapped group is sent, using the selectedIndex stored
				// when the button was tapped.
				deleteOrder(orderParents.get(selectedIndex)
						.getOrderList().get(0).getId());
				break;
			case ACTION_COMFIRM_RECEIVE:
				confirmReceipt(orderParents.get(selectedIndex)
						.getOrderList().get(0).getId());
				break;
		}
	}

	@Override
	public void onSuccess(BaseResponse response, int requestId) {
		// A delete removes the whole group and rebinds every row, so the positions captured by the
		// row listeners are refreshed.
		if(ApiEndpoint.ORDER_DELET_CMD.getId() == requestId){
			orderParents.remove(selectedIndex);
			notifyDataSetChanged();
			deleteDialog.dismiss();
		}else if(ApiEndpoint.COMMIT_RECEIVE.getId() == requestId){
			// Setting the first order to status 4 makes getItemViewType return 4 on rebind, so the
			// row switches to the finished layout with its delete and comment buttons.
			orderParents.get(selectedIndex)
					.getOrderList().get(0).setOrderStatus(4);
			notifyDataSetChanged();
			receiveDialog.dismiss();
		}
	}

	@Override
	public void onFailure(BaseResponse response, int requestId) {

	}

	/**
	 * The first call keeps a reference to the caller's own list, so later addAll, remove and clear
	 * calls change that list too; later calls append a page. Neither this method nor clearOrders
	 * calls notifyDataSetChanged, so the caller must refresh the view.
	 */
	public void updateOrders(List<OrderParentList> orderParents) {
		if (this.orderParents == null) {
			this.orderParents = orderParents;
		} else {
			this.orderParents.addAll(orderParents);
		}
	}

	public void clearOrders() {
		// Clearing in place keeps the same list object, so the next updateOrders call appends to
		// it instead of replacing it.
		if (orderParents != null)
			orderParents.clear();
	}

	private void showDeleteDialog(View v,int action) {

		// Finished and closed rows share this dialog, which is created once with this adapter as
		// its callback; onSuccess relies on it existing when the delete response arrives.
		if (deleteDialog == null) {
			deleteDialog = new ConfirmDialog(context);
			deleteDialog.setConfirmCallback(OrderRvAdapter.this);
		}
		deleteDialog.show(v, action);
		deleteDialog.setMessage(
				"你确定要删除此订单吗");
	}

	/*****
	 * 复制服务公众号
	 *****/
	@Override
	public void copyPublicAccount() {
		// This runs from the service popup's OK action. It copies a fixed account name and shows a
		// toast, then closes the popup; the popup exists at this point because it is the only
		// place this listener is registered.
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText("星河购物");
		ToastUtil.show("公众号星河购物已复制到剪贴板");
		servicePopup.dismiss();
	}
}
