/*
 * Binds each InvestAttrs row to a name and an HTML-rendered value. The list header is filled from
 * an InvestmenDetailInfo with a horizontal strip of images built at runtime. Image taps are
 * passed, with their index and the full URL list, to the listener the activity sets. The strip's
 * scroll view and the width of one image are stored when the header is bound with images, and
 * scrollToImage depends on both, so it must be called only after that.
 */
package com.sytetor.financing.main.invest.projectdetail;

import android.text.Html;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.BaseControlAdapter;
import com.sytetor.financing.base.adapter.BaseViewHolder;
import com.sytetor.financing.entity.InvestAttrs;
import com.sytetor.financing.entity.InvestmenDetailInfo;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.utils.glideutil.ImageLoaderUtils;

import java.util.List;

class ProjectDetailAdapter extends BaseControlAdapter {

    ProjectDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindAttribute(holder, (InvestAttrs) item);
    }

    public void bindAttribute(BaseViewHolder holder, InvestAttrs item) {
        holder.setText(R.id.tv_atribute_name, item.getItems());
        // Html.fromHtml renders markup in the value as styled text instead of showing the tags.
        holder.setText(R.id.tv_atribute_value, Html.fromHtml(item.getValue()));
    }

    private HorizontalScrollView imageScrollView;
    private int imageWidth=0;//单张图片宽度
    private OnImageClickListener imageClickListener;
    @Override
    protected void convertHeader(BaseViewHolder holder, Object item) {
        // Any header item that is not an InvestmenDetailInfo, including null, is skipped and
        // leaves the header as it was.
        if(item==null||!(item instanceof InvestmenDetailInfo)) {
            return;
        }
        InvestmenDetailInfo info = (InvestmenDetailInfo) item;


        // A null or empty image list hides the whole image area instead of leaving an empty strip.
        if(info.getStringList()==null||info.getStringList().size()<=0){
            holder.getView(R.id.ll_image_date).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.ll_image_date).setVisibility(View.VISIBLE);
            imageScrollView=(HorizontalScrollView)holder.getView(R.id.horizontalScrollView);
            addImages((LinearLayout)holder.getView(R.id.ll_image_group), info.getStringList());
        }
    }

    private void addImages(LinearLayout parent, final List<String> imageUrls) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Sizes come from the screen width; on a 1080 px screen each image is 840 x 600 px.
        imageWidth = screenWidth*7 / 9;
        int imageHeight = screenWidth * 5 / 9;

        // Cleared first so that binding the header again does not add a second set of images.
        parent.removeAllViews();

        for (int i = 0; i < imageUrls.size(); i++) {
            // Final copy of the loop index, so each click listener reports its own position.
            final int index = i;
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
            // The first image gets a 20 dp left margin, the last a 20 dp right margin, and every
            // other gap is 12 dp. A single image takes only the first branch, so it has no right
            // margin.
            if (i == 0) {
                params.setMargins(ResUtil.getDimensionPixelOffset(context, R.dimen.dp_20),
                        ResUtil.getDimensionPixelOffset(context, R.dimen.dp_10),
                        ResUtil.getDimensionPixelOffset(context, R.dimen.dp_0),
                        ResUtil.getDimensionPixelOffset(context, R.dimen.dp_10));
            } else {
                if (i == imageUrls.size() - 1) {
                    params.setMargins(ResUtil.getDimensionPixelOffset(context, R.dimen.dp_12),
                            ResUtil.getDimensionPixelOffset(context, R.dimen.dp_10),
                            ResUtil.getDimensionPixelOffset(context, R.dimen.dp_20),
                            ResUtil.getDimensionPixelOffset(context, R.dimen.dp_10));
                } else {
                    params.setMargins(ResUtil.getDimensionPixelOffset(context, R.dimen.dp_12),
                            ResUtil.getDimensionPixelOffset(context, R.dimen.dp_10),
                            ResUtil.getDimensionPixelOffset(context, R.dimen.dp_0),
                            ResUtil.getDimensionPixelOffset(context, R.dimen.dp_10));
                }
            }
            imageView.setBackgroundColor(context.getResources().getColor(R.color.colorFFFFFF));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderUtils.load(context, imageView, imageUrls.get(i));
            parent.addView(imageView, params);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageClickListener != null)
                        imageClickListener.onImageClick(index, imageUrls);
                }
            });
        }

        // Starts the strip one image width in, not at the left edge.
        imageScrollView.scrollTo(imageWidth, 0);
    }

    public void scrollToImage(int offsetToCurrent) {
        // Moves by whole image widths from the current position, e.g. an offset of -1 scrolls left
        // by one width; the margins are not part of the step.
        imageScrollView.scrollBy(imageWidth * offsetToCurrent, 0);
    }

    public void setImageClickListener(final OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int index, List<String> imageUrls);
    }
}
