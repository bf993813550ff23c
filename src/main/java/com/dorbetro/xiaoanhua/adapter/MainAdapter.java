/*
 * Feeds a RecyclerView with article rows plus one trailing footer. getItemCount reports one more
 * slot than the list holds, and getItemViewType maps that extra slot to the footer.
 * onCreateViewHolder inflates the layout and holder for each type, and onBindViewHolder then
 * dispatches on the holder class. The footer's look depends on loadState, which callers change
 * through setLoadState. The list given to the constructor is kept by reference, so the caller and
 * the adapter share it.
 */
package com.dorbetro.xiaoanhua.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorbetro.xiaoanhua.R;
import com.dorbetro.xiaoanhua.activity.NewsActivity;
import com.dorbetro.xiaoanhua.base.BaseApplication;
import com.dorbetro.xiaoanhua.entity.MainEntity;

import java.util.ArrayList;

/**
 * Article feed with several row layouts plus a load-more footer. The view type comes from each
 * entry's picture count, and a footer row follows the last entry.
 */
public class MainAdapter extends RecyclerView.Adapter {

    /**
     * Type values are matched against getNum(): 0, 1 and 3 pictures. TYPE_FOOTER (5) is the footer
     * type and is never compared with a picture count.
     */
    public static final int  TYPE_NO_IMAGE = 0; //无图
    public static final int  TYPE_ONE_IMAGE = 1; //一图
    public static final int  TYPE_THREE_IMAGES = 3; //三图混排
    public static final int  TYPE_FOOTER = 5;

    private Context context;
    /**
     * Current footer state, one of LOADING to LOADING_Exce. It starts at 2 (LOADING_COMPLETE), so
     * the footer is first drawn with its loading panel invisible and its end and error panels
     * gone.
     */
    private int loadState = 2;
    /**
     * Footer states passed to setLoadState. Any other value matches no case in onBindViewHolder,
     * so the footer panels keep whatever visibility they already had.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    public final int LOADING_Exce = 4;
    /**
     * Article entries. Index i is adapter position i, and position size() is the footer.
     */
    private ArrayList<MainEntity.list> mData;

