/*
 * The update answer reuses the feed row's shape for data, so the returned row's counters can
 * replace those of the matching row already shown. Status and message report the outcome.
 */
package com.sytenia.shortvideoapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a video update: the video with its counters as they now stand.
 */
public class VideoModel {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private VideoList_Model.Datas.Datass data;

    public VideoList_Model.Datas.Datass getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
