/*
 * Gson-mapped page of feedback records with a total count; only the list has a getter.
 */
package app.feedback.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackListDao {


    @SerializedName("list")
    private List<FeedbackRecord> list;

    @SerializedName("total")
    private int total;

    public List<FeedbackRecord> getList() {
        return list;
    }


}
