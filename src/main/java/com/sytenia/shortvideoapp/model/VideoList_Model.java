/*
 * Gson fills this from a page answer: status and message, then data.videos as the rows. Counts
 * arrive as strings and are kept as text. The like count and the liked flag can be changed in
 * place after a like, and viewType marks the rows that the app shows as ads.
 */
package com.sytenia.shortvideoapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The answer to one page of a category's or a language's videos.
 */
public class VideoList_Model {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private Datas data;

    public Datas getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public static class Datas {

        /**
         * The rows are nested under data as "videos", so the JSON reads data.videos rather than
         * data being the list itself.
         */
        @SerializedName("videos")
        private ArrayList<Datass> datass;

        public ArrayList<Datass> getDatass() {
            return datass;
        }

        /**
         * One row of the feed: a video, or with view type 1 an ad.
         */
        public static class Datass {

            private String id;

            private String title;

            private String video_thumb;

            /**
             * Counts are kept as the server's text, so turning one into a number is up to the
             * caller, and text that is not a number fails there.
             */
            private String video_view;

            private String video_share_count;

            private String video_save_count;

            private String video_like;

            private String liked;

            /**
             * The server sends none: a row is a video (2) unless the app makes it an ad (1).
             */
            private transient int viewType = 2;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getVideo_thumb() {
                return video_thumb;
            }

            public String getVideo_view() {
                return video_view;
            }

            public String getVideo_share_count() {
                return video_share_count;
            }

            public String getVideo_save_count() {
                return video_save_count;
            }

            public String getVideo_like() {
                return video_like;
            }

            public void setVideo_like(String video_like) {
                this.video_like = video_like;
            }

            public String getLiked() {
                return liked;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            /**
             * Datass keeps its implicit no-argument constructor, so Gson runs the field
             * initializers and a parsed row starts with viewType 2.
             */
            public int getViewType() {
                return viewType;
            }

            /**
             * Returns this so that a row can be marked while it is being added, for example
             * list.add(row.setViewType(1)).
             */
            public Datass setViewType(int viewType) {
                this.viewType = viewType;
                return this;
            }
        }
    }
}
