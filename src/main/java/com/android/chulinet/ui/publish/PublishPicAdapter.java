/*
 * Renders the post's pictures for a RecyclerView and tracks the upload of each local one by its
 * real path. The host starts an upload with addUploadStatus, whose UploadImageStatus carries a
 * seq. onUploadSuccess and onUploadFailed act only when their sequence matches that seq, so an
 * answer to an older request for the same path is dropped. Success records the server image id and
 * failure records a replacement url; both redraw the list. When binding, a failure label takes
 * priority over an uploading label.
 */
package com.android.chulinet.ui.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.R;
import com.android.chulinet.entity.resp.publish.BasePicModel;
import com.android.chulinet.entity.resp.publish.LocalPic;
import com.android.chulinet.entity.resp.publish.NetPic;
import com.android.chulinet.entity.resp.publish.UploadImageStatus;
import com.android.chulinet.glide.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The post's pictures (server ones and local ones) with a delete control, then an add cell while
 * fewer than PublishPicActivity.MAX_COUNT. Local pictures carry their upload state by path.
 */
public class PublishPicAdapter extends RecyclerView.Adapter<PublishPicAdapter.PicHolder> {

    private Context mContext;
    private List<BasePicModel> mDatas = new ArrayList<>();
    /**
     * Keyed by the local real path; an entry exists once an upload has been started for that path.
     */
    private Map<String, UploadImageStatus> mStatus = new HashMap<>();
    /**
     * Server image id per local path, set only by a matching success answer; getImageId returns
     * null until then.
     */
    private Map<String, String> mImageIds = new HashMap<>();
    // Failed uploads: the url of the picture the server put in place of a rejected one, or "".
    private Map<String, String> mFailedUrls = new HashMap<>();
    private OnClickListener mListener;

    public PublishPicAdapter(Context context) {
        mContext = context;
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setData(List<BasePicModel> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public String getImageId(String path) {
        return mImageIds.get(path);
    }

    /** Uploading, uploaded or rejected; a failure without an answer is sent again. */
    public boolean isUploaded(String path) {
        // A path with a status and no failure entry gives true, since get returns null rather than
        // "". After onUploadFailed(path, seq, null) the entry is "" and this gives false, while a
        // failure that came with a url still gives true.
        return mStatus.containsKey(path) && !"".equals(mFailedUrls.get(path));
    }

    public void addUploadStatus(String path, UploadImageStatus status) {
        mStatus.put(path, status);
        // Clears an earlier failure so the cell shows the uploading label again instead of the old
        // failed one.
        mFailedUrls.remove(path);
    }

    public void onUploadSuccess(String path, int sequence, String imageId) {
        if (finish(path, sequence)) {
            mImageIds.put(path, imageId);
            notifyDataSetChanged();
        }
    }

    public void onUploadFailed(String path, int sequence, String url) {
        if (finish(path, sequence)) {
            // A null url is stored as "", which both marks the path failed and makes isUploaded
            // report it as not uploaded.
            mFailedUrls.put(path, url == null ? "" : url);
            notifyDataSetChanged();
        }
    }

    /** Ends the upload of path when the answer is for its latest request. */
    private boolean finish(String path, int sequence) {
        UploadImageStatus status = mStatus.get(path);
        // Example: after a second request status.seq is 2; a late answer carrying sequence 1
        // returns false and changes nothing.
        if (status == null || status.seq != sequence) {
            return false;
        }
        // Clearing the flag drops the uploading label at the next bind.
        status.isUploading = false;
        return true;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_publish_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        // This add cell at index size() exists only while getItemCount adds it, that is, while
        // there are fewer than MAX_COUNT pictures.
        if (position == mDatas.size()) {
            // A recycled holder may still show a picture and a delete control, so both are cleared
            // here.
            holder.ivPic.setImageDrawable(null);
            holder.ivDelete.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("添加图片");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClickAdd();
                }
            });
            return;
        }
        final BasePicModel model = mDatas.get(position);
        final boolean isLocal = model instanceof LocalPic;
        // A local picture's real path is the same key used in mStatus, mImageIds and mFailedUrls.
        String url = isLocal ? ((LocalPic) model).media.getRealPath() : ((NetPic) model).url;
        String status = null;
        if (isLocal) {
            String failedUrl = mFailedUrls.get(url);
            if (failedUrl != null) {
                status = "上传失败";
                // An empty failure url keeps the local file on show; a non-empty one shows the
                // server's picture in its place.
                url = failedUrl.isEmpty() ? url : failedUrl;
            } else if (mStatus.containsKey(url) && mStatus.get(url).isUploading) {
                status = "上传中";
            }
        }
        ImageUtils.displayImage(mContext, url, holder.ivPic, 0);
        holder.tvStatus.setVisibility(status == null ? View.GONE : View.VISIBLE);
        holder.tvStatus.setText(status);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDelete(isLocal, model);
            }
        });
        // A holder recycled from the add cell still carries that click listener on itemView, so it
        // is removed here.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures give 4 items, the last being the add cell; 9 pictures give 9 items
        // and no add cell.
        return mDatas.size() < PublishPicActivity.MAX_COUNT ? mDatas.size() + 1 : mDatas.size();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivDelete;
        TextView tvStatus;

        PicHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    public interface OnClickListener {
        void onClickAdd();

        void onDelete(boolean isLocal, BasePicModel model);
    }
}
