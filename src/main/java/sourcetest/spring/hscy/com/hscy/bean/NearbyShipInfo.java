/*
 * Holds a position report for the current ship together with the ships around it. The top level
 * carries this ship's own position, motion, time and identity. Each otherBoat entry repeats the
 * position, heading, id and name fields for a neighbour but has no speed or time. The list is
 * stored and returned as the same reference, so a caller that edits it changes this object.
 */
package sourcetest.spring.hscy.com.hscy.bean;

import java.util.List;

/**
 * 当前船舶的位置信息及附近的其他船舶
 */
public class NearbyShipInfo {
    private double lat;
    private double lng;
    /**
     * heading and speed are plain doubles, with no unit or range enforced here.
     */
    private double heading;
    private double speed;
    /**
     * time is kept as text; parsing it, and knowing its format, is left to the caller.
     */
    private String time;
    private String ship_id;
    private String show_name;
    /**
     * otherBoat stays null until set, so iterating it without a check can throw.
     */
    private List<OtherBoatBean> otherBoat;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getHeading() {
        return heading;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShip_id() {
        return ship_id;
    }

    public void setShip_id(String ship_id) {
        this.ship_id = ship_id;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public List<OtherBoatBean> getOtherBoat() {
        return otherBoat;
    }

    public void setOtherBoat(List<OtherBoatBean> otherBoat) {
        this.otherBoat = otherBoat;
    }

    /**
     * Static nested, so it can be created without an enclosing NearbyShipInfo.
     */
    public static class OtherBoatBean {
        private double lat;
        private double lng;
        private double heading;
        private String ship_id;
        private String show_name;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getHeading() {
            return heading;
        }

        public void setHeading(double heading) {
            this.heading = heading;
        }

        public String getShip_id() {
            return ship_id;
        }

        public void setShip_id(String ship_id) {
            this.ship_id = ship_id;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }
    }
}
