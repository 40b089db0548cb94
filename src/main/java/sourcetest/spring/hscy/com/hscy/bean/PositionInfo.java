/*
 * Describes a named point by latitude, longitude and an int id, and keeps one shared static list
 * that is seeded with four points when the class is first initialized.
 */
package sourcetest.spring.hscy.com.hscy.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PositionInfo implements Serializable {

    private static final long serialVersionUID = -8676619874745196541L;

    public double latitude;

    public double longtitude;

    public int inageid;


    public String name;


    /**
     * The list is public, static and mutable, so entries added anywhere stay visible to all users
     * of the class, and nothing guards concurrent adds.
     */
    public static List<PositionInfo> posList = new ArrayList<>();

    /**
     * inageid is not set here, so it stays 0 until setInageid is called.
     */
    public PositionInfo(double latitude, double longtitude, String name) {
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }


    public double getLongtitude() {
        return longtitude;
    }


    public int getInageid() {
        return inageid;
    }


    public String getName() {
        return name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public void setInageid(int inageid) {
        this.inageid = inageid;
    }

    public void setName(String name) {
        this.name = name;
    }

    //设置锚点位置
    static {

        // Static initializers run in textual order, so posList already exists when these adds run.
        posList.add(new PositionInfo(32.094502, 118.898769,"苏宁易购总部"));
        posList.add(new PositionInfo(32.093994, 118.904925,"仙居华庭"));
        posList.add(new PositionInfo(32.096989, 118.901853,"梧桐公寓"));
        posList.add(new PositionInfo(32.092315, 118.899832,"苏宁大学"));
    }

}
