/*
 * Wraps a subclass-supplied list of content items with fixed header and footer views in one
 * RecyclerView adapter. Positions run headers first, then content, then footers. getItemViewType,
 * onCreateViewHolder and onBindViewHolder each map a position or view type back to one of these
 * ranges, and only content positions reach the subclass hooks, shifted by the header count. Header
 * and footer types are negative and unique across both lists, while content types are meant to be
 * zero or above, so a view type alone tells which range a holder belongs to. Add and remove calls
 * update the cached counts and call notifyDataSetChanged.
 */
package com.thread.oc.menu.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thread.oc.menu.widget.exception.ExtraItemTypeDuplicateException;
import com.thread.oc.menu.widget.exception.IllegalViewTypeException;

import java.util.ArrayList;
import java.util.List;

/**
 * V is the holder type the subclass creates for content items; the adapter itself works with plain
 * ViewHolder so header and footer holders can share it.
 */
public abstract class RecyclerViewAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created by the first add call; null until then, which getItemCount and the lookup methods
     * treat as empty.
     */
    private List<ExtraItemView> mHeaders;
    private List<ExtraItemView> mFooters;
    /**
     * Cached sizes used by the position arithmetic; adds set them from the list size, removes
     * decrement or reset them.
     */
    private int mHeaderCount = 0;
    private int mFooterCount = 0;
    private OnItemLongClickListener mOnItemLongClickListener;

    @Override
    public int getItemCount() {
        // Example: two headers, five content items and one footer give 8 positions.
        int headerSize = mHeaders == null ? 0 : mHeaders.size();
        int footerSize = mFooters == null ? 0 : mFooters.size();
        return headerSize + footerSize + getContentItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With two headers and five content items, position 1 is a header, position 4 maps to
        // content index 2, and position 7 maps to footer index 0.
        int contentItemCount = getContentItemCount();
        // Header
        if (position < mHeaderCount) return mHeaders.get(position).viewType;
        // Content
        if (position < mHeaderCount + contentItemCount) {
            int viewType = getContentItemViewType(position - mHeaderCount);
            // A negative content type is only reported through a printed stack trace; the value is
            // still returned.
            if (viewType < 0) new IllegalViewTypeException("The ContentItemViewType must largger 0").printStackTrace();
            return viewType;
        }
        // Footer
        return mFooters.get(position - mHeaderCount - contentItemCount).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // header view
        if (mHeaders != null && mHeaders.size() > 0) {
            // An extra view returns the one holder built when it was added, so that holder object
            // is reused for its type rather than created anew.
            for (ExtraItemView headerView : mHeaders)  if (headerView.viewType == viewType) return headerView.viewHolder;
        }

        // footer view
        if (mFooters != null && mFooters.size() > 0) {
            for (ExtraItemView footerView : mFooters) {
                if (footerView.viewType == viewType) return footerView.viewHolder;
            }
        }
        // No header or footer matched, so the type is treated as a content type and the subclass
        // creates the holder.
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are fixed, so only content positions are bound, with the header
        // count subtracted.
        if (position >= mHeaderCount && position < mHeaderCount + getContentItemCount()) {
            // This cast holds because a holder of a content type came from onCreateItemViewHolder.
            onBindItemViewHolder((V) holder, position - mHeaderCount);
        }

        if (mOnItemLongClickListener != null) {
            // The listener is set on every bound holder, headers and footers included, and
            // replaced on each bind.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reading the position at click time keeps it current after items move; it is
                    // the adapter-wide position, so it counts headers.
                    int pos = holder.getLayoutPosition();
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, pos);
                    return true;
                }
            });
        }
    }

    /**
     * Content items only; getItemCount adds headers and footers to this.
     */
    public abstract int getContentItemCount();

    /**
     * Receives the content index with the header offset already removed.
     */
    public abstract int getContentItemViewType(int position);

    public abstract V onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * position is the content index, not the adapter position.
     */
    public abstract void onBindItemViewHolder(V holder, int position);

    public int getHeaderCount() {
        return mHeaderCount;
    }

    public int getFooterCount() {
        return mFooterCount;
    }

