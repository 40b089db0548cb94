/*
 * Pairs a law's name with its text as two strings, each set and read through a plain getter and
 * setter and null until set.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 法规内容
 */
public class LawContent {
    private String lawName;
    private String lawContent;

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public String getLawContent() {
        return lawContent;
    }

    public void setLawContent(String lawContent) {
        this.lawContent = lawContent;
    }
}
