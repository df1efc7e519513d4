/*
 * Adds four text fields to BaseBean, each stored and returned unchanged with no parsing.
 */
package ai.galbevel.aidoorsdk.network.bean;

public class ScanOpenDoorResponse extends BaseBean {

    private String house_name;
    private String is_visitor;
    /**
     * left_times and outdate_time are held as text, so any count or date arithmetic needs parsing
     * first. A null or malformed value fails at that parse, not here.
     */
    private String left_times;
    private String outdate_time;

    public String getHouse_name() {
        return house_name;
    }

    public String getIs_visitor() {
        return is_visitor;
    }

    public String getLeft_times() {
        return left_times;
    }

    public String getOutdate_time() {
        return outdate_time;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public void setIs_visitor(String is_visitor) {
        this.is_visitor = is_visitor;
    }

    public void setLeft_times(String left_times) {
        this.left_times = left_times;
    }

    public void setOutdate_time(String outdate_time) {
        this.outdate_time = outdate_time;
    }
}
