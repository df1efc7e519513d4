/*
 * Gson-mapped lists of feedback modules and types to choose from; both element types are
 * Serializable too, so the whole object can be Java-serialized.
 */
package app.feedback.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedbackOptionsDao implements Serializable {


    @SerializedName("moduleList")
    private List<FeedbackModule> moduleList;

    @SerializedName("typeList")
    private List<FeedbackType> typeList;

    public List<FeedbackModule> getModuleList() {
        return moduleList;
    }



    public List<FeedbackType> getTypeList() {
        return typeList;
    }


}
