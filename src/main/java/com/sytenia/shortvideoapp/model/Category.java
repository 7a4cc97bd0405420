/*
 * Gson fills these fields from the server's JSON by name: status and message report the outcome,
 * and data holds the items. Each item also carries a selection flag that only the app sets.
 */
package com.sytenia.shortvideoapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The answer to the category and the language lists: both are lists of ids and names.
 */
public class Category {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private ArrayList<Datas> datas;

    public ArrayList<Datas> getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Gson skips transient fields, so selected is false on every freshly parsed item, and a reload
     * drops any earlier choice.
     */
    public static class Datas {

        private int id;

        private String category_name;

        /**
         * Set by the app, not by the server: whether the row shows this item as chosen.
         */
        private transient boolean selected;

        public int getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
