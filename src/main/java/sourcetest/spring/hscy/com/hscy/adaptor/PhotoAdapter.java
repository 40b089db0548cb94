/*
 * Shows the photos chosen for a post, plus an "add photo" cell at the end while fewer than MAX are
 * chosen. getItemCount and getItemViewType together decide whether that extra cell exists, and
 * onBindViewHolder draws either the add icon or the file at that path.
 */
package sourcetest.spring.hscy.com.hscy.adaptor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * 发布信息时已选图片的适配器，图片不足9张时最后一格为添加图片
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    /**
     * The most photos shown. Once the list reaches this size, the add cell disappears.
     */
    public static final int MAX = 9;

    private Context context;
    /**
     * The adapter reads this list directly, so changes made to it by the caller appear after the
     * adapter is notified.
     */
    private ArrayList<String> photoPaths;
    private LayoutInflater inflater;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both cell types use the same layout, so viewType is ignored here.
        View itemView = inflater.inflate(R.layout.item_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Cancels any Glide load still pending from a recycled photo cell. Without this, that
            // load could later replace the add icon.
            Glide.clear(holder.ivPhoto);
            holder.ivPhoto.setImageResource(R.drawable.add_photo);
            holder.tvAddPhoto.setVisibility(View.VISIBLE);
        } else {
            holder.tvAddPhoto.setVisibility(View.GONE);
            Glide.with(context)
                    .load(new File(photoPaths.get(position)))
                    .centerCrop()
                    .into(holder.ivPhoto);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 photos give 4 cells, with the add cell last. 9 photos give 9 cells and no add
        // cell.
        int count = photoPaths.size();
        if (count < MAX) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the cell just past the last photo is the add cell, and only while that index is
        // below MAX. Example: with 3 photos, position 3 is TYPE_ADD and positions 0 to 2 are
        // TYPE_PHOTO.
        return (position == photoPaths.size() && position < MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvAddPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            tvAddPhoto = (TextView) itemView.findViewById(R.id.tv_add_photo);
        }
    }
}