//    addHeader	        添加一个HeaderView。
//    addHeader	        添加一个HeaderView到指定位置
//    addFooter	        添加一个FooterView。默认添加到最底部。
//    addFooter	        添加一个FooterView到指定位置
//    removeHeader	    移除一个HeaderView，可重复移除。
//    removeFooter	    移除一个FooterView，可重复移除。
//    removeAllFooter	移除所有的FooterView
//    hasHeader	        是否已存在这个HeaderView
//    hasFooter	        是否已存在这个FooterView
//    getHeaderCount	获取当前Header的数量
//    getFooterCount	获取当前Footer的数量
//    getContentItemCount	抽象方法，用于获取列表Item数量，并非调用getItemCount。最终getItemCount返回结果=Header数量+getContentItemCount（）+Footer数量。

    public void addHeader(int type,View headerView) throws ExtraItemTypeDuplicateException, IllegalViewTypeException {
        // Extra types must be negative to stay apart from content types, which are expected to be
        // zero or above.
        if (type >= 0) throw new IllegalViewTypeException("The type must smaller than 0");
        if (mHeaders != null) {
            // A type may appear once across headers and footers together, because
            // onCreateViewHolder resolves holders by type alone, checking headers first.
            for (ExtraItemView header : mHeaders) if (header.viewType == type) throw new ExtraItemTypeDuplicateException("type 与已存在的Header的type重复");
        }
        if (mFooters != null) {
            for (ExtraItemView footer : mFooters) if (footer.viewType == type) throw new ExtraItemTypeDuplicateException("type 与已存在的Footer的type重复");
        }
        if (mHeaders == null) mHeaders = new ArrayList<>();
        mHeaders.add(new ExtraItemView(headerView, type));
        mHeaderCount = mHeaders.size();
        notifyDataSetChanged();
    }

    /**
     * Same checks as the other addHeader but inserts at index; ArrayList.add throws
     * IndexOutOfBoundsException if index is below 0 or above the header count.
     */
    public void addHeader(int type,View headerView, int index) throws ExtraItemTypeDuplicateException, IllegalViewTypeException {
        if (type >= 0) throw new IllegalViewTypeException("The type must smaller than 0");
        if (mHeaders != null) {
            for (ExtraItemView header : mHeaders) if (header.viewType == type) throw new ExtraItemTypeDuplicateException("type 与已存在的Header的type重复");
        }
        if (mFooters != null) {
            for (ExtraItemView footer : mFooters) if (footer.viewType == type) throw new ExtraItemTypeDuplicateException("type 与已存在的Footer的type重复");
        }
        if (mHeaders == null) mHeaders = new ArrayList<>();
        mHeaders.add(index, new ExtraItemView(headerView, type));
        mHeaderCount = mHeaders.size();
        notifyDataSetChanged();
    }

    /**
     * Removes the first header with this type; an unknown type or a null list changes nothing and
     * sends no notification.
     */
    public void removeHeader(int type) {
        if (mHeaders == null) return;
        int size = mHeaders.size();
        for (int i = 0; i < size; ++i) {
            if (mHeaders.get(i).viewType == type) {
                // Breaking right after the removal matters because size was read before the loop
                // and the list is now one shorter.
                mHeaders.remove(i);
                mHeaderCount--;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public boolean hasHeader(int type) {
        if (mHeaders == null) return false;
        for (ExtraItemView header : mHeaders) {
            if (header.viewType == type) return true;
        }
        return false;
    }

    /**
     * Same validation as addHeader, appending to the end of the footer list.
     */
    public void addFooter(int type,View footerView) throws ExtraItemTypeDuplicateException, IllegalViewTypeException {
        if (type >= 0) throw new IllegalViewTypeException("The type must smaller than 0");
        if (mHeaders != null) {
            for (ExtraItemView header : mHeaders) if (header.viewType == type) throw new ExtraItemTypeDuplicateException("type 与已存在的Header的type重复");
        }
        if (mFooters != null) {
            for (ExtraItemView footer : mFooters) if (footer.viewType == type) throw new ExtraItemTypeDuplicateException("type 与已存在的Footer的type重复");
        }
        if (mFooters == null) mFooters = new ArrayList<>();
        mFooters.add(new ExtraItemView(footerView, type));
        mFooterCount = mFooters.size();
        notifyDataSetChanged();
    }

    public void addFooter(int type,View footerView, int index) throws ExtraItemTypeDuplicateException, IllegalViewTypeException {
        if (type >= 0) throw new IllegalViewTypeException("The type must smaller than 0");
        if (mHeaders != null) {
            for (ExtraItemView header : mHeaders) if (header.viewType == type) throw new ExtraItemTypeDuplicateException("type 与已存在的Header的type重复");
        }
        if (mFooters != null) {
            for (ExtraItemView footer : mFooters) if (footer.viewType == type) throw new ExtraItemTypeDuplicateException("type 与已存在的Footer的type重复");
        }
        if (mFooters == null) mFooters = new ArrayList<>();
        mFooters.add(index, new ExtraItemView(footerView, type));
        mFooterCount = mFooters.size();
        notifyDataSetChanged();
    }

    /**
     * Notifies even when no footer matched.
     */
    public void removeFooter(int type) {
        if (mFooters == null) return;
        int size = mFooters.size();
        for (int i = 0; i < size; ++i) {
            if (mFooters.get(i).viewType == type) {
                mFooters.remove(i);
                mFooterCount--;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Headers are left as they are.
     */
    public void removeAllFooter() {
        if (mFooters == null) return;
        mFooters.clear();
        mFooterCount = 0;
        notifyDataSetChanged();
    }

    public boolean hasFooter(int type) {
        if (mFooters == null) return false;
        for (ExtraItemView footer : mFooters) {
            if (footer.viewType == type) return true;
        }
        return false;
    }


    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Called on long-press with the item view and its adapter position; the view's handler returns
     * true, consuming the event.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Pairs a header or footer view with its negative type; the holder is made once here and
     * returned by onCreateViewHolder for that type.
     */
    public class ExtraItemView {
        public RecyclerView.ViewHolder viewHolder;
        public int viewType = 0;

        public ExtraItemView(final View itemView, int type) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            this.viewHolder = new RecyclerView.ViewHolder(itemView) {};
            this.viewType = type;
        }
    }
}
