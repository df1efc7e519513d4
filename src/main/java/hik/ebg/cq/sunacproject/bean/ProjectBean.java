/*
 * A plain Parcelable holder of a project's id, name and space path. The parcel constructor and
 * writeToParcel move the three strings in one fixed order.
 */
package hik.ebg.cq.sunacproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 项目：id、名称、空间路径（可随 Bundle 传递）
 */
public class ProjectBean implements Parcelable {
    private String projectId;
    private String name;
    private String spacePath;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpacePath() {
        return spacePath;
    }

    public void setSpacePath(String spacePath) {
        this.spacePath = spacePath;
    }

    public ProjectBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field has to be
     * added to both in the same position.
     */
    protected ProjectBean(Parcel in) {
        projectId = in.readString();
        name = in.readString();
        spacePath = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR, and it is looked up by that name
     * when the object is read back.
     */
    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel in) {
            return new ProjectBean(in);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(name);
        dest.writeString(spacePath);
    }
}
