/*
 * Holds an image upload reply: a status flag, a message, and a data object whose urllist holds
 * entries that each carry a picUrl string. Reading the first address takes
 * getData().getUrllist().get(0).getPicUrl(). data, urllist and each picUrl are null until set, so
 * every step needs a check.
 */
package sourcetest.spring.hscy.com.hscy.bean;

import java.util.List;

/**
 * 上传图片的返回结果
 */
public class UploadPicUrl {
    private boolean status;
    private String message;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<UrllistBean> urllist;

        public List<UrllistBean> getUrllist() {
            return urllist;
        }

        public void setUrllist(List<UrllistBean> urllist) {
            this.urllist = urllist;
        }
    }

    /**
     * Static nested, so lists of it can be built without an outer instance.
     */
    public static class UrllistBean {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
