/*
 * Carries a list of flat records in which every detail, including the money, tonnage, length and
 * time fields, is held as an unparsed String. The wrapper holds only the list reference. Callers
 * can reach that list through the public field or through its getter and setter, and both routes
 * see the same list. Nothing here validates, converts or copies. A record field stays null until
 * its setter is called, and the list stays null until one is assigned.
 */
package sourcetest.spring.hscy.com.hscy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested record type implements Serializable and this wrapper does not, so Java
 * serialization applies to the records rather than to this outer object.
 */
public class PunishSimpleInfo {

    /**
     * The field is public as well as exposed through accessors, so code may bypass the getter and
     * setter. Its capitalised spelling is what field-based mapping would match.
     */
    public List<ShipJYCFMsgModelBean> ShipJYCFMsgModel;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object. Returns null when nothing has been assigned.
     */
    public List<ShipJYCFMsgModelBean> getShipJYCFMsgModel() {
        return ShipJYCFMsgModel;
    }

    /**
     * Keeps the caller's reference as given, so later changes the caller makes to that list show
     * up here. Passing null clears it.
     */
    public void setShipJYCFMsgModel(List<ShipJYCFMsgModelBean> ShipJYCFMsgModel) {
        this.ShipJYCFMsgModel = ShipJYCFMsgModel;
    }

    /**
     * Each instance is one record of String fields with a getter and setter apiece. Being static,
     * it can be created without an enclosing PunishSimpleInfo. No serialVersionUID is declared, so
     * the serialization identity is computed from the class's shape, and adding, removing or
     * retyping a field makes earlier serialized records unreadable.
     */
    public static class ShipJYCFMsgModelBean implements Serializable{

        /**
         * Field names start with a capital letter, but JavaBeans decapitalisation reads
         * getCasedesc as the property casedesc. Binding by field name and binding by getter
         * therefore expect different key case.
         */
        private String Casedesc;
        private String Client;
        private String Shipname;
        private String Actiondesc;
        private String Illegaladdrid;
        /**
         * The amount is text, so any arithmetic or comparison needs the caller to parse it.
         * Non-numeric or blank text passes through unchanged.
         */
        private String Punishmoney;
        private String Executecodenum;
        private String Punishitem;
        private String Clerk1;
        private String Clerk2;
        private String Lawitem;
        private String Clientaddr;
        private String Waterway;
        private String Mainframe;
        private String Rediscussunit;
        private String Punishaddr;
        private String Otherpunish;
        private String Owner;
        private String Tonnage;
        private String Excutivemeasure;
        private String Organname;
        private String Checkload;
        /**
         * Although named with an Is prefix, this field is a String, so its accessors are getIsteam
         * and setIsteam rather than a boolean isIsteam, and callers must compare the stored text
         * themselves. Islessen works the same way.
         */
        private String Isteam;
        /**
         * This is the only field here with an inner capital, so its getter maps to the property
         * shipPhone.
         */
        private String ShipPhone;
        private String Iccode;
        private String Waterline;
        private String Impleadlimit;
        private String Payfeeaddr;
        private String Releasereason;
        private String Dealman;
        private String Illegalfactid;
        private String Punishorg;
        private String Shiplength;
        /**
         * The time is raw text with no parsing, so ordering records by it is plain string ordering
         * unless the caller converts it.
         */
        private String Illegaltime;
        private String Runner;
        private String Islessen;

        /**
         * Every getter in the record returns the field as stored, and every setter overwrites it
         * with no checks. Null is accepted and read back as null.
         */
        public String getCasedesc() {
            return Casedesc;
        }

        public void setCasedesc(String Casedesc) {
            this.Casedesc = Casedesc;
        }

        public String getClient() {
            return Client;
        }

        public void setClient(String Client) {
            this.Client = Client;
        }

        public String getShipname() {
            return Shipname;
        }

        public void setShipname(String Shipname) {
            this.Shipname = Shipname;
        }

        public String getActiondesc() {
            return Actiondesc;
        }

        public void setActiondesc(String Actiondesc) {
            this.Actiondesc = Actiondesc;
        }

        public String getIllegaladdrid() {
            return Illegaladdrid;
        }

        public void setIllegaladdrid(String Illegaladdrid) {
            this.Illegaladdrid = Illegaladdrid;
        }

        public String getPunishmoney() {
            return Punishmoney;
        }

        public void setPunishmoney(String Punishmoney) {
            this.Punishmoney = Punishmoney;
        }

        public String getExecutecodenum() {
            return Executecodenum;
        }

        public void setExecutecodenum(String Executecodenum) {
            this.Executecodenum = Executecodenum;
        }

