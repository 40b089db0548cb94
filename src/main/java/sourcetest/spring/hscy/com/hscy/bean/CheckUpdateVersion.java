/*
 * Holds a version check reply: a download url, a describation text and a latest flag. An instance
 * whose setLatest was never called reports false, the same as an explicit not-latest.
 */
package sourcetest.spring.hscy.com.hscy.bean;

/**
 * 版本更新检查结果
 */
public class CheckUpdateVersion {
    private String url;
    private String describation;
    private boolean latest;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescribation() {
        return describation;
    }

    public void setDescribation(String describation) {
        this.describation = describation;
    }

    public boolean isLatest() {
        return latest;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
    }
}
