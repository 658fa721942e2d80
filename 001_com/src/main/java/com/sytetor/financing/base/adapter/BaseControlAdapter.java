/*
 * Lays out adapter positions as headers first, then a body, then footers. The body is the data
 * rows, with a divider row after every data row but the last when dividers are on, or a single
 * state row while the data is empty. getItemViewType encodes a header or footer row as a base
 * constant plus its list index and returns a layout id for every other row; onCreateViewHolder
 * decodes the same values to reuse or inflate the view. onBindViewHolder then hands each row to
 * its hook. Every change to the data, headers, footers or flags calls notifyDataSetChanged, except
 * setHeaderData, which notifies one position.
 */
package com.sytetor.financing.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.adapter.entity.BDEntity;
import com.sytetor.financing.base.adapter.entity.BaseRvData;
import com.sytetor.financing.base.adapter.entity.NoDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with header rows, data rows, footer rows and two state rows shown in place of the
 * data: "no data" (layout_nodata, from a NoDataEntity) and "no network" (layout_nowifi).
 * A data row uses the adapter's layout, or the layout in its BaseRvData type when that is set. A
 * header or footer is a BDEntity: type = its layout (0 when a ready view is given), view, data.
 * Optional divider rows (a layout) stand between data rows.
 * Subclasses bind rows in the hooks: convert (bindItem, bindViewHolder) for data rows,
 * convertHeader (bindDetail, bindInfoTotle, bindAmounts) for headers, convertFooter for footers,
 * bindNoData for the no-data row.
 */
public abstract class BaseControlAdapter extends BaseDataAdapter {
    /**
     * A header's view type is TYPE_HEADER plus its index and a footer's is TYPE_FOOTER plus its
     * index, so with two headers the types are 0x10000000 and 0x10000001. onCreateViewHolder reads
     * any type from TYPE_HEADER up to TYPE_DIVIDER as a header or footer, so a layout id used as a
     * view type has to lie outside that range.
     */
    private static final int TYPE_HEADER = 0x10000000;
    private static final int TYPE_FOOTER = 0x20000000;
    private static final int TYPE_DIVIDER = 0x30000000;

    /**
     * Both context fields stay null until the first onCreateViewHolder sets them from its parent.
     */
    protected Context context;
    protected Context mContext;
    private final int layoutRes;
    /**
     * The adapter keeps its own list, and setData and addData copy the elements into it, so later
     * changes to the caller's list are not seen until it is passed in again.
     */
    private final ArrayList<Object> data = new ArrayList<>();
    private final ArrayList<BDEntity> headers = new ArrayList<>();
    private final ArrayList<BDEntity> footers = new ArrayList<>();
    private NoDataEntity noDataEntity;
    /**
     * Starts true, so a NoDataEntity set while the data is empty shows at once.
     */
    private boolean emptyViewShown = true;
    private boolean noNetworkShown;
    private boolean dividerEnabled;
    private int dividerLayout;

    /**
     * The layout inflated for a data row that is not a BaseRvData with a non-zero type.
     */
    public BaseControlAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    // ---- data rows

    @SuppressWarnings("unchecked")
    public void setData(ArrayList list) {
        // A null list leaves the data empty, and then the state row shows if one is set.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void addData(ArrayList list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // The position here is a data index, not an adapter position; out of range gives null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getDataCount() {
        return data.size();
    }

