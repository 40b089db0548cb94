/*
 * Holds only a law's name as a String, null until set.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 法律法规标题
 */
public class LawTitle {
    private String lawName;

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }
}