    public MainAdapter(ArrayList<MainEntity.list> data, Context context){
        mData = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class. A type outside the four constants
        // falls back to the no-picture layout, just like TYPE_NO_IMAGE.
        View view;
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_NO_IMAGE) { //无图
            view = View.inflate(parent.getContext(), R.layout.item_list_main, null);
            holder = new PullImageHolder(view);
        }else if(viewType == TYPE_ONE_IMAGE) { //1图
            view = View.inflate(parent.getContext(), R.layout.item_list_main_img, null);
            holder = new RightImageHolder(view);
        }else if(viewType == TYPE_THREE_IMAGES) { //3图
            view = View.inflate(parent.getContext(), R.layout.item_list_main_manyimg, null);
            holder = new ThreeImageHolder(view);
        }else if (viewType == TYPE_FOOTER){ //底部刷新
            view = View.inflate(parent.getContext(), R.layout.add_footer, null);
            holder = new FootViewHolder(view);
        }else {
            view = View.inflate(parent.getContext(), R.layout.item_list_main, null);
            holder = new PullImageHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder class was chosen from the view type in onCreateViewHolder, so each branch
        // only ever sees rows of its own layout.
        if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Exactly one of the three footer panels is visible per state. LOADING_COMPLETE hides
            // the loading panel with INVISIBLE, so it keeps its space, while every other hidden
            // panel uses GONE.
            switch (loadState) {
                case LOADING: // 正在加载
                    footViewHolder.ll_loading.setVisibility(View.VISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    footViewHolder.llExce.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE: // 加载完成
                    footViewHolder.ll_loading.setVisibility(View.INVISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    footViewHolder.llExce.setVisibility(View.GONE);
                    break;
                case LOADING_END: // 加载到底
                    footViewHolder.ll_loading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.VISIBLE);
                    footViewHolder.llExce.setVisibility(View.GONE);
                    break;
                case LOADING_Exce: // 加载异常
                    footViewHolder.ll_loading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    footViewHolder.llExce.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }else if(holder instanceof PullImageHolder){
            PullImageHolder pullHolder = (PullImageHolder) holder;
            // Only positions below mData.size() reach this branch, because the footer position
            // always gets a FootViewHolder.
            MainEntity.list item = mData.get(position);
            String title = item.getTitle();
            pullHolder.name.setText(title);
            // The read count is followed by the 阅读 label. For example, a count of 120 shows
            // "120阅读".
            pullHolder.num.setText(item.getView()+"阅读");
            String time = item.getCreat_time();
            pullHolder.time.setText(time);

            // Tapping the row opens NewsActivity with the id of the entry. The entry is looked up
            // by the position captured when this row was bound.
            pullHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainEntity.list entity = mData.get(position);
                    NewsActivity.open(context,entity.getId());
                }
            });
        }else if(holder instanceof RightImageHolder) {
            RightImageHolder rightHolder = (RightImageHolder) holder;
            MainEntity.list item = mData.get(position);
            String title = item.getTitle();
            rightHolder.name.setText(title);
            rightHolder.num.setText(item.getView()+"阅读");
            String time = item.getCreat_time();
            rightHolder.time.setText(time);

            rightHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainEntity.list entity = mData.get(position);
                    NewsActivity.open(context,entity.getId());
                }
            });

            // This layout shows only the first picture. If Glide fails to load it, the load-error
            // drawable appears instead.
            String[] pictures = item.getPictures();
            Glide.with(BaseApplication.getContext())
                    .load(pictures[0])
                    .error(R.drawable.load_icon_error)
                    .into(rightHolder.img);
        }else if(holder instanceof ThreeImageHolder) {
            ThreeImageHolder threeHolder = (ThreeImageHolder) holder;
            MainEntity.list item = mData.get(position);
            String title = item.getTitle();
            threeHolder.name.setText(title);
            threeHolder.num.setText(item.getView()+"阅读");
            String time = item.getCreat_time();
            threeHolder.time.setText(time);

            threeHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainEntity.list entity = mData.get(position);
                    NewsActivity.open(context,entity.getId());
                }
            });

            // The three image views take pictures 0, 1 and 2 in order. Each one falls back to the
            // load-error drawable on failure.
            String[] pictures = item.getPictures();
            Glide.with(BaseApplication.getContext())
                    .load(pictures[0])
                    .error(R.drawable.load_icon_error)
                    .into(threeHolder.img1);
            Glide.with(BaseApplication.getContext())
                    .load(pictures[1])
                    .error(R.drawable.load_icon_error)
                    .into(threeHolder.img2);
            Glide.with(BaseApplication.getContext())
                    .load(pictures[2])
                    .error(R.drawable.load_icon_error)
                    .into(threeHolder.img3);
        }
    }

    /**
     * 设置上拉加载状态
     *
     */
    public void setLoadState(int loadState) {
        // notifyDataSetChanged rebinds every visible row, not only the footer, so the footer picks
        // up the new state.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the footer. A null list gives no rows at all, footer
        // included. For example, 10 entries give positions 0 to 9 for articles and 10 for the
        // footer.
        return mData != null ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        int type;
        // The position after the last entry is the footer.
        if (position == mData.size()) {
            type = TYPE_FOOTER;
        } else {
            MainEntity.list moreTypeBean = mData.get(position);
            // The picture count picks the layout: 0 gives TYPE_NO_IMAGE, 1 gives TYPE_ONE_IMAGE,
            // and 3 gives TYPE_THREE_IMAGES. Any other count, such as 2, falls back to
            // TYPE_NO_IMAGE.
            if (moreTypeBean.getNum() == 0){
                type = TYPE_NO_IMAGE;
            }else if(moreTypeBean.getNum() == 1) {
                type = TYPE_ONE_IMAGE;
            }else if(moreTypeBean.getNum() == 3){
                type = TYPE_THREE_IMAGES;
            }else {
                type = TYPE_NO_IMAGE;
            }
        }
        return type;
    }

    /**
     * Views of the no-picture row: title, read count, time, and the container that takes the
     * click.
     */
    private class PullImageHolder extends RecyclerView.ViewHolder {

        TextView name,num,time;
        LinearLayout layout;

        PullImageHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_main_name);
            num = itemView.findViewById(R.id.item_main_num);
            time = itemView.findViewById(R.id.item_main_time);
            layout = itemView.findViewById(R.id.item_main_layout);
        }
    }

    /**
     * Views of the one-picture row. It has the same text fields and container as PullImageHolder,
     * plus a single image.
     */
    private class RightImageHolder extends RecyclerView.ViewHolder {

        TextView name,num,time;
        LinearLayout layout;
        ImageView img;

        RightImageHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_main_img_name);
            num = itemView.findViewById(R.id.item_main_img_num);
            time = itemView.findViewById(R.id.item_main_img_time);
            img = itemView.findViewById(R.id.item_main_img);
            layout = itemView.findViewById(R.id.item_main_img_layout);
        }
    }

    /**
     * Views of the three-picture row, with one image view for each picture slot.
     */
    private class ThreeImageHolder extends RecyclerView.ViewHolder {

        TextView name,num,time;
        LinearLayout layout;
        ImageView img1,img2,img3;

        ThreeImageHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_main_manyimg_name);
            num = itemView.findViewById(R.id.item_main_manyimg_num);
            time = itemView.findViewById(R.id.item_main_manyimg_time);
            img1 = itemView.findViewById(R.id.item_main_manyimg_img1);
            img2 = itemView.findViewById(R.id.item_main_manyimg_img2);
            img3 = itemView.findViewById(R.id.item_main_manyimg_img3);
            layout = itemView.findViewById(R.id.item_main_manyimg_layout);
        }
    }

    /**
     * The end-of-data, error and loading panels of the footer. onBindViewHolder makes one of them
     * visible according to loadState.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llEnd,llExce,ll_loading;

        FootViewHolder(View itemView) {
            super(itemView);
            llEnd = itemView.findViewById(R.id.ll_end);
            llExce = itemView.findViewById(R.id.ll_exce);
            ll_loading = itemView.findViewById(R.id.ll_loading);
        }
    }
}
