/*
 * Holds one friend entry as a phone number and a display name, both kept as Strings; because the
 * phone number is text, leading zeros and symbols survive.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 好友列表中的一项
 */
public class AllFriendsListInfo {
    private String phoneNum;
    private String name;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
