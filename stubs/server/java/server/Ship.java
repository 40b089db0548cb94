package server;

/**
 * Part of the replacement server (the stand-in for the app's backend): a seeded ship
 * (stubs/server/ships.json), its registration, owner and last position (WGS-84).
 * width, length and depth are centimetres, as the app's DetailShipInfo reads them.
 */
public class Ship {
    public String ship_id;
    public String cbsbh;
    public String cn_name;
    public String show_name;
    public String en_name;
    public String ship_type;
    public String owner;
    public String telephone;
    public String mmsi;
    public String ycjg;
    public String width;
    public String length;
    public String depth;
    public String dead_weight;
    public String max_weight;
    public String holding_weight;
    public double lat;
    public double lng;
    public double heading;
    public double speed;
    public String time;
}