    /**
     * Takes a data index; as with ArrayList.set, an index outside the data throws
     * IndexOutOfBoundsException.
     */
    public void setItem(int position, Object item) {
        data.set(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    // ---- state rows

    /**
     * Shows this entity's row while there is no data.
     */
    public void setNoData(NoDataEntity entity) {
        // Turns emptyViewShown back on even if showEmptyView(false) hid it earlier.
        noDataEntity = entity;
        emptyViewShown = true;
        notifyDataSetChanged();
    }

    public void showNoData(NoDataEntity entity) {
        setNoData(entity);
    }

    public void showEmptyView(boolean show) {
        emptyViewShown = show;
        notifyDataSetChanged();
    }

    /**
     * While there is no data, the no-network row replaces the no-data row.
     */
    public void showNoNetwork(boolean show) {
        noNetworkShown = show;
        notifyDataSetChanged();
    }

    /**
     * Drops the rows below the data (the footers).
     */
    public void hideLoadMore() {
        // Every footer goes, not only a load-more row.
        removeAllFooters();
    }

    public void enableDivider() {
        dividerEnabled = true;
        notifyDataSetChanged();
    }

    /**
     * Dividers appear only when enableDivider has been called and this layout is non-zero.
     */
    public void setDividerLayout(int layout) {
        dividerLayout = layout;
        notifyDataSetChanged();
    }

    // ---- headers

    public void addHeaderView(View view) {
        addHeaderEntity(headers, 0, view, null);
    }

    public void addHeaderView(int layout) {
        addHeaderLayout(layout);
    }

    public void addHeaderLayout(int layout) {
        addHeaderEntity(headers, layout, null, null);
    }

    public void addHeader(int layout, Object headerData) {
        addHeaderEntity(headers, layout, null, headerData);
    }

    /**
     * Adds an empty header slot, given its layout by setHeaderLayout.
     */
    public void enableHeader() {
        // Adds a slot only when there is no header yet, so calling it twice adds one.
        if (headers.isEmpty()) {
            addHeaderEntity(headers, 0, null, null);
        }
    }

    public void setHeaderLayout(int layout) {
        if (headers.isEmpty()) {
            addHeaderLayout(layout);
        } else {
            // The first header's cached view is dropped so that the next onCreateViewHolder
            // inflates the new layout.
            headers.get(0).setType(layout);
            headers.get(0).setView(null);
            notifyDataSetChanged();
        }
    }

    public void setHeaderData(int index, Object headerData) {
        headers.get(index).setData(headerData);
        // Headers come first, so a header's list index is also its adapter position.
        notifyItemChanged(index);
    }

    public void setHeader(int index, Object headerData) {
        setHeaderData(index, headerData);
    }

    public BDEntity getHeaderEntity(int index) {
        return index >= 0 && index < headers.size() ? headers.get(index) : null;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getHeaderLayoutCount() {
        return getHeaderCount();
    }

    public void removeHeaderAt(int index) {
        headers.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Removes the last header.
     */
    public void removeHeader() {
        if (!headers.isEmpty()) {
            removeHeaderAt(headers.size() - 1);
        }
    }

    public void removeAllHeaders() {
        headers.clear();
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        removeAllHeaders();
    }

    public void removeAllHeaderViews() {
        removeAllHeaders();
    }

    // ---- footers

    public void addFooterView(View view) {
        addHeaderEntity(footers, 0, view, null);
    }

    public void addFooterView(int layout) {
        addFooterLayout(layout);
    }

    public void addFooter(View view) {
        addFooterView(view);
    }

    public void addFooterLayout(int layout) {
        addHeaderEntity(footers, layout, null, null);
    }

    public int getFooterCount() {
        return footers.size();
    }

    public int getFooterLayoutCount() {
        return getFooterCount();
    }

    /**
     * Removes the last footer.
     */
    public void removeFooter() {
        if (!footers.isEmpty()) {
            footers.remove(footers.size() - 1);
            notifyDataSetChanged();
        }
    }

    public void removeAllFooters() {
        footers.clear();
        notifyDataSetChanged();
    }

    public void removeFooterViews() {
        removeAllFooters();
    }

    public void removeAllFooterViews() {
        removeAllFooters();
    }

    /**
     * Shared by headers and footers: a ready view is stored with type 0, a layout with no view
     * yet.
     */
    private void addHeaderEntity(List<BDEntity> list, int layout, View view, Object entityData) {
        BDEntity entity = new BDEntity();
        entity.setType(layout);
        entity.setView(view);
        entity.setData(entityData);
        list.add(entity);
        notifyDataSetChanged();
    }

    // ---- positions

    public boolean isHeader(int position) {
        return position >= 0 && position < headers.size();
    }

    public boolean isFooter(int position) {
        // The footers are the last rows; with 2 headers, 3 data rows and 1 footer the count is 6
        // and only position 5 is a footer.
        int count = getItemCount();
        return position >= count - footers.size() && position < count;
    }

    /**
     * Rows between the headers and the footers: the data rows with their dividers, or one state
     * row.
     */
    private int getBodyCount() {
        // Three data rows with dividers give 5 body rows: data, divider, data, divider, data.
        if (data.isEmpty()) {
            return hasStateRow() ? 1 : 0;
        }
        return hasDividers() ? data.size() * 2 - 1 : data.size();
    }

    private boolean hasStateRow() {
        // The no-network flag alone brings the state row; the no-data row also needs an entity and
        // emptyViewShown.
        return noNetworkShown || (noDataEntity != null && emptyViewShown);
    }

    private boolean hasDividers() {
        return dividerEnabled && dividerLayout != 0;
    }

    /**
     * Index in the data of the row at this adapter position; -1 for any other row.
     */
    int getDataIndex(int position) {
        // With 1 header and dividers on, position 3 gives body 2 and data index 1, while position
        // 2 gives body 1, a divider, and so -1.
        int body = position - headers.size();
        if (data.isEmpty() || body < 0 || body >= getBodyCount()) {
            return -1;
        }
        if (hasDividers()) {
            return body % 2 == 0 ? body / 2 : -1;
        }
        return body;
    }

    @Override
    public int getItemCount() {
        return headers.size() + getBodyCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        int body = position - headers.size();
        if (body >= getBodyCount()) {
            // The footer's index is its offset past the body: the first footer gets TYPE_FOOTER.
            return TYPE_FOOTER + body - getBodyCount();
        }
        if (data.isEmpty()) {
            // A state row's type is its layout id, so onCreateViewHolder inflates it in its last
            // branch.
            return noNetworkShown ? R.layout.layout_nowifi : R.layout.layout_nodata;
        }
        int index = getDataIndex(position);
        if (index < 0) {
            return TYPE_DIVIDER;
        }
        Object item = data.get(index);
        // A BaseRvData with a non-zero type picks its own layout; type 0 falls back to layoutRes.
        if (item instanceof BaseRvData && ((BaseRvData) item).getType() != 0) {
            return ((BaseRvData) item).getType();
        }
        return layoutRes;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
            mContext = context;
        }
        View view;
        // Types below TYPE_FOOTER are headers, and types from TYPE_FOOTER up to TYPE_DIVIDER are
        // footers; the offset from the base is the list index.
        if (viewType >= TYPE_HEADER && viewType < TYPE_DIVIDER) {
            BDEntity entity = viewType < TYPE_FOOTER ? headers.get(viewType - TYPE_HEADER) : footers.get(viewType - TYPE_FOOTER);
            view = entity.getView();
            if (view == null) {
                // The inflated view is cached in the entity, so later holders for this header or
                // footer reuse it.
                view = LayoutInflater.from(context).inflate(entity.getType(), parent, false);
                entity.setView(view);
            } else if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else if (viewType == TYPE_DIVIDER) {
            view = LayoutInflater.from(context).inflate(dividerLayout, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(viewType, parent, false);
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        // Lets the holder map its layout position to a data index in getItemPosition.
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Holders are recycled, so ids added for an earlier row are cleared here; the hooks add
        // their own again.
        holder.getChildClickIds().clear();
        if (position < headers.size()) {
            BDEntity entity = headers.get(position);
            entity.setPosition(position);
            convertHeader(holder, entity.getData());
            return;
        }
        int body = position - headers.size();
        if (body >= getBodyCount()) {
            convertFooter(holder, footers.get(body - getBodyCount()).getData());
            return;
        }
        if (data.isEmpty()) {
            // The no-network row gets no binding. Here hasStateRow has found a NoDataEntity, so
            // bindNoData gets a non-null one.
            if (!noNetworkShown) {
                bindNoData(holder, noDataEntity);
            }
            return;
        }
        int index = getDataIndex(position);
        // Divider rows get no binding.
        if (index >= 0) {
            convert(holder, data.get(index));
        }
    }

    // ---- hooks

    public void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, item);
    }

    public void bindItem(BaseViewHolder holder, Object item) {
        bindViewHolder(holder, item);
    }

    public void bindViewHolder(BaseViewHolder holder, Object item) {
    }

    /**
     * The header hooks chain the same way, down to bindAmounts, which does nothing.
     */
    protected void convertHeader(BaseViewHolder holder, Object item) {
        bindDetail(holder, item);
    }

    protected void bindDetail(BaseViewHolder holder, Object item) {
        bindInfoTotle(holder, item);
    }

    protected void bindInfoTotle(BaseViewHolder holder, Object item) {
        bindAmounts(holder, item);
    }

    protected void bindAmounts(BaseViewHolder holder, Object item) {
    }

    protected void convertFooter(BaseViewHolder holder, Object item) {
    }

    /**
     * Fills layout_nodata from the NoDataEntity: title, message and the button when it is shown.
     * A tap on the button is reported as a child click.
     */
    protected void bindNoData(BaseViewHolder holder, Object item) {
        NoDataEntity entity = (NoDataEntity) item;
        holder.setText(R.id.tv_nodata_title, entity.getTitle());
        holder.setText(R.id.tv_nodata_message, entity.getMessage());
        TextView button = holder.getView(R.id.bt_nodata);
        // The button shows only when the entity asks for it and has non-empty text; otherwise it
        // is GONE and no child click is added.
        if (entity.isShowButton() && !TextUtils.isEmpty(entity.getButtonText())) {
            button.setText(entity.getButtonText());
            button.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.bt_nodata);
        } else {
            button.setVisibility(View.GONE);
        }
    }
}
