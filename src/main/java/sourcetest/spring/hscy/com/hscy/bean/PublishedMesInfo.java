/*
 * Holds one published message with all its fields as Strings. It implements Serializable so that a
 * whole instance can travel in an Intent extra or Bundle between screens.
 */
package sourcetest.spring.hscy.com.hscy.bean;

import java.io.Serializable;

/**
 * 已发布的信息，pictureString为逗号分隔的图片名
 */
public class PublishedMesInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * removing a field makes older serialized copies fail to load.
     */
    private String guid;
    private String messageType;
    private String messageTitle;
    private String detailedDescription;
    /**
     * Splitting the comma list into names is left to callers; null and empty strings are not
     * handled here.
     */
    private String pictureString;
    private String releaseUser;
    /**
     * releaseDate is plain text, with no parsing or ordering applied here.
     */
    private String releaseDate;
    private String linkPhone;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getDetailedDescription() {
        return detailedDescription;
    }

    public void setDetailedDescription(String detailedDescription) {
        this.detailedDescription = detailedDescription;
    }

    public String getPictureString() {
        return pictureString;
    }

    public void setPictureString(String pictureString) {
        this.pictureString = pictureString;
    }

    public String getReleaseUser() {
        return releaseUser;
    }

    public void setReleaseUser(String releaseUser) {
        this.releaseUser = releaseUser;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }
}