        public String getPunishitem() {
            return Punishitem;
        }

        public void setPunishitem(String Punishitem) {
            this.Punishitem = Punishitem;
        }

        public String getClerk1() {
            return Clerk1;
        }

        public void setClerk1(String Clerk1) {
            this.Clerk1 = Clerk1;
        }

        public String getClerk2() {
            return Clerk2;
        }

        public void setClerk2(String Clerk2) {
            this.Clerk2 = Clerk2;
        }

        public String getLawitem() {
            return Lawitem;
        }

        public void setLawitem(String Lawitem) {
            this.Lawitem = Lawitem;
        }

        public String getClientaddr() {
            return Clientaddr;
        }

        public void setClientaddr(String Clientaddr) {
            this.Clientaddr = Clientaddr;
        }

        public String getWaterway() {
            return Waterway;
        }

        public void setWaterway(String Waterway) {
            this.Waterway = Waterway;
        }

        public String getMainframe() {
            return Mainframe;
        }

        public void setMainframe(String Mainframe) {
            this.Mainframe = Mainframe;
        }

        public String getRediscussunit() {
            return Rediscussunit;
        }

        public void setRediscussunit(String Rediscussunit) {
            this.Rediscussunit = Rediscussunit;
        }

        public String getPunishaddr() {
            return Punishaddr;
        }

        public void setPunishaddr(String Punishaddr) {
            this.Punishaddr = Punishaddr;
        }

        public String getOtherpunish() {
            return Otherpunish;
        }

        public void setOtherpunish(String Otherpunish) {
            this.Otherpunish = Otherpunish;
        }

        public String getOwner() {
            return Owner;
        }

        public void setOwner(String Owner) {
            this.Owner = Owner;
        }

        public String getTonnage() {
            return Tonnage;
        }

        public void setTonnage(String Tonnage) {
            this.Tonnage = Tonnage;
        }

        public String getExcutivemeasure() {
            return Excutivemeasure;
        }

        public void setExcutivemeasure(String Excutivemeasure) {
            this.Excutivemeasure = Excutivemeasure;
        }

        public String getOrganname() {
            return Organname;
        }

        public void setOrganname(String Organname) {
            this.Organname = Organname;
        }

        public String getCheckload() {
            return Checkload;
        }

        public void setCheckload(String Checkload) {
            this.Checkload = Checkload;
        }

        public String getIsteam() {
            return Isteam;
        }

        public void setIsteam(String Isteam) {
            this.Isteam = Isteam;
        }

        public String getShipPhone() {
            return ShipPhone;
        }

        public void setShipPhone(String ShipPhone) {
            this.ShipPhone = ShipPhone;
        }

        public String getIccode() {
            return Iccode;
        }

        public void setIccode(String Iccode) {
            this.Iccode = Iccode;
        }

        public String getWaterline() {
            return Waterline;
        }

        public void setWaterline(String Waterline) {
            this.Waterline = Waterline;
        }

        public String getImpleadlimit() {
            return Impleadlimit;
        }

        public void setImpleadlimit(String Impleadlimit) {
            this.Impleadlimit = Impleadlimit;
        }

        public String getPayfeeaddr() {
            return Payfeeaddr;
        }

        public void setPayfeeaddr(String Payfeeaddr) {
            this.Payfeeaddr = Payfeeaddr;
        }

        public String getReleasereason() {
            return Releasereason;
        }

        public void setReleasereason(String Releasereason) {
            this.Releasereason = Releasereason;
        }

        public String getDealman() {
            return Dealman;
        }

        public void setDealman(String Dealman) {
            this.Dealman = Dealman;
        }

        public String getIllegalfactid() {
            return Illegalfactid;
        }

        public void setIllegalfactid(String Illegalfactid) {
            this.Illegalfactid = Illegalfactid;
        }

        public String getPunishorg() {
            return Punishorg;
        }

        public void setPunishorg(String Punishorg) {
            this.Punishorg = Punishorg;
        }

        public String getShiplength() {
            return Shiplength;
        }

        public void setShiplength(String Shiplength) {
            this.Shiplength = Shiplength;
        }

        public String getIllegaltime() {
            return Illegaltime;
        }

        public void setIllegaltime(String Illegaltime) {
            this.Illegaltime = Illegaltime;
        }

        public String getRunner() {
            return Runner;
        }

        public void setRunner(String Runner) {
            this.Runner = Runner;
        }

        public String getIslessen() {
            return Islessen;
        }

        /**
         * This setter overwrites without merging, like every other setter in the record, so
         * setting a field twice keeps only the last value.
         */
        public void setIslessen(String Islessen) {
            this.Islessen = Islessen;
        }
    }
}
