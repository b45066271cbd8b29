package com.android.chulinet.ui.publish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.chulinet.entity.resp.publish.BasePicModel;
import com.android.chulinet.entity.resp.publish.UploadImageStatus;

import java.util.List;

public class PublishPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public PublishPicAdapter(Context context) {
    }

    public void setListener(OnClickListener listener) {
    }

    public void setData(List<BasePicModel> datas) {
    }

    public String getImageId(String path) {
        return null;
    }

    public boolean isUploaded(String path) {
        return false;
    }

    public void addUploadStatus(String path, UploadImageStatus status) {
    }

    public void onUploadSuccess(String path, int sequence, String imageId) {
    }

    public void onUploadFailed(String path, int sequence, String url) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface OnClickListener {
        void onClickAdd();

        void onDelete(boolean isLocal, BasePicModel model);
    }
}
