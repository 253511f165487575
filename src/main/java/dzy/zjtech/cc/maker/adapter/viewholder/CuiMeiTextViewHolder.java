/*
 * Binds one CMContentList entry as a text post with zero, one or several pictures. bindData splits
 * the entry's image URL string on the ",_" separator. It then shows a three-column grid of
 * thumbnails for two or more URLs, one large image for exactly one, and neither for none. The grid
 * is fed by the inner ImageAdapter, which creates one ImageItemViewHolder per URL. Tapping the
 * title or description opens the goods detail page for the entry's spu id in H5DetailActivity.
 */
package dzy.zjtech.cc.maker.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.CMContentList;

import java.util.ArrayList;
import java.util.List;

public class CuiMeiTextViewHolder extends BaseViewHolder implements View.OnClickListener {
    private View rootView;

    private TextView title;
    private TextView desc;
    private RecyclerView imageList;
    private SimpleDraweeView singleImage;

    private CMContentList content;
    /**
     * Replaced by a new adapter on each bind that has several images.
     */
    private ImageAdapter imageAdapter;


    public CuiMeiTextViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        title = (TextView) findView(R.id.tv_title);
        desc = (TextView) findView(R.id.tv_desc);
        imageList = (RecyclerView) findView(R.id.rv_images);
        // Three columns, so five URLs, for example, lay out as a full row of three and a second
        // row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        imageList.setLayoutManager(layoutManager);
        singleImage = (SimpleDraweeView) findView(R.id.sdv_image_single);
        title.setOnClickListener(this);
        desc.setOnClickListener(this);
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        content = (CMContentList) data;

        title.setText(content.getTitle());
        // The description shows the content text, not the short desc field the image and video
        // cards use.
        desc.setText(content.getContentText());
        List<String> uriList = new ArrayList<>();
        if (!TextUtils.isEmpty(content.getImgUrl())) {
            // split takes a regex, but ",_" has no special characters, so it matches that literal
            // pair: "a.jpg,_b.jpg" gives two URLs. A string with no separator gives one, and
            // trailing empty pieces are dropped, so "a.jpg,_" also gives one.
            String[] urls = (content.getImgUrl()).split(",_");
            for (int i = 0; i < urls.length; i++) {
                uriList.add(urls[i]);
            }
        }
        // Each branch sets both views, so a recycled holder shows only this content's images.
        if (uriList.size() > 1) {
            imageList.setVisibility(View.VISIBLE);
            singleImage.setVisibility(View.GONE);
            // A fresh adapter per bind means the grid shows exactly this entry's list.
            imageAdapter = new ImageAdapter(uriList);
            imageList.setAdapter(imageAdapter);
        } else if(uriList.size() ==1){
            imageList.setVisibility(View.GONE);
            singleImage.setVisibility(View.VISIBLE);
            singleImage.setImageURI(Uri.parse(uriList.get(0)));
        }else{
            imageList.setVisibility(View.GONE);
            singleImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title and description navigate; taps on the images are not handled here.
        switch (v.getId()) {
            case R.id.tv_title:
            case R.id.tv_desc: {
                Context context = rootView.getContext();
                Intent intent = new Intent(context, H5DetailActivity.class);
                intent.putExtra("web_title", context.getString(R.string.goods_detail));
                // This card opens the goods detail URL built from the spu id, with the
                // goods_detail string as the page title, instead of the content detail page.
                intent.putExtra("URL", UrlConfig.wareDetailUrl + content.getSpuId());
                context.startActivity(intent);
            }
            break;
            default:

                break;
        }
    }

    /**
     * Holds the URL list by reference and gives each position one ImageItemViewHolder.
     */
    class ImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private List<String> images;

        public ImageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with a null parent, so layout params on the item's root in XML are not
            // applied against the grid.
            View view = View.inflate(viewGroup.getContext(), R.layout.adapter_image_item, null);
            return new ImageItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.bindData(images.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items, giving an empty grid.
            return images == null ? 0 : images.size();
        }
    }

    class ImageItemViewHolder extends BaseViewHolder {
        private SimpleDraweeView image;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
        }

        @Override
        public void bindData(Object data) {
            super.bindData(data);
            String uri = (String) data;
            // Empty entries, such as the leading piece from a string starting with ",_", are
            // skipped and leave the view as it was.
            if (!TextUtils.isEmpty(uri)) {
                Uri imageUri = Uri.parse(uri);
                image.setImageURI(imageUri);
            }
        }
    }
}
