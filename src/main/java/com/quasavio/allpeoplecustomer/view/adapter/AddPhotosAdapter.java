/*
 * Backs a photo grid in which each item is an image URL, and an empty string at the end stands for
 * the "add photo" cell while there is still room below maxPhotos. isAdd records whether that
 * placeholder is present, and showAdd, hideAdd and autoHideShowAdd add it or remove it. Adding or
 * replacing data first removes the placeholder, appends the new URLs and then puts it back if
 * there is room. Tapping the placeholder calls the listener with its position, and the delete icon
 * removes a photo. getDataList returns only the real URLs.
 */
package com.quasavio.allpeoplecustomer.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加图片适配器
 */

public class AddPhotosAdapter extends MyBaseAdapter<String> {

    /**
     * The most photos this adapter holds.
     */
    private int maxPhotos;
    /**
     * Drawable resource ids for the add placeholder and the delete badge, set to defaults in the
     * constructor.
     */
    private int addPhoto;
    private int deleteImage;
    /**
     * True while the list ends with the "" placeholder; getPhotoCount depends on it.
     */
    private boolean isAdd = true;
    private boolean isDelete = false;
    private OnClickAddListener onClickAddListener;


    /**
     * Receives the position of the tapped placeholder so the caller can start picking a photo.
     */
    public interface OnClickAddListener {
        void onClickAdd(int index);
    }

    public AddPhotosAdapter(Context context, int maxPhotos, OnClickAddListener onClickAddListener) {
        super(context, new ArrayList<String>());
        addPhoto = R.mipmap.ic_add_photos;
        deleteImage = R.mipmap.ic_delete;
        this.maxPhotos = maxPhotos;
        this.onClickAddListener = onClickAddListener;
        // Starts with only the add placeholder, provided maxPhotos is above zero.
        showAdd();
    }

    /**
     * Takes effect at the next redraw, since unlike setImageRes it does not notify.
     */
    public void setAddPhoto(int addPhoto) {
        this.addPhoto = addPhoto;
    }

    private void setDeleteImage(int deleteImage) {
        this.deleteImage = deleteImage;
    }

    public void setImageRes(int addPhoto, int deleteImage) {
        this.addPhoto = addPhoto;
        this.deleteImage = deleteImage;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_photo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty string marks the placeholder cell.
        final String url = dataList.get(position);
        holder.imgDelete.setImageResource(deleteImage);
        // An empty URL shows the add icon only while isAdd is set; otherwise it is drawn as an
        // image and gets a delete badge.
        if (TextUtils.isEmpty(url) && isAdd) {
            holder.imgDelete.setVisibility(View.GONE);
            holder.imgPhoto.setImageResource(addPhoto);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            ImageUtils.displayRoundedImage(url, holder.imgPhoto);
        }

        // Each bind re-checks the placeholder rule, which can add or drop the placeholder and
        // notify again.
        autoHideShowAdd();
        // The delete listener captures the position from this bind, so it removes whatever item
        // sits there when tapped.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(position);
            }
        });
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the placeholder reacts to a tap; taps on real photos are ignored.
                if (TextUtils.isEmpty(url)) {
                    onClickAddListener.onClickAdd(position);
                }
            }
        });
        return convertView;
    }

    /**
     * 删除图片
     */
    private void delete(int position) {
        dataList.remove(position);
        //  删除后少于上限一张时，补回添加按钮
        if (dataList.size() == maxPhotos - 1 && !isAdd) {
            isDelete = true;
            dataList.add("");
            isAdd = true;
        }
        notifyDataSetChanged();
    }

    // 获取已添加图片的个数
    public int getPhotoCount() {
        // When isAdd is set the last item is the placeholder, so it is not counted. Example: two
        // photos plus the placeholder give 3, and the method returns 2.
        if (isAdd) {
            return getCount() - 1;
        }
        return getCount();
    }

    /**
     * 添加数据
     */
    public void addAllData(List<String> items) {
        // The placeholder comes off first so new URLs land before it. Example: with a limit of 3,
        // ["a",""] plus ["b"] becomes ["a"], then ["a","b"], then ["a","b",""].
        if (isAdd) {
            hideAdd();
        }
        dataList.addAll(items);
        if (dataList.size() == maxPhotos) {
            isDelete = false;
        }
        showAdd();
        notifyDataSetChanged();
    }

    //替换数据
    public void replaceAllData(List<String> items) {
        // Works like addAllData but drops every earlier photo first.
        if (isAdd) {
            hideAdd();
        }
        dataList.clear();
        dataList.addAll(items);
        if (dataList.size() == maxPhotos) {
            isDelete = false;
        }
        showAdd();
        notifyDataSetChanged();
    }

    /**
     * 添加添加按钮
     */
    public void showAdd() {
        // Appends without checking for an existing placeholder, so callers remove it first or call
        // this only when isAdd is false.
        if (dataList.size() < maxPhotos) {
            dataList.add("");
            isAdd = true;
            notifyDataSetChanged();
        }
    }

    /**
     * 隐藏添加按钮
     */
    public void hideAdd() {
        // The list must be non-empty, because get(-1) throws; the last item is removed only if it
        // is the placeholder.
        int itemCount = dataList.size() - 1;
        if (TextUtils.isEmpty(dataList.get(itemCount))) {
            dataList.remove(itemCount);
            isAdd = false;
            notifyDataSetChanged();
        }
    }

    /**
     * 当达到指定图片数量 隐藏添加按钮
     */
    public void autoHideShowAdd() {
        int index = dataList.size() - 1;
        // Drops the placeholder only when it follows maxPhotos real entries. Example: a limit of 3
        // with four entries whose last is empty.
        if (index == maxPhotos && TextUtils.isEmpty(dataList.get(index))) {
            dataList.remove(index);
            isAdd = false;
            isDelete = false;
            notifyDataSetChanged();
        } else {
            // When no placeholder is present, showAdd puts one back, but only if the list is below
            // maxPhotos.
            if (!isAdd) {
                showAdd();
            }
        }
    }

    public List<String> getDataList() {
        // Builds a new list that skips empty entries, so the placeholder never reaches callers and
        // their changes do not touch the adapter.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i))) {
                list.add(dataList.get(i));
            }
        }
        return list;
    }

    class ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
